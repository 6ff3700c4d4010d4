package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.math.BigDecimal;

import rx.functions.Action1;

/**
 * Withdraws money from the account to the user's bank card. Shows the usable balance and the bound
 * card; with no card bound, the card row opens AddBankCardActivity. The amount must be a positive
 * number with at most two decimals and no more than the usable balance.
 */
public class InternetBankDrawActivity extends BaseActivity {

    @Bind(R.id.bank_draw_card_tv)
    TextView cardTv;
    @Bind(R.id.bank_draw_balance_tv)
    TextView balanceTv;
    @Bind(R.id.bank_draw_money_et)
    EditText moneyEt;

    /**
     * Usable balance (ableUseFee); null until the account detail has arrived.
     */
    BigDecimal ableUseFee;
    /**
     * Whether the server reports a bound card; while false the card row adds one.
     */
    boolean hasBankCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_bank_draw);
        getSupportActionBar().setTitle("提现");
    }

    /**
     * Reloads balance and card on every return, since AddBankCardActivity just finishes without a
     * result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAccountDetail();
        getBankCardInfo();
    }

    @OnClick(R.id.bank_draw_card_ll)
    void addBankCard() {
        if (!hasBankCard) {
            startActivity(new Intent(this, AddBankCardActivity.class));
        }
    }

    @OnClick(R.id.bank_draw_submit_btn)
    void drawMoney() {
        String money = moneyEt.getText().toString().trim();
        if (!hasBankCard) {
            showToast("请先添加银行卡");
            startActivity(new Intent(this, AddBankCardActivity.class));
            return;
        }
        if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
            showToast("请输入正确的提现金额");
            return;
        }
        if (ableUseFee == null || new BigDecimal(money).compareTo(ableUseFee) > 0) {
            showToast("提现金额不能大于可提现余额");
            return;
        }
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getDrawMoney(getUserId_2(), money), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData info) {
                closeDialog();
                if ("0000".equals(info.code)) {
                    showToast("提现申请已提交");
                    finish();
                } else {
                    showToast(info.message);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    private void getAccountDetail() {
        bindObservable(mAppClient.getAccountDetail(getUserId_2(), "0", "1", "10"), new Action1<MyAccountData>() {
            @Override
            public void call(MyAccountData myAccountData) {
                if ("0000".equals(myAccountData.getCode())) {
                    try {
                        ableUseFee = new BigDecimal(myAccountData.getAbleUseFee().trim());
                    } catch (Exception e) {
                        ableUseFee = BigDecimal.ZERO;
                    }
                    balanceTv.setText(StringUtil.formatToSepara(ableUseFee.toPlainString()) + "元");
                } else {
                    showToast(myAccountData.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    private void getBankCardInfo() {
        bindObservable(mAppClient.getBankCardInfo(getUserId_2()), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData info) {
                hasBankCard = "0000".equals(info.code);
                cardTv.setText(hasBankCard ? info.data : "添加银行卡 >");
            }
        }, new ErrorAction(this));
    }
}
