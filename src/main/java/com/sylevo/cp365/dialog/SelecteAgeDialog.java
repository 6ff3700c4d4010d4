/*
 * Lets the user pick one of two options shown as images, marks the chosen one with its check
 * image, and passes 男 or 女 to a SelectSexCallBack. The dialog closes only when the callback
 * returns true, so a rejected choice leaves it open with the mark shown.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.SelectSexCallBack;

/**
 * 性别选择
 */
public class SelecteAgeDialog extends BaseDialog implements View.OnClickListener {

    @Bind(R.id.sex_selected_iv_male)
    ImageView sexSelectedIvMale;
    @Bind(R.id.sex_selected_iv_check_male)
    ImageView sexSelectedIvCheckMale;
    @Bind(R.id.sex_selected_iv_female)
    ImageView sexSelectedIvFemale;
    @Bind(R.id.sex_selected_iv_check_female)
    ImageView sexSelectedIvCheckFemale;
    private SelectSexCallBack mCallBack;
    String sex;

    public SelecteAgeDialog(Context context, SelectSexCallBack callback, int theme) {
        super(context, theme);
        this.setCanceledOnTouchOutside(false);
        setRootView(R.layout.sex_popupwindow);
        setContentView(getRootView());

        //注解framework
        ButterKnife.bind(this);

        // Listeners are set by hand after binding, because the fields are null before
        // ButterKnife.bind. Only these two images get this listener; the check images get none
        // here.
        sexSelectedIvMale.setOnClickListener(this);
        sexSelectedIvFemale.setOnClickListener(this);

        mCallBack = callback;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        // View equality is identity, so the branch is chosen by which bound image was tapped.
        if (view.equals(sexSelectedIvMale)) {
            sexSelectedIvCheckMale.setVisibility(View.VISIBLE);
            sexSelectedIvCheckFemale.setVisibility(View.GONE);
            sex = "男";
            if (mCallBack.callback(sex)) {
                dismiss();
            }
        } else if (view.equals(sexSelectedIvFemale)) {
            sexSelectedIvCheckMale.setVisibility(View.GONE);
            sexSelectedIvCheckFemale.setVisibility(View.VISIBLE);
            sex = "女";
            if (mCallBack.callback(sex)) {
                dismiss();
            }
        }
    }

}
