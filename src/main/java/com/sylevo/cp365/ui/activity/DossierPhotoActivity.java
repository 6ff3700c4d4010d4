/*
 * Pages through a list of picture addresses taken from the intent. An inner PagerAdapter builds
 * one ImageView for each page and loads its picture through GlideUtil. A page-change listener
 * keeps the action bar title as position/count, and onCreate sets the title once itself for the
 * starting page.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;

/**
 * Pages through the pictures of one monitoring record: the "picLocalList" extra holds their
 * addresses and "nowIndex" the one shown first. The title shows "position/count".
 */
public class DossierPhotoActivity extends BaseActivity {

    @Bind(R.id.dossier_photo_viewpager)
    ViewPager viewPager;
    /**
     * Read once in onCreate and shared by the adapter and the title.
     */
    private ArrayList<String> picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_photo);
        picList = getIntent().getStringArrayListExtra("picLocalList");
        // A missing extra becomes an empty list, so getCount and the title can read the size
        // without a null check.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Starts at index 0 when the extra is absent.
        int nowIndex = getIntent().getIntExtra("nowIndex", 0);
        viewPager.setCurrentItem(nowIndex);
        // When the start index is 0 the pager is already on that page and no selection callback
        // fires, so the title is set directly.
        showIndex(nowIndex);
    }

    private void showIndex(int position) {
        // position is 0-based: page 2 of 5 shows "3/5".
        getSupportActionBar().setTitle((position + 1) + "/" + picList.size());
    }

    class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, since instantiateItem returns the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(DossierPhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads the address at this position into the new view.
            GlideUtil.setNormalImage(DossierPhotoActivity.this, picList.get(position), imageView, -1, -1);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager drops it.
            container.removeView((View) object);
        }
    }
}
