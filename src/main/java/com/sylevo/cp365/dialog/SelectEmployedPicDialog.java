/*
 * Shows a dialog with photo-taking tips for one kind of certificate and lets the user choose
 * camera, album or cancel. The constructor binds the views, then the type string picks which of
 * the two tip panels is visible and which title and sample image it carries. The tip line in both
 * panels gets the same two-colour HTML text. Choices are not handled here: each button only passes
 * a fixed code to the callback, and dismissing is left to the caller.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.HtmlFontUtil;

/**
 * 拍照或从相册中选择证件照片
 */
public class SelectEmployedPicDialog extends BaseDialog {

    @Bind(R.id.zhiyezheng_tv)
    TextView tv_zhiyezheng;
    @Bind(R.id.zhiyezheng_center_ll)
    LinearLayout ll_zhiyezheng;
    @Bind(R.id.zhiyezheng_first_tv)
    TextView tv_zhiyezheng_first;
    @Bind(R.id.zhiyezheng_iv)
    ImageView iv_zhiyezheng;
    @Bind(R.id.zigezheng_tv)
    TextView tv_zigezheng;
    @Bind(R.id.zigezheng_center_ll)
    LinearLayout ll_zigezheng;
    @Bind(R.id.zigezheng_first_tv)
    TextView tv_zigezheng_first;
    @Bind(R.id.zigezheng_iv)
    ImageView iv_zigezheng;

    private IRespCallBack mCallBack;
    private Context mContext;
    public DisplayMetrics dm;

    public SelectEmployedPicDialog(Context context, IRespCallBack callBack, String isZhiYeZheng) {
        super(context);
        this.setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_select_employed_pic);
        setContentView(getRootView());

        //注解framework
        ButterKnife.bind(this);
        mCallBack = callBack;
        mContext = context;

        // isZhiYeZheng must not be null. The first three values show the zhiyezheng panel,
        // zigezheng and gongpai show the zigezheng panel, and any other value leaves both panels
        // as the layout sets them.
        if (isZhiYeZheng.equals("zhiyezheng") || isZhiYeZheng.equals("yiyuanpinshu") || isZhiYeZheng.equals("ziyezhengbiangeng")) {
            ll_zhiyezheng.setVisibility(View.VISIBLE);
            tv_zhiyezheng.setVisibility(View.VISIBLE);
            ll_zigezheng.setVisibility(View.GONE);
            tv_zigezheng.setVisibility(View.GONE);

            if (isZhiYeZheng.equals("zhiyezheng")) {
                tv_zhiyezheng.setText("执业证拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.icon_employed_a);
            } else if (isZhiYeZheng.equals("ziyezhengbiangeng")) {
                tv_zhiyezheng.setText("变更及延续拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.guild_nurse_biangeng);
            } else {
                tv_zhiyezheng.setText("医院聘书拍摄技巧");
                iv_zhiyezheng.setImageResource(R.drawable.icon_employed_c);
            }
        } else if (isZhiYeZheng.equals("zigezheng") || isZhiYeZheng.equals("gongpai")) {
            ll_zhiyezheng.setVisibility(View.GONE);
            tv_zhiyezheng.setVisibility(View.GONE);
            ll_zigezheng.setVisibility(View.VISIBLE);
            tv_zigezheng.setVisibility(View.VISIBLE);
            if (isZhiYeZheng.equals("zigezheng")) {
                tv_zigezheng.setText("资格证拍摄技巧");
                iv_zigezheng.setImageResource(R.drawable.icon_employed_b);
            } else {
                tv_zigezheng.setText("工牌拍摄技巧");
                iv_zigezheng.setImageResource(R.drawable.icon_employed_d);
            }
        }
        // Both panels get the same line: white text followed by orange text, each sized at 15sp
        // converted to pixels.
        tv_zhiyezheng_first.setText(new HtmlFontUtil().toHtmlFormat(
                new HtmlFontUtil().getHtmlStr("#ffffff", getDensityBySP(15), "1、确保重要信息区域") +
                        new HtmlFontUtil().getHtmlStr("#e8890f", getDensityBySP(15), "拍摄清晰")
        ));
        tv_zigezheng_first.setText(new HtmlFontUtil().toHtmlFormat(
                new HtmlFontUtil().getHtmlStr("#ffffff", getDensityBySP(15), "1、确保重要信息区域") +
                        new HtmlFontUtil().getHtmlStr("#e8890f", getDensityBySP(15), "拍摄清晰")
        ));
    }

    /**
     * 初始化屏幕密度
     */
    private void initDensity() {
        dm = mContext.getResources().getDisplayMetrics();
    }

    /**
     * @param size sp单位
     * @return px单位
     */
    protected int getDensityBySP(int size) {
        // Metrics are re-read on each call and stored in dm.
        initDensity();
        // The product is truncated, so with scaledDensity 2.625, 15sp gives 39.375 and returns 39.
        return (int) (dm.scaledDensity * size);
    }

    @OnClick(R.id.camera_tv)
    public void takePhoto() {
        // The codes are 0 for camera, 1 for album and 2 for cancel; none of these methods
        // dismisses the dialog.
        mCallBack.callback(0);
    }

    @OnClick(R.id.album_tv)
    public void selectFromAlbum() {
        mCallBack.callback(1);
    }

    @Override
    @OnClick(R.id.cancel_tv)
    public void cancel() {
        // This overrides Dialog.cancel without calling super, so any path that cancels the dialog,
        // such as the back key when it is cancelable, reports code 2 and leaves closing to the
        // callback.
        mCallBack.callback(2);
    }

}
