/*
 * Collects and submits a bank card binding for the signed-in account. The user picks a bank from a
 * fixed list, picks a province and city from a bundled raw JSON city list, and types a branch name
 * and the card number twice. onCreate reads the account's user id, real name and ID card number,
 * shows the latter two masked, then calls init, which parses the city list and wires the spinners.
 * Choosing a province rebuilds the city spinner from that province's entry. Clicking one of the
 * three EditTexts swaps in its spinner and hides its arrow, and submit proceeds only once all
 * three arrows are hidden.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.JsonCityData;
import com.sylevo.cp365.caipiaodata.BankPhone;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.io.InputStream;

import rx.functions.Action1;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    // 选择银行名的下拉框
    @Bind(R.id.recharge_textview_bankname)
    Spinner banknamespinner;
    // 选择开户行所在的省或者直辖市的下拉框
    @Bind(R.id.recharge_spinner_wherebanksheng)
    Spinner bankshengspinner;
    // 选择开户行所在的市的下拉框
    @Bind(R.id.recharge_spinner_wherebankshi)
    Spinner bankshispinner;
    /**
     * Its text is sent to the server as the branch argument of doAddBankCard.
     */
    @Bind(R.id.recharge_textview_bankallname)
    EditText bankallnameedittext;
    /**
     * Card number sent on submit; it must equal the confirmation field below, compared as
     * untrimmed strings.
     */
    @Bind(R.id.recharge_textview_bankid)
    EditText bankidedittext;
    @Bind(R.id.recharge_textview_bankid_two)
    EditText bankidedittext_two;
    @Bind(R.id.recharge_edittext_bankname)
    EditText banknameEdittext;
    @Bind(R.id.recharge_edittext_wherebanksheng)
    EditText bankshengEdittext;
    @Bind(R.id.recharge_edittext_wherebankshi)
    EditText bankshiEdittext;
    Button back_btn;
    @Bind(R.id.submit_bound)
    Button submit_bound;
    @Bind(R.id.internet_textview_bankiphone)
    TextView bankphone;
    @Bind(R.id.bankarrow)
    ImageView bankarrow;
    @Bind(R.id.bankarrowsheng)
    ImageView bankarrowsheng;
    @Bind(R.id.bankarrowshi)
    ImageView bankarrowshi;
    @Bind(R.id.cardowner)
    TextView cardowner;
    @Bind(R.id.identity_card_number)
    TextView identity_card_number;

    /**
     * Set in onCreate and used as the Context for the alert dialogs built in onClick.
     */
    Context mContext;
    /**
     * Captured once in onCreate from the current account and reused unchanged for display and for
     * the submit request.
     */
    String muserid, mUserRealname, mUserID_Card;
    /**
     * Holds the code from getBankIdByPosition as a string; it stays null until the bank spinner
     * reports a selection.
     */
    String bankid;
    /**
     * Order matters: index i here is the spinner position that getBankIdByPosition maps to a code,
     * so inserting or reordering entries shifts every code after it.
     */
    String[] bn = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "国家开发银行", "中国进出口银行", "交通银行", "中信银行", "中国光大银行", "华夏银行",
            "中国民生银行", "广东发展银行", "平安银行", "招商银行", "兴业银行", "上海浦东发展银行", "中国邮政储蓄银行"};
    ArrayAdapter<String> spinneradapter;
    // 转换城市json的类
    ChinaCity cc;
    // 这个变量是进入界面后当spinner第一次加载时，使电话显示为空白时设定的
    boolean isfirst = true;
    /**
     * Filled in init with one name per cityList entry, so a position in this array is also an
     * index into cityList.
     */
    String[] sheng;
    String[] shi;
    /**
     * Last province position chosen; it indexes cityList when the city array is rebuilt.
     */
    int shengid;
    String province, city;
    /**
     * Starts as an empty instance and keeps it if reading or parsing in init throws before the
     * assignment.
     */
    JsonCityData cityData = new JsonCityData();
    ArrayAdapter<String> shengspinneradapter;
    ArrayAdapter<String> shispinneradapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbankcard);
        ButterKnife.bind(this);
        mContext = this;
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        mUserRealname = CaiboApp.getInstance().getCurrentAccount().trueName;
        mUserID_Card = CaiboApp.getInstance().getCurrentAccount().userIdCardNo;
        init();
        // Shows masked copies; the unmasked values are still what doAddBankCard sends.
        cardowner.setText(SetBaoMiName(mUserRealname));
        identity_card_number.setText(SetBaoMiCard(mUserID_Card));
    }

    /**
     * Keeps only the first character and appends two asterisks whatever the length, so "ABCDE"
     * becomes "A**". A one-character or empty string is returned as is.
     */
    public String SetBaoMiName(String str) {
        String name = "";
        if (str.length() >= 2) {
            name = str.substring(0, 1) + "**";
        } else {
            name = str;
        }

        return name;
    }

    /**
     * For 8 or more characters it keeps the first two and last four around twelve asterisks, e.g.
     * "ABCDEFGHIJ" becomes "AB************GHIJ". Shorter strings are returned unmasked.
     */
    public String SetBaoMiCard(String str) {
        String idcard = "";
        if (str.length() >= 8) {
            idcard = str.substring(0, 2) + "************" + str.substring(str.length() - 4);
        } else {
            idcard = str;
        }

        return idcard;
    }

    public void init() {

        banknameEdittext.setOnClickListener(this);
        bankshengEdittext.setOnClickListener(this);
        bankshiEdittext.setOnClickListener(this);
        bankphone.setOnClickListener(this);
        submit_bound.setOnClickListener(this);

        // Everything from parsing to listener setup sits in one try block. If anything throws, the
        // exception is only printed and the remaining adapter and listener setup in the block is
        // skipped.
        Gson gson = new Gson();
        InputStream mInputStream = getResources().openRawResource(R.raw.citylist);
        try {

            cityData = gson.fromJson(StringUtil.readTextFromStream(mInputStream), JsonCityData.class);

            // Sized to the city list so each province keeps its cityList index.
            sheng = new String[cityData.getCityList().size()];

            for (int i = 0; i < cityData.getCityList().size(); i++) {
                sheng[i] = cityData.getCityList().get(i).getProvinceName();
            }

            spinneradapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, bn);
            spinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shengspinneradapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, sheng);
            shengspinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The bank adapter is built from bn in array order, which keeps spinner positions
            // aligned with getBankIdByPosition.
            banknamespinner.setAdapter(spinneradapter);
            bankshengspinner.setAdapter(shengspinneradapter);
            // 设置监听器
            banknamespinner.setOnItemSelectedListener(new SpinnerListener());
            // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
            // normally.
            banknamespinner.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            bankshengspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // The position comes from the province adapter, whose order matches cityList,
                    // so it indexes that list directly.
                    shengid = position;

                    shi = new String[cityData.getCityList().get(shengid).getCityName().size()];
                    for (int i = 0; i < cityData.getCityList().get(shengid).getCityName().size(); i++) {
                        shi[i] = cityData.getCityList().get(shengid).getCityName().get(i);
                    }
                    // A new adapter is set on each province change, so the city spinner restarts
                    // at the first city of the newly chosen province.
                    shispinneradapter = new ArrayAdapter<String>(
                            AddBankCardActivity.this,
                            R.layout.simple_spinner_item, shi);
                    shispinneradapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bankshispinner.setAdapter(shispinneradapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a bank spinner position to the code sent as bankid and used for the phone lookup.
     * Positions 0 to 16 match the 17 entries of bn; any other position yields -1.
     */
    private int getBankIdByPosition(int position) {
        switch (position) {
            case 0:
                return 102;
            case 1:
                return 103;
            case 2:
                return 104;
            case 3:
                return 105;
            case 4:
                return 201;
            case 5:
                return 202;
            case 6:
                return 301;
            case 7:
                return 302;
            case 8:
                return 303;
            case 9:
                return 304;
            case 10:
                return 305;
            case 11:
                return 306;
            case 12:
                return 307;
            case 13:
                return 308;
            case 14:
                return 309;
            case 15:
                return 310;
            case 16:
                return 403;
        }
        return -1;
    }

    class SpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View arg1,
                                   int position, long arg3) {
            bankid = String.valueOf(getBankIdByPosition(position));

            // A Spinner reports its initial selection once it is laid out, so the first callback
            // clears the phone text instead of showing a number. Every later change shows the
            // BankPhone lookup for the selected bank.
            if (isfirst) {
                bankphone.setText("");
            } else {
                bankphone.setText(BankPhone.GetBankPhone(getBankIdByPosition(position)));
            }
            isfirst = false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    @Override
    public void onClick(View v) {
        if (v.equals(submit_bound)) {// 提交绑定按钮
            // A hidden arrow means its placeholder has been clicked and the spinner shown. The
            // trim checks treat whitespace-only text as empty.
            if (bankarrow.getVisibility() != View.VISIBLE
                    && bankarrowsheng.getVisibility() != View.VISIBLE
                    && bankarrowshi.getVisibility() != View.VISIBLE
                    && !bankallnameedittext.getText().toString().trim().equals("")
                    && !bankidedittext.getText().toString().trim().equals("")
                    && !bankidedittext_two.getText().toString().trim().equals("")) {
                if (bankshengspinner.getVisibility() == View.GONE) {// 如果是输入开户行所在的省或市，bankshengspinner.getVisibility()==View.GONE
                    province = bankshengEdittext.getText().toString();
                } else {// 不是手动输入的省,而是通过下拉框来选择的省
                    province = bankshengspinner.getSelectedItem().toString();
                }
                // Same rule as for the province: a GONE spinner means the city is taken from the
                // EditText.
                if (bankshispinner.getVisibility() == View.GONE) {
                    city = bankshiEdittext.getText().toString();
                } else {
                    city = bankshispinner.getSelectedItem().toString();
                }
                // Compared without trimming, so "123" and "123 " count as different and raise the
                // mismatch dialog.
                if (bankidedittext.getText().toString().equals(bankidedittext_two.getText().toString())) {
                    // The branch and card text are passed untrimmed, together with the unmasked
                    // name and ID number.
                    doAddBankCard(muserid, mUserRealname, mUserID_Card, bankid, bankallnameedittext.getText().toString(),
                            bankidedittext.getText().toString(), province, city);
                } else {
                    AlarmDialog dialog = new AlarmDialog(mContext,
                            2, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            return true;
                        }
                    }, "提示", "两次银行卡号输入不一致");
                    dialog.show();
                }
            } else {
                AlarmDialog dialog = new AlarmDialog(mContext,
                        2, new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        return true;
                    }
                }, "提示", "请填写完整的信息");
                dialog.show();
            }

        } else if (v.equals(bankphone)) {// 银行的电话
            // Dials only when the text is non-empty, so nothing happens while the first-selection
            // blanking is in effect. ACTION_CALL also needs the CALL_PHONE permission.
            String phonenum = bankphone.getText().toString();
            // 用intent启动拨打电话
            if (!TextUtils.isEmpty(phonenum)) {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phonenum));
                startActivity(intent);
            }
        } else if (v.equals(back_btn)) {// 返回按钮
            finish();
        }else if (v.equals(banknameEdittext)) {
            // performClick opens the dropdown before the spinner is made visible in place of the
            // placeholder.
            banknamespinner.performClick();
            banknamespinner.setVisibility(View.VISIBLE);
            banknameEdittext.setVisibility(View.GONE);
            // This fixed text stays until a different bank is chosen, because reselecting the
            // current position does not fire onItemSelected.
            bankphone.setText("95588");
            bankarrow.setVisibility(View.GONE);
        } else if (v.equals(bankshengEdittext)) {
            // Same swap as for the bank name: once the arrow is hidden, the province counts as
            // chosen by the submit check.
            bankshengspinner.performClick();
            bankshengspinner.setVisibility(View.VISIBLE);
            bankshengEdittext.setVisibility(View.GONE);
            bankarrowsheng.setVisibility(View.GONE);
        } else if (v.equals(bankshiEdittext)) {
            bankshispinner.performClick();
            bankshispinner.setVisibility(View.VISIBLE);
            bankshiEdittext.setVisibility(View.GONE);
            bankarrowshi.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog, then sends all eight values through mAppClient. Both the success
     * and error handlers close the dialog. Only code "0000" counts as success; it shows a toast
     * and finishes the activity. Any other code shows a failure toast and keeps the form open for
     * another try.
     */
    public void doAddBankCard(String user_id, String user_name, String idno, String bankid
            , String branch, String bankcard, String provincename, String cityname) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getAddBankCard(user_id, user_name, idno, bankid
                , branch, bankcard, provincename, cityname)
                , new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData info) {
                closeDialog();
                if (info.code.equals("0000")) {
                    showToast("添加银行卡成功");
                    finish();
                } else {
                    showToast("添加失败");
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable e) {
                // The ErrorAction base handling runs first, then the progress dialog is closed so
                // the form becomes usable again.
                super.call(e);
                closeDialog();
            }
        });
    }

}
