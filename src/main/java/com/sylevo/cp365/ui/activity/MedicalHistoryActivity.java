/*
 * Shows medical history questions, each with single-choice answers and a free-text answer, and
 * returns the answered list to the caller. onCreate reads the "type" and "title" extras. initData
 * then either reuses a PatientArchivesSelectData passed in as "listData" or fetches one for that
 * type. The adapter writes straight into mData: a radio choice stores its index in answerSelect,
 * and each text change stores the text in answerCont. complete() sends that same mData back as
 * "listData" with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.customview.CCEditText;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * 病史询问
 */

public class MedicalHistoryActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    private String type = "";
    private String title = "";
    /**
     * mData is shared by the adapter and complete(). The adapter assumes it is set, and initData
     * assigns it before installing any adapter.
     */
    PatientArchivesSelectData mData;
    MedicalHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_history);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        initData(type);
    }


    @OnClick(R.id.ok_btn)
    public void complete() {
        Intent intent = new Intent();
        intent.putExtra("listData", mData);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData(String type) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // When the caller passes back a list answered earlier, it is shown as is and no request is
        // made, so previous answers reappear. Otherwise the questions for this type are fetched.
        if (getIntent().getSerializableExtra("listData") != null) {
            mData = (PatientArchivesSelectData) getIntent().getSerializableExtra("listData");
            mAdapter = new MedicalHistoryAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            bindObservable(mAppClient.getPatientArchivesSelect(type), new Action1<PatientArchivesSelectData>() {
                        @Override
                        public void call(PatientArchivesSelectData patientArchivesSelectData) {
                            // mData is stored whatever the code is, but the adapter is only
                            // installed when the code equals "0000". Any other code leaves the
                            // list empty.
                            mData = patientArchivesSelectData;
                            if (patientArchivesSelectData.getCode().equals("0000")) {
                                mAdapter = new MedicalHistoryAdapter();
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable e) {
                            super.call(e);

                        }
                    });
        }
    }


    class MedicalHistoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.medical_history_name_tv)
        TextView tvName;
        @Bind(R.id.medical_history_rg)
        RadioGroup mGroup;
        @Bind(R.id.medical_history_et)
        CCEditText etContent;
        /**
         * Holds the watcher last attached to etContent so it can be removed on rebind. Without
         * this, a recycled row would keep writing into the item it showed before.
         */
        TextWatcher textWatcher;

        public MedicalHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MedicalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_medical_history, parent, false);
            return new MedicalHistoryHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder rholder, final int position) {
            MedicalHistoryHolder holder = (MedicalHistoryHolder) rholder;
            holder.tvName.setText(mData.getData().get(position).getSubject());
            holder.etContent.setHint(mData.getData().get(position).getDefaultCont());
            // The old watcher is removed before setText because setText fires onTextChanged. If it
            // stayed, it would copy this row's saved answer into the item the view showed before.
            if (holder.textWatcher != null) {
                holder.etContent.removeTextChangedListener(holder.textWatcher);
            }
            holder.etContent.setText(mData.getData().get(position).getAnswerCont());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every button except the last gets a 20-pixel right margin, which spaces the choices
            // without leaving trailing space after the final one.
            layoutParams.setMargins(0, 0, 20, 0);

            // The listener is cleared before the buttons are rebuilt and the saved choice is
            // re-checked. This way neither step writes into the previous item through the old
            // listener.
            holder.mGroup.setOnCheckedChangeListener(null);
            holder.mGroup.removeAllViews();
            if (mData.getData().get(position).getSelect().size() > 0) {
                for (int i = 0; i < mData.getData().get(position).getSelect().size(); i++) {
                    RadioButton tempButton = new RadioButton(MedicalHistoryActivity.this);
                    tempButton.setBackgroundResource(R.color.white);
                    tempButton.setButtonDrawable(R.drawable.radio_check);
                    tempButton.setPadding(10, 0, 0, 0);
                    tempButton.setText(mData.getData().get(position).getSelect().get(i));
                    // The tag holds the choice index, and that index is what gets saved as the
                    // answer, not the button text.
                    tempButton.setTag(i);
                    if (i != mData.getData().get(position).getSelect().size() - 1)
                        holder.mGroup.addView(tempButton, layoutParams);
                    else
                        holder.mGroup.addView(tempButton);

                    // answerSelect holds the chosen index as a string. With three choices and
                    // answerSelect "2", only the third button is checked. An empty answerSelect
                    // checks none.
                    if (!TextUtils.isEmpty(mData.getData().get(position).getAnswerSelect()) && Integer.parseInt(mData.getData().get(position).getAnswerSelect()) == i) {
                        tempButton.setChecked(true);
                    }
                }
            }
            holder.mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The buttons carry no ids of their own; RadioGroup gives each one an id when
                    // it is added. That id is looked up here to read back the index tag, so
                    // tapping the first button stores "0".
                    RadioButton tempButton = (RadioButton) findViewById(checkedId);
                    mData.getData().get(position).setAnswerSelect(tempButton.getTag() + "");
                }
            });
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each text change overwrites answerCont with the whole current text.
                    mData.getData().get(position).setAnswerCont(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.etContent.addTextChangedListener(holder.textWatcher);
        }

        @Override
        public int getItemCount() {
            return mData.getData().size();
        }

    }

}
