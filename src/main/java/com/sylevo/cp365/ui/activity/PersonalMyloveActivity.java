/*
 * Shows the user's love-point totals and a list of point records, and offers an exchange dialog.
 * onCreate binds views, fills mlist with ten generated records, reads the current user id and
 * requests the point totals, then attaches a vertical list adapter over mlist. The totals response
 * fills three text views. The exchange button lazily builds a single dialog whose callback
 * dismisses it and records in isClose how it was closed.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyLoveInfoAdapter;
import com.sylevo.cp365.caibodata.exclution.LoveData;
import com.sylevo.cp365.caipiaodata.MyLoveInfoData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ExchageLovenumDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class PersonalMyloveActivity extends BaseActivity {
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.personal_img)
    CircleImageView personalImg;
    @Bind(R.id.mylove_num)
    TextView myloveNum;
    @Bind(R.id.personal_exchagebtn)
    Button personalExchagebtn;

    @Bind(R.id.getlovenum)
    TextView getlovenum;
    @Bind(R.id.exchangenum)
    TextView exchangenum;

    @Bind(R.id.mylovedetail_list)
    RecyclerView mylovedetailList;

    ArrayList<MyLoveInfoData> mlist = new ArrayList<>();

    MyLoveInfoAdapter mAdapter;
    public ExchageLovenumDialog mloveDialog;

    String muserid = "";

    @OnClick(R.id.personal_exchagebtn)
    void doExchage() {
        // The dialog is built on the first tap and reused afterwards, so show() always acts on the
        // same instance.
        showLoveExchageDialog();
        mloveDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylove);
        ButterKnife.bind(this);
        TestData();
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        // The request starts before the adapter exists; its callback touches only the three text
        // views, so it does not depend on the adapter.
        doGetLoveInfo(muserid);
        mAdapter = new MyLoveInfoAdapter(this, mlist);
        mylovedetailList.setLayoutManager(new LinearLayoutManager(mylovedetailList.getContext()));
        mylovedetailList.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Returned by the dialog callback; it starts true, is set true on confirm and is set false on
     * close.
     */
    boolean isClose = true;

    public void doGetLoveInfo(String userid) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getLoveListInfo(userid), new Action1<LoveData>() {


            @Override
            public void call(LoveData lovedata) {
                closeDialog();
                // Copies getAllJF, getMonthInJF and getMonthOutJF into myloveNum, getlovenum and
                // exchangenum respectively.
                myloveNum.setText(lovedata.getAllJF());
                getlovenum.setText(lovedata.getMonthInJF());
                exchangenum.setText(lovedata.getMonthOutJF());


            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Builds ten records with index-derived values: i = 3 gives handletype "103", getlovenum "+3"
     * and exchangelovenum "-60"; even and odd i use different operationTime patterns.
     */
    void TestData() {
        for (int i = 0; i < 10; i++) {
            MyLoveInfoData info = new MyLoveInfoData();
            if (i % 2 == 0) {
                info.operationTime = "2015-09-1" + i + " 08:10:00";
            } else {
                info.operationTime = "201" + i + "-09-1" + i + " 08:10:00";
            }
            info.handletype = (100 + i) + "";
            info.getlovenum = "+" + i;
            info.exchangelovenum = "-" + i * 20;
            mlist.add(info);

        }

    }


    void showLoveExchageDialog() {
        // Only the first call constructs the dialog; later calls keep the existing dialog and its
        // callback.
        if (mloveDialog == null) {
            mloveDialog = new ExchageLovenumDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    // Code 0 and code -1 both dismiss the dialog and differ only in the isClose
                    // value returned; any other code leaves the dialog open and returns isClose
                    // unchanged.
                    if (callCode == 0) {//确定
                        param[0].toString();
                        mloveDialog.dismiss();
                        isClose = true;
                    } else if (callCode == -1) {//关闭
                        mloveDialog.dismiss();
                        isClose = false;
                    }
                    return isClose;
                }
            });
        }
    }
}
