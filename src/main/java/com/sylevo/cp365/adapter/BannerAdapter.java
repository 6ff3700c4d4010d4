/*
 * Builds the pages of a banner pager from a list of advertisement entries, one page per entry. An
 * entry whose state is "1" becomes an empty FrameLayout that an ad SDK fills, provided the context
 * is an Activity. Any other entry becomes an ImageView, loaded through GlideUtil, that opens the
 * entry's link in CompleteInfoProjectIntroductionActivity. When the context is a MainActivity,
 * clicks on either kind of page are reported through its countStartADPic request. Pages are
 * removed when destroyed, and no pager state is saved or restored.
 */
package com.sylevo.cp365.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mosads.adslib.MosCustomAD;
import com.mosads.adslib.MosCustomADListener;
import com.mosads.adslib.MosTADSize;
import com.qq.e.comm.util.AdError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.GlideUtil;

import java.util.List;

import rx.functions.Action1;

public class BannerAdapter extends PagerAdapter {
    /**
     * The backing list: its size is the page count and positions index into it directly, so it
     * must not be null.
     */
    private List<HomeAdvertisement.DataEntity> mList;
    Context mContext;
    /**
     * Picks the placeholder drawable for image pages: banner_bg_pz when true, banner_normal_bg
     * otherwise.
     */
    boolean isPzAccount;

    public BannerAdapter(List<HomeAdvertisement.DataEntity> list, Context context, boolean isPzAccount) {
        mList = list;
        mContext = context;
        this.isPzAccount = isPzAccount;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * A page's key object is the page view itself, because instantiateItem returns the view it
     * added to the container.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View itemView;
            // Ad pages need an Activity because the ad object is constructed with one, so a "1"
            // entry with a non-Activity context falls through to the image branch.
            if("1".equals(mList.get(position).getState())&&mContext instanceof Activity) {
                final ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                final FrameLayout frameLayout=new FrameLayout(mContext);
                itemView = frameLayout;
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                MosCustomAD customAD = new MosCustomAD((Activity) mContext, "T1", "", getADSize(), new MosCustomADListener() {
                            @Override
                            public void onADError(AdError error) {
                                Log.i("AdsLog", String.format("createCustomT1Stlye onNoAD，eCode = %d, eMsg = %s",
                                        error.getErrorCode(), error.getErrorMsg()));
                            }
                            @Override
                            public void onADClick() {
                                super.onADClick();
                                // The click is reported only when the host is a MainActivity and
                                // the entry is not null; the response is ignored and errors go to
                                // ErrorAction's default handling.
                                if (mContext instanceof MainActivity&&mList.get(position)!=null) {
                                    ((MainActivity) mContext).bindObservable(((MainActivity) mContext).mAppClient.countStartADPic(mList.get(position).getBanner_id(), "1"), new Action1<CountADPicData>() {
                                        @Override
                                        public void call(CountADPicData countADPicData) {
                                        }
                                    }, new ErrorAction(mContext) {
                                        @Override
                                        public void call(Throwable throwable) {
                                            super.call(throwable);
                                        }
                                    });
                                }
                            }

                    @Override
                    public void onLoadViews(List<View> viewlist) {
                        Log.i("AdsLog", "onLoadExpressViews");
                        // Only a single returned view is shown; an empty list or a list with more
                        // than one view leaves the frame empty.
                        if(viewlist.size()==1){
                            frameLayout.addView(viewlist.get(0));
                        }
                    }
                });
                // The frame is added to the container whether or not onLoadViews has supplied a
                // view yet.
                customAD.load(1);
                container.addView(itemView, param);
           }else{
                ImageView imageView = new ImageView(mContext);
                ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(param);
                final HomeAdvertisement.DataEntity entity = mList.get(position);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtil.setNormalImage(mContext,mList.get(position).getPic_url(),
                        imageView,isPzAccount?R.drawable.banner_bg_pz:R.drawable.banner_normal_bg,-1);
                // The position is stored as the view's tag so the click handler can look the entry
                // up again from the clicked view.
                imageView.setTag(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CompleteInfoProjectIntroductionActivity.class);
                            String androidUrl = mList.get((Integer) v.getTag()).getAndroid_url();
                        // Links to the video-show page get the current user's id appended as a
                        // userId query parameter, or an empty value when there is no current
                        // account; for example, user 42 turns "/nurseTest/videoShow.jsp" into
                        // "/nurseTest/videoShow.jsp?userId=42".
                        if (androidUrl.contains("/nurseTest/videoShow.jsp")) {
                            androidUrl = mList.get((int) v.getTag()).getAndroid_url() + "?userId=" + (CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
                        } else {
                            androidUrl = mList.get((int) v.getTag()).getAndroid_url();
                        }

                        intent.putExtra("projectUrl", androidUrl);
                        intent.putExtra("title", mList.get(position).getName());
                        mContext.startActivity(intent);

                        // The page is opened first and the click is counted afterwards; the count
                        // response is discarded.
                        if (mContext instanceof MainActivity) {
                            ((MainActivity) mContext).bindObservable(((MainActivity) mContext).mAppClient.countStartADPic(mList.get(position).getBanner_id(), "1"), new Action1<CountADPicData>() {
                                @Override
                                public void call(CountADPicData countADPicData) {
                                }
                            }, new ErrorAction(mContext) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                }
                            });
                        }
                    }
                });
                container.addView(imageView, param);
                itemView = imageView;
            }
            return itemView;
    }
  /**
   * -1 and -2 are the same values as Android's MATCH_PARENT and WRAP_CONTENT layout constants.
   */
  private MosTADSize getADSize() {
        int width = -1;
        int height = -2;
        return new MosTADSize(width, height);
    }

    /**
     * Loads an entry's picture into the given ImageView, always with the normal placeholder
     * regardless of isPzAccount.
     */
    public void setBackgroud(ImageView img, HomeAdvertisement.DataEntity bannerDatas) {
        GlideUtil.setNormalImage(mContext,bannerDatas.getPic_url(),img,R.drawable.banner_normal_bg,-1);
    }

    public interface OnBannarSelectListener{
        void onBannarSelect();
    }
    /**
     * startUpdate, restoreState and saveState are empty overrides, so the pages are rebuilt from
     * mList rather than restored from saved state.
     */
    @Override
    public void startUpdate(ViewGroup viewGroup) {

    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
