/*
 * Shows a centered, transparent-backed carousel dialog of promotional images, one page per entry
 * of the list passed in, with a dot indicator and a close button. init builds one ImageView per
 * entry, showing a placeholder first and then a remote load, and wires each image to open either
 * the login screen or a web page activity. It then builds a matching dot per page, attaches the
 * pager adapter, and adds a page listener that moves the highlighted dot. The image list and the
 * indicator's children share page indices, which both the adapter and the listener rely on.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtilities;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IntegralRewardDialog extends Dialog {

    MyPagerAdapter adapter;

    private Window window = null;

    private LinearLayout indicatorLayout;

    private ViewPager viewPager;

    List<ImageView> mViewList = new ArrayList<>();

    /**
     * The constructor replaces this with its argument before init reads it, so the list passed in
     * must be non-null. An empty list gives a pager with no pages and no dots.
     */
    List<HomeScreenAdData.DataBean> dataList = new ArrayList<>();

    private Context context;

    private ImageView closeIv;

    /**
     * Uses the DialogBackgroundNull theme. init runs here, so the views and pages exist as soon as
     * the constructor returns.
     */
    public IntegralRewardDialog(@NonNull Context context , List<HomeScreenAdData.DataBean> list) {
        super(context, R.style.DialogBackgroundNull);
        this.context = context;
        this.dataList = list;
        init();
    }

    /**
     * Exposes the pager so callers can drive or observe paging after construction.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    private void init() {
        setContentView(R.layout.dialog_integral_reward);
        windowDeploy();

        setCanceledOnTouchOutside(false);

        closeIv = (ImageView) findViewById(R.id.iv_integral_reward_close);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_integral_reward_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_integral_reward);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        for (int i = 0; i < dataList.size(); i++) {
            final HomeScreenAdData.DataBean dataBean = dataList.get(i);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The default image is set directly so each page shows something before GlideUtil
            // loads PIC_URL; the same drawable is also passed twice to GlideUtil.
            imageView.setImageResource(R.drawable.img_integral_reward_default);
            GlideUtil.setNormalImage(context, dataBean.getPIC_URL(),imageView,R.drawable.img_integral_reward_default,R.drawable
                    .img_integral_reward_default);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jump type "1" with no current account routes to LoginActivity. Every other
                    // case, including type "1" when logged in and a null type, opens the web page
                    // activity with H5_URL under the "projectUrl" extra.
                    String jump_type = dataBean.getJUMP_TYPE();
                    //跳转类型为1且未登录时先去登录
                    if("1".equals(jump_type)&& CaiboApp
                            .getInstance().getCurrentAccount()==null){
                        Intent intent=new Intent(IntegralRewardDialog.this.context,LoginActivity.class);
                        context.startActivity(intent);
                    }else{
                        Intent projectUrl = new Intent(IntegralRewardDialog.this.context,CompleteInfoProjectIntroductionActivity
                                .class);
                        projectUrl.putExtra("projectUrl", dataBean.getH5_URL());
                        IntegralRewardDialog.this.context.startActivity(projectUrl);
                    }



                    // The click is reported through MainActivity's client only when the dialog's
                    // context is a MainActivity, and this happens after either navigation. The
                    // success action ignores the result, and errors go to ErrorAction.
                    if(IntegralRewardDialog.this.context instanceof MainActivity){
                        ((MainActivity)IntegralRewardDialog.this.context).bindObservable(
                                ((MainActivity)IntegralRewardDialog.this.context).mAppClient.countStartADPic(dataBean.getCP_ID(),"3"), new Action1<CountADPicData>() {
                                    @Override
                                    public void call(CountADPicData countADPicData) {

                                    }
                                },new ErrorAction(IntegralRewardDialog.this.context));
                    }
                }
            });
            // Page index equals list index, which both the adapter and the indicator depend on.
            mViewList.add(imageView);
        }

        // Builds one dot per page; the first is marked selected because the pager opens at page 0,
        // and 5dp of side padding spaces the dots apart.
        for (int i = 0; i < mViewList.size(); i++) {
            ImageView bt = new ImageView(context);
            if (i == 0) {
                bt.setImageResource(R.drawable.icon_integral_reward_selected);
            } else {
                bt.setImageResource(R.drawable.icon_integral_reward_unselect);
            }
            bt.setPadding(ImageUtilities.dip2px(context,5),0,ImageUtilities.dip2px(context,5),0);
            indicatorLayout.addView(bt);
        }

        adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Resets every dot, then marks the one at position. This works only while the
            // indicator holds exactly one ImageView child per page, in page order.
            @Override
            public void onPageSelected(int position) {
                //改变Indicator
                for (int i = 0; i < mViewList.size(); i++) {
                    ((ImageView) indicatorLayout.getChildAt(i))
                            .setImageResource(R.drawable.icon_integral_reward_unselect);
                }
                ((ImageView) indicatorLayout.getChildAt(position))
                        .setImageResource(R.drawable.icon_integral_reward_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt ImageViews directly: each page object is the view itself, so nothing is
     * inflated, and the same view instance is added and removed as the pager scrolls.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view itself, so it must not still have a parent; destroyItem removes
            // it before it can be instantiated again.
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }

    }

    /**
     * Sets the pop-up animation, a transparent background and centered gravity; the attributes are
     * written back with setAttributes so the gravity change takes effect.
     */
    private void windowDeploy() {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.dialogWindowAnim); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
    }

    /**
     * dismiss also runs when the dialog's window detaches, not only when the close icon is tapped.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismiss();
    }
}
