/*
 * Lists second-level departments as single-choice checked rows inside an inflated container.
 * setDeparList stores the list and a Handler, then rebuilds one row per entry. Tapping a row
 * unchecks every row, checks the tapped one, and sends the handler a message with what 0 and the
 * text "name,id". No rows exist until setDeparList has been called, and the handler given there is
 * the one each click reports to.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AllDepartmentData;

import java.util.ArrayList;
import java.util.List;

public class MySecondTechOffLinearLayout extends LinearLayout {

    public List<AllDepartmentData.DataEntity.SecondDepartsEntity> deparList = new ArrayList<>();
    LinearLayout ll_mylinear;
    /**
     * Overwritten for each row as the rows are built, so afterwards it holds the last entry's id.
     */
    int secondDepartId = 0;

    Handler myHandler;

    public MySecondTechOffLinearLayout(Context context) {
        this(context, null);
    }

    public MySecondTechOffLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySecondTechOffLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.linearylayout_techoff, this);

        ll_mylinear = (LinearLayout) findViewById(R.id.techoff_ll_base);


    }

    /**
     * 动态添加子项
     */
    private void addViews() {
        //清空全部子view
        ll_mylinear.removeAllViews();

        // An empty list leaves the container cleared with no rows.
        if (0 < deparList.size()) {
            for (int i = 0; i < deparList.size(); i++) {
                View view = View.inflate(getContext(), R.layout.choosetechoff_item_mylinearlayout, null);
                CheckedTextView tv_name = (CheckedTextView) view.findViewById(R.id.choosetechoff_mylinear_tv_name);
                tv_name.setText(deparList.get(i).getSecondDepartName());
                secondDepartId = deparList.get(i).getSecondDepartId();
                final int finalI = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //通知父布局改变
                        Message message = new Message();
                        message.what = 0;
                        // For a row named A with id 7 the message object is "A,7"; the receiver
                        // has to split it on the comma.
                        message.obj = tv_name.getText().toString() + "," + deparList.get(finalI).getSecondDepartId();

                        // Relies on each row's root being a LinearLayout whose first child is the
                        // CheckedTextView, and on the child count matching the list size, which
                        // holds because both come from the same rebuild.
                        for (int j = 0; j < deparList.size(); j++) {
                            LinearLayout ll = (LinearLayout) ll_mylinear.getChildAt(j);
                            CheckedTextView textView = (CheckedTextView) ll.getChildAt(0);
                            textView.setChecked(false);
                        }
                        tv_name.setChecked(true);

                        // Sent after the check marks are updated, so the row already shows as
                        // selected when the parent reacts.
                        myHandler.sendMessage(message);
                    }
                });

                ll_mylinear.addView(view);
            }
        }


    }

    /**
     * 对外提供的设置类表的接口
     */
    public void setDeparList(List<AllDepartmentData.DataEntity.SecondDepartsEntity> deparList, Handler handler) {
        this.deparList = deparList;
        this.myHandler = handler;
        addViews();
    }

}
