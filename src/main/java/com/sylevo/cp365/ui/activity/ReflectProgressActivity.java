/*
 * Shows the progress of the withdrawal order whose id arrives as the "drawOrderId" intent extra.
 * onCreate sets the layout and then calls getReflectProgress. That method shows a wait dialog,
 * requests the order through mAppClient and, on reply, fills in the bank, fee, dates and a status
 * timeline; setBankImage picks the bank icon from a code. The reply handler also stores the
 * failure message in reson. ShowResonFailDialog later shows that message when the failure row,
 * which is made visible only for failed orders, is tapped.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReflectProgressData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class ReflectProgressActivity extends BaseActivity{

    @Bind(R.id.bank_reflect)
    TextView bank_reflect;
    @Bind(R.id.number_reflect)
    TextView number_reflect;
    @Bind(R.id.status_reflect)
    TextView status_reflect;
    @Bind(R.id.reflect_create_time)
    TextView reflect_create_time;
    @Bind(R.id.reflect_accept_time)
    TextView reflect_accept_time;
    @Bind(R.id.reflect_result_time)
    TextView reflect_result_time;
    @Bind(R.id.reflect_to_bank_card)
    TextView reflect_to_bank_card;
    @Bind(R.id.reflect_creat_time)
    TextView reflect_creat_time;
    @Bind(R.id.reflect_result)
    TextView reflect_result;
    @Bind(R.id.reflect_accept_line2)
    ImageView reflect_accept_line2;
    @Bind(R.id.reflect_result_iv)
    ImageView reflect_result_iv;
    @Bind(R.id.bank_image_reflect)
    ImageView bank_image_reflect;
    @Bind(R.id.reflect_fail_reason)
    RelativeLayout reflect_fail_reason;

    /**
     * The dialog is shown first, and its window content is then replaced with resondialog_layout.
     * Because of that order, the findViewById calls below search the custom layout, not the one
     * the builder made.
     */
    @OnClick(R.id.reflect_fail_reason)
    void ShowResonFailDialog(){
        final AlertDialog resonDialog = new AlertDialog.Builder(this).show();
        Window window = resonDialog.getWindow();
        window.setContentView(R.layout.resondialog_layout);
        // WRAP_CONTENT in both directions lets the dialog size itself to its content instead of
        // using the default dialog width.
        WindowManager.LayoutParams params = resonDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        resonDialog.getWindow().setAttributes(params);
        // Touching outside does not close the dialog; tapping the i_know view dismisses it.
        resonDialog.setCanceledOnTouchOutside(false);
        LinearLayout reson_dialog = (LinearLayout) resonDialog.findViewById(R.id.reson_dialog);
        reson_dialog.setBackgroundResource(R.drawable.corner_reson_dialog);
        TextView reson_fail = (TextView) resonDialog.findViewById(R.id.reson_fail);
        TextView i_know = (TextView) resonDialog.findViewById(R.id.i_know);
        // reson holds whatever the last failed-status reply stored, and it is the empty string
        // before any such reply.
        reson_fail.setText(reson);
        i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resonDialog.dismiss();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_progress);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("提现进度");

        // If the extra is missing, drawOrderId is null and is passed on unchanged.
        String drawOrderId = getIntent().getStringExtra("drawOrderId");
        Log.i("drawOrderId","+++++++++++++++++++++++"+drawOrderId);
        getReflectProgress(drawOrderId);
    }

    /**
     * Failure message from the latest reply, read by ShowResonFailDialog. It stays "" until a
     * reply with status "-1", "-2" or "-3" arrives.
     */
    String reson = "";

    public void getReflectProgress(String drawOrderId){
        // The wait dialog is closed in both the success and the error callbacks, so it is removed
        // whichever way the request ends.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getReflectProgress(drawOrderId), new Action1<ReflectProgressData>() {
            @Override
            public void call(ReflectProgressData info) {
                closeDialog();
                // Views are only filled when the reply code equals "0000". Any other code leaves
                // the screen as laid out and shows no message.
                if(info.getCode().equals("0000")){
                    bank_reflect.setText(info.getData().getBankName());
                    setBankImage(bank_image_reflect,info.getData().getBankNo());
                    number_reflect.setText(info.getData().getFee());
                    reflect_create_time.setText(info.getData().getDrawStartDate());
                    reflect_accept_time.setText(info.getData().getDrawStartDate());
                    reflect_to_bank_card.setText(info.getData().getWithdrawTo());
                    reflect_creat_time.setText(info.getData().getDrawStartDate());
                    // Status codes fall into three groups: "0", "1" and "2" get the in-progress
                    // timeline, "3" gets the success timeline, and "-1", "-2" and "-3" get the
                    // failure timeline. Any other status leaves the status views as laid out.
                    if(info.getData().getStatus().equals("0") || info.getData().getStatus().equals("1") || info.getData().getStatus().equals("2")){
                        status_reflect.setText("处理中");
                        status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_doing));
                        // The predicted date is only shown when it is non-empty. For example, a
                        // predictDate of "X" displays "预计X前", while an empty value leaves the
                        // result time untouched.
                        if(!TextUtils.isEmpty(info.getData().getPredictDate())){
                            reflect_result_time.setText("预计" + info.getData().getPredictDate() + "前");
                        }
                        // While in progress, the second timeline segment and the result icon use
                        // the pending look, and the reason row is hidden.
                        reflect_accept_line2.setBackgroundResource(R.color.reflect_text);
                        reflect_result_iv.setBackgroundResource(R.drawable.reflect_uncompleted);
                        reflect_result.setText("更新中...");
                        reflect_result.setTextColor(getResources().getColor(R.color.reflect_text));
                        reflect_fail_reason.setVisibility(View.GONE);
                    }else if(info.getData().getStatus().equals("3")){
                        status_reflect.setText("交易成功");
                        status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_success));
                        // On success the actual end date is preferred, and the predicted date is
                        // used when the end date is empty.
                        if(!TextUtils.isEmpty(info.getData().getDrawEndDate())) {
                            reflect_result_time.setText(info.getData().getDrawEndDate());
                        }else{
                            reflect_result_time.setText(info.getData().getPredictDate());
                        }
                        reflect_accept_line2.setBackgroundResource(R.color.allcolor);
                        reflect_result_iv.setBackgroundResource(R.drawable.reflect_completed);
                        reflect_result.setText("提现成功");
                        reflect_result.setTextColor(getResources().getColor(R.color.allcolor));
                        reflect_fail_reason.setVisibility(View.GONE);
                    }else if(info.getData().getStatus().equals("-1") || info.getData().getStatus().equals("-2") || info.getData().getStatus().equals("-3")){
                        status_reflect.setText("交易失败");
                        status_reflect.setTextColor(getResources().getColor(R.color.reflect_status_fail));
                        reflect_result_time.setText(info.getData().getDrawEndDate());
                        reflect_accept_line2.setBackgroundResource(R.color.allcolor);
                        reflect_result_iv.setBackgroundResource(R.drawable.reflect_fail);
                        reflect_result.setText("提现失败");
                        reflect_result.setTextColor(getResources().getColor(R.color.allcolor));
                        // Only this branch shows the reason row, so the tap handler can only be
                        // reached after reson has been set from a failed reply.
                        reflect_fail_reason.setVisibility(View.VISIBLE);
                        reson = info.getData().getWdFailureMsg();
                    }
                }
            }
        }, new ErrorAction(this){
            // ErrorAction's own handling runs first, then the wait dialog is closed.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

    }

    /**
     * Sets the view's background to the icon that matches the bank code string. Codes are tested
     * with equals one after another and the first match wins; an unknown code leaves the
     * background unchanged. For example, "305" fails the first six tests and selects
     * bank_cmb_normal.
     */
    public void setBankImage(View imageview, String bank){
        if(bank.equals("102")){
            imageview.setBackgroundResource(R.drawable.bank_icbc_normal);
        }else if(bank.equals("103")){
            imageview.setBackgroundResource(R.drawable.bank_abc_normal);
        }else if(bank.equals("105")){
            imageview.setBackgroundResource(R.drawable.bank_ccb_normal);
        }else if(bank.equals("308")){
            imageview.setBackgroundResource(R.drawable.bank_cmbzs_normal);
        }else if(bank.equals("301")){
            imageview.setBackgroundResource(R.drawable.bank_bc_normal);
        }else if(bank.equals("309")){
            imageview.setBackgroundResource(R.drawable.bank_cib_normal);
        }else if(bank.equals("305")){
            imageview.setBackgroundResource(R.drawable.bank_cmb_normal);
        }else if(bank.equals("303")){
            imageview.setBackgroundResource(R.drawable.bank_ceb_normal);
        }else if(bank.equals("310")){
            imageview.setBackgroundResource(R.drawable.bank_spdb_normal);
        }else if(bank.equals("306")){
            imageview.setBackgroundResource(R.drawable.bank_gdb_normal);
        }else if(bank.equals("104")){
            imageview.setBackgroundResource(R.drawable.bank_boc_normal);
        }else if(bank.equals("403")){
            imageview.setBackgroundResource(R.drawable.bank_psbc_normal);
        }else if(bank.equals("302")){
            imageview.setBackgroundResource(R.drawable.bank_zx_normal);
        }else if(bank.equals("304")){
            imageview.setBackgroundResource(R.drawable.bank_hb_normal);
        }else if(bank.equals("201")){
            imageview.setBackgroundResource(R.drawable.bank_cdb_normal);
        }else if(bank.equals("307")){
            imageview.setBackgroundResource(R.drawable.bank_pab_normal);
        }else if(bank.equals("202")){
            imageview.setBackgroundResource(R.drawable.bank_eibc_normal);
        }
    }
}
