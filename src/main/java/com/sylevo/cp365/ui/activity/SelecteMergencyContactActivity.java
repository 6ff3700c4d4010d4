/*
 * Edits an emergency contact. A caller launches it with getSelectEmergencyIntent, passing the
 * current name and phone, and onCreate puts them into the two inputs. save checks the trimmed
 * inputs and, when both pass, sends them back under the same keys that brought them in.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;

/**
 * Entry of the emergency contact's name and mobile, prefilled with the current ones. Saving
 * returns RESULT_OK with "name" and "phone".
 */
public class SelecteMergencyContactActivity extends BaseActivity {
    private static final String KEY_NAME = "name";
    private static final String KEY_PHONE = "phone";

    @Bind(R.id.emergency_name_et)
    EditText nameEt;
    @Bind(R.id.emergency_phone_et)
    EditText phoneEt;

    public static Intent getSelectEmergencyIntent(FragmentActivity activity, String name, String phone) {
        Intent intent = new Intent(activity, SelecteMergencyContactActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_PHONE, phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecte_mergency_contact);
        getSupportActionBar().setTitle("紧急联系人");
        // A missing extra comes back as null, which setText shows as an empty field.
        nameEt.setText(getIntent().getStringExtra(KEY_NAME));
        phoneEt.setText(getIntent().getStringExtra(KEY_PHONE));
    }

    @OnClick(R.id.emergency_save_btn)
    void save() {
        // Trimming first means a name of only spaces counts as missing, and the reply never
        // carries spaces at either end.
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // The name is checked before the phone, so when both are wrong only the name toast shows;
        // the screen stays open and returns nothing until both pass.
        if (StringUtil.checkNull(name)) {
            showToast("请输入紧急联系人姓名");
        } else if (!StringUtil.verifyPhone(phone)) {
            showToast("请输入正确的手机号");
        } else {
            Intent data = new Intent();
            data.putExtra(KEY_NAME, name);
            data.putExtra(KEY_PHONE, phone);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
