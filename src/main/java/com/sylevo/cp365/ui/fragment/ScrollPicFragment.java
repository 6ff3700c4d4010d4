/*
 * newInstance stores the title and picture URL in the fragment's arguments. onViewCreated reads
 * them back into the bound title view and the picture view. The picture is loaded through
 * Universal Image Loader's shared instance, which must have been set up before this screen opens.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.R;

/**
 * Shows the signed assessment form, a remote picture, under its title in a scroll view. The picture
 * fills the width and keeps its proportions, so a long form scrolls.
 */
public class ScrollPicFragment extends BaseFragment {

    public static final String TITLE = "title";
    public static final String URL = "url";

    @Bind(R.id.scroll_pic_title_tv)
    TextView titleTv;
    @Bind(R.id.scroll_pic_iv)
    ImageView picIv;

    /**
     * Arguments are used because the framework restores them when it rebuilds the fragment, so
     * title and URL survive a rotation.
     */
    public static ScrollPicFragment newInstance(String title, String url) {
        ScrollPicFragment fragment = new ScrollPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scroll_pic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This needs the arguments that newInstance sets, so the fragment must be created through
        // it.
        titleTv.setText(getArguments().getString(TITLE));
        // The load runs in the background; picIv shows the picture once it arrives.
        ImageLoader.getInstance().displayImage(getArguments().getString(URL), picIv);
    }
}
