/*
 * Shows one draw order's details. A caller builds the launching Intent with
 * getPersonalDrDetailActivity, which stores the order id under DRAWORDERID. onCreate reads that id
 * back and calls getDrawRecordDetail. That method shows a progress dialog while mAppClient fetches
 * the record, then either fills the text views or shows the server message. Network errors go to
 * ErrorAction, and the dialog is closed on every outcome.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class PersonalDrawDetailActivity extends BaseActivity {
    @Bind(R.id.tikuantime)
    TextView tikuantime;
    @Bind(R.id.tikuanmoney)
    TextView tikuanmoney;
    @Bind(R.id.tikuantype)
    TextView tikuantype;
    @Bind(R.id.tikuanstatue)
    TextView tikuanstutas;
    @Bind(R.id.tikuanbeizhu)
    TextView tikuanbeizhu;
    @Bind(R.id.tikuandingdanhao)
    TextView tikuandingdanhao;
    /**
     * Extra key written by getPersonalDrDetailActivity and read in onCreate; both sides must use
     * this same key.
     */
    public static String DRAWORDERID = "draw_order_id";
    public String mdraworderid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cashinfodetail);
        // Binding must follow setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        // This expects the Intent to carry extras, so launch the activity with the Intent from
        // getPersonalDrDetailActivity.
        mdraworderid = getIntent().getExtras().getString(DRAWORDERID);
        getDrawRecordDetail();
    }

    /**
     * Wraps the order id in a Bundle under DRAWORDERID, so onCreate can read it with
     * getExtras().getString.
     */
    public static Intent getPersonalDrDetailActivity(Context mContext, String draw_order_id) {
        Intent intent = new Intent(mContext, PersonalDrawDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(DRAWORDERID, draw_order_id);
        intent.putExtras(mBundle);
        return intent;
    }

    public void getDrawRecordDetail() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getDrawMoneyDetail(mdraworderid), new Action1<DrawDetail>() {
            @Override
            public void call(DrawDetail info) {
                closeDialog();
                // "0000" is the success code; any other code leaves the views unchanged and toasts
                // the server's message.
                if (info.getCode().equals("0000")) {
                    // Each field falls back to "" when the server value is empty.
                    tikuantime.setText(!TextUtils.isEmpty(info.getData().getDrawstart_date()) ? info.getData().getDrawstart_date() : "");
                    tikuanmoney.setText(!TextUtils.isEmpty(info.getData().getFee()) ? info.getData().getFee() : "");
                    tikuantype.setText(!TextUtils.isEmpty(info.getData().getDraw_type()) ? info.getData().getDraw_type() : "");
                    tikuanstutas.setText(!TextUtils.isEmpty(info.getData().getStatus()) ? info.getData().getStatus() : "");
                    tikuandingdanhao.setText(!TextUtils.isEmpty(info.getData().getDraw_order_id()) ? info.getData().getDraw_order_id() : "");

                } else {
                    showToast(info.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // The dialog opened at the start of the request is closed after the shared error
                // handling, so it does not stay up after a failure.
                closeDialog();
            }
        });
    }
}
