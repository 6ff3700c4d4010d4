package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.events.AddHospitaleEvent;
import com.sylevo.cp365.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * Adds a hospital the list lacks: its name is typed, or a place is picked on BaiduMapActivity. The
 * search screen that opens this one has already finished, so the hospital goes back to the
 * practice-info forms as an AddHospitaleEvent. Like the search screens' map results, the id is
 * name + "_" + uid (uid "" when there is none).
 */
public class SearchHosAddHospitalActivity extends BaseActivity {
    private static final int REQUEST_CODE_MAP = 1;

    @Bind(R.id.add_hospital_name_et)
    EditText nameEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hos_add_hospital);
        getSupportActionBar().setTitle("添加医院");
    }

    @OnClick(R.id.add_hospital_map_tv)
    void pickOnMap() {
        startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE_MAP);
    }

    @OnClick(R.id.add_hospital_confirm_btn)
    void confirm() {
        String name = nameEt.getText().toString().trim();
        if (StringUtil.checkNull(name)) {
            showToast("请输入医院名称");
        } else {
            addHospital(name, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name") == null ? "" : data.getStringExtra("name");
            String uid = data.getStringExtra("uid") == null ? "" : data.getStringExtra("uid");
            addHospital(name, uid);
        }
    }

    private void addHospital(String name, String uid) {
        EventBus.getDefault().post(new AddHospitaleEvent(name, name + "_" + uid));
        setResult(RESULT_OK);
        finish();
    }
}
