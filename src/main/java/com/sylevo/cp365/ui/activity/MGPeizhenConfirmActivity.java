/*
 * Confirms when an order's hospital visit will happen and submits it. The user picks a date in a
 * separate screen started for a result, and the returned value is shown and stored in the view
 * model. The user then taps one of three slot labels, whole day, morning or afternoon, and that
 * label text is stored as the service time. Submitting requires a non-empty date label and a
 * confirmation dialog. The screen closes only when the view model reports RS_NOERROR.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.viewmodel.EGetdataResult;
import com.sylevo.cp365.ui.viewmodel.IGetDataCallback;
import com.sylevo.cp365.ui.viewmodel.MGPeizhenConfirmViewModel;

public class MGPeizhenConfirmActivity extends BaseActivity {

    /**
     * Holds the order id, date and time slot that submit sends; it is created in onCreate only
     * when getIntent returns non-null, and every handler below dereferences it.
     */
    private MGPeizhenConfirmViewModel viewModel;
    /**
     * Request code that onActivityResult matches to recognise the date picker's answer.
     */
    private static final int REQEST_CODE_TIME = 1000;
    @Bind(R.id.select_date_value)
    TextView tvSelectedDate;

    @OnClick(R.id.select_date)
    protected void onSelectDate() {
        String titletv = "就诊时间";
        Intent intent =
                AppointmentTimeSelectActivity.getIntent(this,5,titletv);
        // The chosen date comes back asynchronously through onActivityResult, not as a return
        // value here.
        startActivityForResult(intent, REQEST_CODE_TIME);
        overridePendingTransition(R.anim.trans_downtoup, R.anim.trans_uptodown);
    }

    @Bind(R.id.bg_all_day)
    ImageView imAllDay;
    @Bind(R.id.tv_all_day)
    TextView tvAllDay;

    /**
     * Each of the three slot handlers gives its own image and text the checked drawable and white
     * colour, and gives the other two the unchecked drawable and black_87. Together they keep
     * exactly one slot highlighted, and the label passed to setServiceTime always matches the
     * highlighted slot.
     */
    @OnClick(R.id.tv_all_day)
    protected void selectAllDay() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.white));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.black_87));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.black_87));

        viewModel.setServiceTime("全天");
    }

    @Bind(R.id.bg_morning)
    ImageView imMorning;
    @Bind(R.id.tv_morning)
    TextView tvMorning;

    @OnClick(R.id.tv_morning)
    protected void selectMorning() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_87));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.white));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.black_87));

        viewModel.setServiceTime("上午");
    }

    @Bind(R.id.bg_afternoon)
    ImageView imAfternoon;
    @Bind(R.id.tv_afternoon)
    TextView tvAfternoon;

    @OnClick(R.id.tv_afternoon)
    protected void selectAfternoon() {
        imAllDay.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvAllDay.setTextColor(getResources().getColor(R.color.black_87));

        imMorning.setImageDrawable(getResources().getDrawable(R.drawable.bg_un_checked));
        tvMorning.setTextColor(getResources().getColor(R.color.black_87));

        imAfternoon.setImageDrawable(getResources().getDrawable(R.drawable.bg_checked));
        tvAfternoon.setTextColor(getResources().getColor(R.color.white));

        viewModel.setServiceTime("下午");
    }

    @OnClick(R.id.submit)
    protected void submit() {
        String selectedDate = tvSelectedDate.getText().toString();
        // The label stays empty until a date returns, because onActivityResult always writes it
        // with the "日期:" prefix, so any chosen date passes this check.
        if(TextUtils.isEmpty(tvSelectedDate.getText().toString())){
            showToast("请选择具体时间!");
            return;
        }else{
            // Nothing is submitted until the positive button is pressed; the negative listener is
            // empty, so cancelling only closes the dialog.
            AlertDialog alert =new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("选择的挂号时间是确定挂号的具体时间，用户会在该天去医院就诊，请务必完成服务。")
                    .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any result other than RS_NOERROR is not handled here, so the screen
                            // stays open with no toast from this callback.
                            viewModel.submit(MGPeizhenConfirmActivity.this,new IGetDataCallback() {
                                @Override
                                public void onGetData(EGetdataResult result, Throwable tr) {
                                    if(result==EGetdataResult.RS_NOERROR){
                                        Toast.makeText(MGPeizhenConfirmActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            });
                        }
                    })
                    .create();
            alert.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves both the label and the view model
        // unchanged.
        if(requestCode==REQEST_CODE_TIME&&resultCode==RESULT_OK){
            // Dashes become spaces, so a value shaped "a-b-c" becomes "a b c". The same spaced
            // text goes to the label, with the prefix added, and to setServiceDate without it.
            String tempSDate = data.getStringExtra("time").replace("-"," ");
            tvSelectedDate.setText("日期:"+tempSDate);
            viewModel.setServiceDate(tempSDate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgpeizhen_confirm);
        getSupportActionBar().setTitle("就诊时间确认");
        tvSelectedDate.setText("");
        // Binding fills the @Bind fields from the layout set just above, so it must run after
        // setContentView.
        ButterKnife.bind(this);
        Intent i = getIntent();
        if(i!=null) {
            // The order id comes from the "orderId" extra, and the service time starts as an empty
            // string until a slot is tapped.
            viewModel = new MGPeizhenConfirmViewModel(i.getStringExtra("orderId"));
            viewModel.setServiceTime("");
        }
    }

}
