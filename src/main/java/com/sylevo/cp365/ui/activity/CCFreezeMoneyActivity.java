package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;

/**
 * The frozen part of the account: the amount and the remark that says why, both as
 * CCMyAccountActivity passes them ("FreezeFee", "freezeFeeRemark").
 */
public class CCFreezeMoneyActivity extends BaseActivity {

    @Bind(R.id.freeze_money_amount_tv)
    TextView amountTv;
    @Bind(R.id.freeze_money_remark_tv)
    TextView remarkTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_freeze_money);
        getSupportActionBar().setTitle("冻结金额");
        String freezeFee = getIntent().getStringExtra("FreezeFee");
        String remark = getIntent().getStringExtra("freezeFeeRemark");
        amountTv.setText(TextUtils.isEmpty(freezeFee) ? "0.00" : StringUtil.formatToSepara(freezeFee));
        remarkTv.setText(TextUtils.isEmpty(remark) ? "暂无冻结金额说明" : remark);
    }
}
