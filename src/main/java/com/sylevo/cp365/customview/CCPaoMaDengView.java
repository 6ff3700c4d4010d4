/*
 * Shows a list of news headlines as a vertical ticker, one line at a time, flipping every 5
 * seconds with 500 ms in and out animations loaded from resources. A caller passes the list to
 * startWithList, or to setNotices and then start; start rebuilds one TextView per item and begins
 * flipping only when there is more than one. Tapping a line opens the in-app web page activity for
 * that item's URL. The interval and duration fields are applied once in init, so changing them
 * later has no effect on the running flipper.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;

import java.util.ArrayList;
import java.util.List;

public class CCPaoMaDengView extends ViewFlipper
{
    private Context mContext;
    private int interval = 5000;           // 文字停留间隔
    private int animDuration = 500;        // 文字进出效果动画时间
    private int textSize = 13;           // 文字大小
    private int textColor = 0x333333;   // 文字颜色
    private List<YiDianNewsData.DataBean> notices;  //头条消息

    public CCPaoMaDengView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr)
    {
        mContext = context;
        // The field has no initializer, so this always runs and getNotices returns an empty list
        // rather than null until a list is set.
        if(notices == null) {
            notices = new ArrayList<>();
        }
        setFlipInterval(interval);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_cc_pao_ma_deng_in);
        animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_cc_pao_ma_deng_out);
        animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void startWithList(List<YiDianNewsData.DataBean> notices) {
        setNotices(notices);
        start();
    }

    public boolean start() {
        // Stopping first means a restart never leaves the old flipping running. On a null or empty
        // list it returns false before removeAllViews, so views from an earlier list stay on
        // screen.
        stopFlipping();
        if(notices==null || notices.size()==0) {
            return false;
        }
        removeAllViews();
        // 将文字逐条加到view中
        for(YiDianNewsData.DataBean notice :notices) {
            addView(createTextView(notice.getYidian_title(), notice.getYidian_url()));
        }
        // With a single item, nothing flips, so the only line is not animated out and back in
        // every 5 seconds.
        if(notices.size() > 1) {
            startFlipping();
        }
        return true;
    }

    private TextView createTextView(String text, final String url) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Long titles are cut to two lines ending in an ellipsis; the size of 13 is in scaled
        // pixels, the unit of the one-argument setTextSize.
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.text_51));
        tv.setTextSize(textSize);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is captured per line, so each line opens its own page under the "h5_url"
                // extra with a fixed title.
                Intent intent = new Intent(getContext(), WebviewCanNotGoBackActivity.class);
                intent.putExtra("h5_url", url);
                intent.putExtra("title", "健康头条");
                getContext().startActivity(intent);
            }
        });
        return tv;
    }

    public List<YiDianNewsData.DataBean> getNotices() {
        return notices;
    }

    /**
     * Only stores the list; the views are not rebuilt until start is called.
     */
    public void setNotices(List<YiDianNewsData.DataBean> notices) {
        this.notices = notices;
    }
}
