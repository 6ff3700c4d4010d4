/*
 * Shows the entries of one service package. onCreate reads the package id and name from the
 * launching intent, puts the name in the action bar and calls initData, which shows a loading
 * dialog and requests the package detail through mAppClient. On a success code, each returned
 * entry is inflated as a row into haocai_content_ll. The dialog is closed on both success and
 * error, and the confirm button just finishes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ServiceConsumPkgDetailData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class HaoCaiDetailsActivity extends BaseActivity {
    @Bind(R.id.haocai_content_ll)
    LinearLayout haocai_content_ll;

    @OnClick(R.id.haocai_confirm)
    void goClose() {
        finish();
    }

    @Bind(R.id.haocai_confirm)
    Button haocai_confirm;
    private String pkgId = "";//服务包id
    private String pkgName = "";//服务包名称
    /**
     * Holds the entries of the last successful response; it is cleared before each refill so
     * entries are not doubled.
     */
    private ArrayList<ServiceConsumPkgDetailData.DataBean> pkgDetaiList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haocai_details);
        pkgId = getIntent().getStringExtra("pkgId");
        pkgName = getIntent().getStringExtra("pkgName");
        getSupportActionBar().setTitle(pkgName);
        initData();
    }


    private void initData() {
        showDialog("加载中...");
        bindObservable(mAppClient.getServiceConsumPkgDetail(pkgId), new Action1<ServiceConsumPkgDetailData>() {
            @Override
            public void call(ServiceConsumPkgDetailData serviceConsumPkgDetailData) {
                closeDialog();
                // Only code "0000" counts as success; any other code leaves the container
                // unchanged and shows nothing further.
                if (serviceConsumPkgDetailData.getCode().equals("0000")) {
                    pkgDetaiList.clear();
                    pkgDetaiList.addAll(serviceConsumPkgDetailData.getData());
                    for (int i = 0; i < pkgDetaiList.size(); i++) {
                        // attachToRoot is false so the row takes the container's layout params,
                        // and it is added below at index i so rows keep response order.
                        View view = LayoutInflater.from(HaoCaiDetailsActivity.this).inflate(R.layout.item_pkg_detail, haocai_content_ll, false);
                        TextView pkg_kinds = (TextView) view.findViewById(R.id.pkg_kinds);
                        TextView pkg_dimens_nums = (TextView) view.findViewById(R.id.pkg_dimens_nums);
                        // The kind text is the equipment name; for specifications "500ml" and num
                        // 2 the second text reads "500ml ×2", and with empty specifications it
                        // reads just "2".
                        pkg_kinds.setText(pkgDetaiList.get(i).getEquipName());
                        // 规格为空时只显示数量
                        pkg_dimens_nums.setText((StringUtil.checkNull(pkgDetaiList.get(i).getSpecifications()) ?"":pkgDetaiList.get(i).getSpecifications() + " ×") + pkgDetaiList.get(i).getNum());
                        haocai_content_ll.addView(view, i);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first, then the dialog opened in initData is
                // closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

}
