/*
 * Shows a nursing report form for a patient, either blank for filling in or loaded from a saved
 * report for reading. The intent decides the mode: with a reportId, the saved report is fetched,
 * parsed from its JSON content and shown with inputs disabled; without one, the empty template is
 * fetched and the inputs stay editable. Both paths flatten the sections into mDataList by putting
 * a synthetic title row before each section's items. The nested adapter renders and edits that
 * flat list directly. saveData regroups the list into sections, serialises them with Gson and
 * uploads them, and closes the screen when the server returns code "0000".
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.PatientNurseReportData;
import com.sylevo.cp365.caibodata.PatientNurseReportDataData;
import com.sylevo.cp365.caibodata.PatientNurseUpReportDataData;
import com.sylevo.cp365.customview.CCRadioGroup;
import com.sylevo.cp365.customview.CiciFullyLinearLayoutManager;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 护理报告
 */
public class NursingReportActivity extends BaseActivity {
    public static final String TAG = LogUtils.makeLogTag(NursingReportActivity.class);
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    NursingReportAdapter mAdapter;
    @Bind(R.id.name_tv)
    TextView tvPatientName;
    @Bind(R.id.sex_tv)
    TextView tvPatientSex;
    @Bind(R.id.age_tv)
    TextView tvPatientAge;
    @Bind(R.id.write_person_tv)
    TextView tvWritePerson;
    @Bind(R.id.bottom_btn_ll)
    LinearLayout llBottomBtn;
    /**
     * mList holds the sections as received; mDataList is the flat row list that the adapter reads
     * and its holders write answers into.
     */
    private ArrayList<PatientNurseReportDataData.DataBean> mList = new ArrayList<>();
    /**
     * Holds the loaded form; saveData copies its code and message into the upload.
     */
    private PatientNurseReportDataData mData = new PatientNurseReportDataData();
    private ArrayList<PatientNurseReportDataData.DataBean.ContentBean> mDataList = new ArrayList<>();

    /**
     * With these empty defaults, the later TextUtils.isEmpty(reportId) checks choose editing mode
     * unless the intent supplies a reportId.
     */
    private String patientId = "";
    private String muserId = "";
    private String orderId = "";
    private String archivesId = "";
    private String signName = "";
    private String reportCont = "";
    private String docId = "";
    private String patientName = "";
    private String patientSex = "";
    private String patientAge = "";
    private String reportId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initIntent, which writes to the bound views. initIntent
        // must run before initData, because initData branches on reportId.
        setContentView(R.layout.activity_nursing_report);
        // The current account's user id is sent with the save request.
        muserId = CaiboApp.getInstance().getCurrentAccount().userId;
        initIntent();
        initData();
    }

    /**
     * A reportId means read-only viewing with the save bar hidden. Without one, the report is new:
     * the patient, archive, doctor, order and signer values are read for the upload, and the
     * signer is shown at once. In viewing mode the signer is shown only after loading.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("reportId")) {
            reportId = intent.getStringExtra("reportId");
            llBottomBtn.setVisibility(View.GONE);
        } else {
            llBottomBtn.setVisibility(View.VISIBLE);
            patientId = intent.getStringExtra("patientId");
            archivesId = intent.getStringExtra("archivesId");
            signName = intent.getStringExtra("signName");
            docId = intent.getStringExtra("docId");
            orderId = intent.getStringExtra("orderId");
            tvWritePerson.setText(signName);
        }
        // Patient name, sex and age are read in both modes and shown with fixed label prefixes.
        patientName = getIntent().getStringExtra("patientName");
        patientSex = getIntent().getStringExtra("patientSex");
        patientAge = getIntent().getStringExtra("patientAge");
        tvPatientName.setText("姓名：" + patientName);
        tvPatientSex.setText("性别：" + patientSex);
        tvPatientAge.setText("年龄：" + patientAge + "岁");
    }

    /**
     * Rebuilds the nested upload structure from the flat list. A row whose type contains
     * "androidTitle" opens a new section with a fresh item list, and each following row is copied
     * field by field into that list. For example, rows [title A, x, y, title B, z] yield sections
     * A:[x, y] and B:[z]. The result is serialised to JSON and sent as reportCont.
     */
    @OnClick(R.id.save_data_btn)
    public void saveData() {
        uploadData = new PatientNurseUpReportDataData();
        uploadData.setCode(mData.getCode());
        uploadData.setMessage(mData.getMessage());
        uploadDataList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getType().contains("androidTitle")) {
                int titleSize = Integer.parseInt(mDataList.get(i).getType().replace("androidTitle", ""));
                // A new list is needed for each section because the section object keeps a
                // reference to it; reusing one list would give every section the same items.
                uploadItemDataList = new ArrayList<>();
                // 每次都是新的内存地址，不要去用addall
                uploadContentData = new PatientNurseUpReportDataData.DataBean();
                uploadContentData.setTitle(mDataList.get(i).getAndroidTitle());
                uploadContentData.setContent(uploadItemDataList);
                uploadDataList.add(uploadContentData);
                uploadData.setData(uploadDataList);
            } else {
                // Each item row carries the answers that the holders wrote back into mDataList:
                // answerCont from text inputs and answerSelect from the chosen radio index.
                uploadItemData = new PatientNurseUpReportDataData.DataBean.ContentBean();
                uploadItemData.setSubject(mDataList.get(i).getSubject());
                uploadItemData.setAnswerCont(mDataList.get(i).getAnswerCont());
                uploadItemData.setAnswerSelect(mDataList.get(i).getAnswerSelect());
                uploadItemData.setDefaultCont(mDataList.get(i).getDefaultCont());
                uploadItemData.setType(mDataList.get(i).getType());
                uploadItemData.setUnit(mDataList.get(i).getUnit());
                uploadItemData.setSelect(mDataList.get(i).getSelect());
                uploadItemData.setLimit(mDataList.get(i).getLimit());
                uploadItemData.setLimitType(mDataList.get(i).getLimitType());
                uploadItemDataList.add(uploadItemData);
            }
        }
        reportCont = gson.toJson(uploadData);
        // The request sends the intent's ids, the user id, the signer and the serialised report.
        // On a response code of "0000" the screen returns RESULT_OK to its caller and closes; any
        // other code leaves it open. Errors go to ErrorAction, whose behaviour this override only
        // passes through.
        bindObservable(mAppClient.savePatientNurseReport(patientId, muserId, orderId, archivesId, docId, signName, reportCont), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Working state for saveData: each call recreates uploadData, clears uploadDataList and
     * replaces uploadItemDataList per section, so these fields carry values only between
     * iterations of one save.
     */
    PatientNurseUpReportDataData uploadData;
    PatientNurseUpReportDataData.DataBean.ContentBean uploadItemData;
    PatientNurseUpReportDataData.DataBean uploadContentData = new PatientNurseUpReportDataData.DataBean();
    List<PatientNurseUpReportDataData.DataBean.ContentBean> uploadItemDataList = new ArrayList<>();
    List<PatientNurseUpReportDataData.DataBean> uploadDataList = new ArrayList<>();

    /**
     * One Gson instance serves both for parsing the saved report and for serialising the upload.
     */
    Gson gson = new Gson();

    private void initData() {
        // A loading dialog is shown before either request, and each success callback closes it
        // first.
        showDialog("正在加载，请稍后...");
        if (!TextUtils.isEmpty(reportId)) {
            // Each mode sets its own layout manager before the adapter is attached.
            mRecyclerView.setLayoutManager(new CiciFullyLinearLayoutManager(this));
            bindObservable(mAppClient.getPatientNurseReport(reportId), new Action1<PatientNurseReportData>() {
                        @Override
                        public void call(PatientNurseReportData patientNurseReportData) {
                            closeDialog();
                            //关闭加载框
                            mList.clear();
                            if (patientNurseReportData.getCode().equals("0000")) {
                                // A saved report stores the whole form as a JSON string in
                                // reportCont. It is parsed with a TypeToken into the same type
                                // that the blank template uses, so both modes share the flattening
                                // and the adapter.
                                mData = gson.fromJson(patientNurseReportData.getData().getReportCont(), new TypeToken<PatientNurseReportDataData>() {
                                }.getType());
                                mList.addAll(mData.getData());
                                int mDataSize = mList.size();
                                // Each section contributes a title row, whose type is
                                // "androidTitle" followed by the section's item count, and then
                                // its items. For sections with 2 and 3 items, mDataList becomes
                                // [androidTitle2, i1, i2, androidTitle3, j1, j2, j3], which is
                                // seven rows.
                                for (int i = 0; i < mDataSize; i++) {
                                    PatientNurseReportDataData.DataBean.ContentBean tempData = new PatientNurseReportDataData.DataBean.ContentBean();
                                    tempData.setType("androidTitle" + mList.get(i).getContent().size());
                                    tempData.setAndroidTitle(mList.get(i).getTitle());
                                    mDataList.add(tempData);
                                    mDataList.addAll(mList.get(i).getContent());
                                    // The signer name comes from the response, not the section, so
                                    // every pass sets the same value; a report with no sections
                                    // leaves the label untouched.
                                    signName = patientNurseReportData.getData().getSignName();
                                    tvWritePerson.setText(signName);
                                }
                                // The adapter is created and attached only after mDataList is
                                // complete, because its count and row types read that list
                                // directly.
                                mAdapter = new NursingReportAdapter(NursingReportActivity.this);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
        } else {
            mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
            bindObservable(mAppClient.getPatientNurseReportData(), new Action1<PatientNurseReportDataData>() {
                @Override
                public void call(PatientNurseReportDataData patientNurseReportDataData) {
                    closeDialog();
                    //关闭加载框
                    mDataList.clear();
                    if (patientNurseReportDataData.getCode().equals("0000")) {
                        // The template response itself is kept, so saveData can copy its code and
                        // message.
                        mData = patientNurseReportDataData;
                        mList.addAll(patientNurseReportDataData.getData());
                        int mDataSize = mList.size();
                        for (int i = 0; i < mDataSize; i++) {
                            PatientNurseReportDataData.DataBean.ContentBean tempData = new PatientNurseReportDataData.DataBean.ContentBean();
                            tempData.setType("androidTitle" + mList.get(i).getContent().size());
                            tempData.setAndroidTitle(mList.get(i).getTitle());
                            mDataList.add(tempData);
                            mDataList.addAll(mList.get(i).getContent());
                        }
                        mAdapter = new NursingReportAdapter(NursingReportActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            },
            new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }

    /**
     * Renders mDataList as four kinds of rows. getItemViewType returns the position, so
     * onCreateViewHolder receives a position and maps it through getItemType to a layout and
     * holder class. The holders then read from and write to mDataList by index.
     */
    public class NursingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Row kind ids used only inside onCreateViewHolder's switch; they are never returned to
         * RecyclerView as view types.
         */
        public static final int TYPE_SERVICELIST = 0xFF01;
        public static final int TYPE_THREESERVICELIST = 0xFF02;
        public static final int TYPE_TITLE = 0xFF04;
        public static final int TYPE_HOTSERVICELIST = 0xFF03;
        Context context;

        public NursingReportAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType carries a position here, so it is used as an index into mDataList.
            int type = getItemType(viewType);
            // getItemType assigns one of the four cases on every branch, so the switch always sets
            // holder.
            RecyclerView.ViewHolder holder = null;
            switch (type) {
                case TYPE_SERVICELIST:
                    holder = new HolderTypeService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_blanks, parent, false));
                    break;
                case TYPE_HOTSERVICELIST:
                    holder = new HolderTypeHotService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_input, parent, false));
                    break;
                case TYPE_THREESERVICELIST:
                    holder = new HolderTypeThreeService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_choice, parent, false));
                    break;
                case TYPE_TITLE:
                    holder = new HolderTypeTitleService(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_nursing_report_title, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch goes by holder class rather than view type, so each bind helper receives
            // the holder kind created for that row.
            if (holder instanceof HolderTypeService) {
                bindTypeService((HolderTypeService) holder, position);
            } else if (holder instanceof HolderTypeThreeService) {
                bindTypeThreeService((HolderTypeThreeService) holder, position);
            } else if (holder instanceof HolderTypeTitleService) {
                bindTypeTitleService((HolderTypeTitleService) holder, position);
            } else if (holder instanceof HolderTypeHotService) {
                bindTypeHotService((HolderTypeHotService) holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so RecyclerView reuses a
            // holder only for the same position. The holders' dataIndex checks rely on this to
            // skip rebuilding.
            return position;
        }

        /**
         * Maps a row's type string to a row kind: any type containing "androidTitle" is a title,
         * "1" a fill-in row, "5" a free-text row, and "2", "3", "4" or anything else a choice row.
         * For example, "androidTitle3" gives TYPE_TITLE and "7" gives TYPE_THREESERVICELIST.
         */
        public int getItemType(int position) {
            int result = 0;
            if (mDataList.get(position).getType().contains("androidTitle")) {
                result = TYPE_TITLE;
            } else if (mDataList.get(position).getType().equals("1")) {
                result = TYPE_SERVICELIST;
            } else if (mDataList.get(position).getType().equals("5")) {
                result = TYPE_HOTSERVICELIST;
            } else if (mDataList.get(position).getType().equals("2") || mDataList.get(position).getType().equals("3") || mDataList.get(position).getType().equals("4")) {
                result = TYPE_THREESERVICELIST;
            }else {
                result = TYPE_THREESERVICELIST;
            }
            return result;
        }

        private void bindTypeService(HolderTypeService holder, int position) {
            holder.setData(position);
        }

        private void bindTypeThreeService(HolderTypeThreeService holder, int position) {
            holder.setData(position);
        }

        private void bindTypeTitleService(HolderTypeTitleService holder, int position) {
            // Title rows only show the section name that initData stored in androidTitle.
            holder.tvBigTitle.setText(mDataList.get(position).getAndroidTitle());
        }

        private void bindTypeHotService(HolderTypeHotService holder, int position) {
            holder.setData(position);
        }

        /**
         * Fill-in row with a label, an input and a unit. It listens to its own input and writes
         * every change back to answerCont of the row at dataIndex; this is how typed values reach
         * saveData.
         */
        public class HolderTypeService extends RecyclerView.ViewHolder implements TextWatcher {
            @Bind(R.id.name_tv)
            TextView tvName;
            @Bind(R.id.value_et)
            EditText etValue;
            @Bind(R.id.unit_tv)
            TextView tvUnit;
            /**
             * Index of the row this holder currently shows; afterTextChanged writes to that row.
             */
            private int dataIndex;

            public HolderTypeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                etValue.addTextChangedListener(this);
            }

            public void setData(int position) {
                // The setup runs only when the position changes, so binding the same row again
                // does not overwrite what the user typed.
                if (dataIndex != position) {
                    dataIndex = position;
                    tvName.setText(mDataList.get(position).getSubject());
                    tvUnit.setText(mDataList.get(position).getUnit());
                    // Only a non-empty saved answer replaces the field text. setText also fires
                    // afterTextChanged, which writes the same value back to the row at the already
                    // updated dataIndex.
                    if (mDataList.get(dataIndex).getAnswerCont() != null && mDataList.get(dataIndex).getAnswerCont().length() > 0) {
                        etValue.setText(mDataList.get(dataIndex).getAnswerCont());
                    }
                    // 1是整数,2是浮点小数,3是字符串
                    if (mDataList.get(position).getLimitType().equals("1")) {
                        etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (mDataList.get(position).getLimitType().equals("2")) {
                        etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (mDataList.get(position).getLimitType().equals("3")) {
                        etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                    // limit is a maximum character count; a non-numeric value makes
                    // Integer.parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(mDataList.get(position).getLimit())) {
                        int inputSize = Integer.parseInt(mDataList.get(position).getLimit());
                        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
                    }
                    // In viewing mode the input is disabled and may wrap, so long answers stay
                    // readable. In editing mode it is enabled and single-line.
                    if (!TextUtils.isEmpty(reportId)) {
                        etValue.setEnabled(false);
                        etValue.setHint("");
                        etValue.setSingleLine(false);
                    } else {
                        etValue.setEnabled(true);
                        etValue.setSingleLine(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the field's full current text, not the change, into the model row.
                mDataList.get(dataIndex).setAnswerCont(editable.toString());
            }
        }

        /**
         * Choice row with a subtitle, radio buttons built at bind time three per line, and an
         * optional text box. Checking a button stores its zero-based index as answerSelect, and
         * typing stores answerCont, both on the row at dataIndex.
         */
        public class HolderTypeThreeService extends RecyclerView.ViewHolder implements CCRadioGroup.OnCheckedChangeListener, TextWatcher {
            @Bind(R.id.small_title_tv)
            TextView tvSmallTitle;
            @Bind(R.id.choice_group)
            CCRadioGroup mGroup;
            @Bind(R.id.choice_input_et)
            EditText etChoiceInput;
            /**
             * -1 never equals a position, so the first setData always builds the row.
             */
            private int dataIndex = -1;

            public HolderTypeThreeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mGroup.setOnCheckedChangeListener(this);
                etChoiceInput.addTextChangedListener(this);
            }


            public void setData(final int position) {
                if (dataIndex != position) {
                    dataIndex = position;
                    tvSmallTitle.setText(mDataList.get(position).getSubject());
                    etChoiceInput.setHint(mDataList.get(position).getDefaultCont());
                    // Old buttons are removed before the buttons for this row's options are added.
                    mGroup.removeAllViews();
                    // Type "2" shows only the text box, "4" shows both the buttons and the text
                    // box, and any other type shows only the buttons.
                    if (mDataList.get(position).getType().equals("2")) {
                        mGroup.setVisibility(View.GONE);
                        etChoiceInput.setVisibility(View.VISIBLE);
                    } else {
                        mGroup.setVisibility(View.VISIBLE);
                        etChoiceInput.setVisibility(View.GONE);
                        if (mDataList.get(position).getType().equals("4")) {
                            etChoiceInput.setVisibility(View.VISIBLE);
                        }
                    }
                    // 1是整数,2是浮点小数,3是字符串
                    if (mDataList.get(position).getLimitType().equals("1")) {
                        etChoiceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (mDataList.get(position).getLimitType().equals("2")) {
                        etChoiceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (mDataList.get(position).getLimitType().equals("3")) {
                        etChoiceInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                    if (!TextUtils.isEmpty(mDataList.get(position).getLimit())) {
                        int inputSize = Integer.parseInt(mDataList.get(position).getLimit());
                        etChoiceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
                    }
                    // In viewing mode the text box is shown only when a saved answer exists, which
                    // overrides the type-based visibility set above.
                    if (!TextUtils.isEmpty(reportId)) {
                        if (!TextUtils.isEmpty(mDataList.get(position).getAnswerCont()) && mDataList.get(position).getAnswerCont().length() > 0) {
                            etChoiceInput.setText(mDataList.get(position).getAnswerCont());
                            etChoiceInput.setVisibility(View.VISIBLE);
                        } else {
                            etChoiceInput.setVisibility(View.GONE);
                        }
                        etChoiceInput.setEnabled(false);
                        etChoiceInput.setSingleLine(false);
                    } else {
                        etChoiceInput.setEnabled(true);
                        etChoiceInput.setSingleLine(true);
                    }
                    // The number of button lines is the option count divided by three, rounded up.
                    // For 7 options, 7 / 3 = 2, plus 1 for the remainder, gives 3 lines.
                    int selectSize = mDataList.get(position).getSelect().size();
                    int lineaLayoutSize = 0;
                    lineaLayoutSize = mDataList.get(position).getSelect().size() / 3;
                    if (mDataList.get(position).getSelect().size() % 3 > 0) {
                        lineaLayoutSize++;
                    }
                    // rbtnIndex counts buttons from 1 across all lines, and the tag and answer
                    // comparisons use rbtnIndex - 1, so the stored answer is a zero-based option
                    // index. answer stays -1 when nothing was chosen, and -1 matches no button.
                    int rbtnIndex = 1;
                    int answer = -1;
                    if (!TextUtils.isEmpty(mDataList.get(position).getAnswerSelect())) {
                        answer = Integer.parseInt(mDataList.get(position).getAnswerSelect());
                    }
                    for (int i = 1; i <= lineaLayoutSize; i++) {
                        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setLayoutParams(llparams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setPadding(0, 12, 0, 0);
                        // Each line always gets three weighted buttons. Buttons past the option
                        // count are made INVISIBLE rather than GONE, so they keep their space and
                        // the columns stay aligned. With 7 options, buttons 8 and 9 on the third
                        // line are hidden.
                        for (int j = 1; j <= 3; j++) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    1f
                            );
                            RadioButton tempButton = new RadioButton(context);
                            tempButton.setBackgroundResource(R.color.white);
                            tempButton.setButtonDrawable(R.drawable.radio_check);

                            tempButton.setPadding(10, 0, 0, 0);
                            tempButton.setLayoutParams(params);
                            // onCheckedChanged stores this tag, so it must be the zero-based
                            // option index.
                            tempButton.setTag(rbtnIndex - 1);
                            if (rbtnIndex - 1 == answer) {
                                tempButton.setChecked(true);
                            } else {
                                tempButton.setChecked(false);
                            }
                            if (!TextUtils.isEmpty(reportId)) {
                                tempButton.setEnabled(false);
                            } else {
                                tempButton.setEnabled(true);
                            }
                            if (rbtnIndex <= selectSize) {
                                tempButton.setText(mDataList.get(position).getSelect().get(rbtnIndex - 1));
                                tempButton.setVisibility(View.VISIBLE);
                            } else {
                                tempButton.setVisibility(View.INVISIBLE);
                            }
                            linearLayout.addView(tempButton);
                            rbtnIndex++;
                        }
                        mGroup.addView(linearLayout);
                    }
                }
            }

            @Override
            public void onCheckedChanged(CCRadioGroup group, RadioButton radioButton) {
                // Stores the tag as a string; for example, the second option gives "1", the format
                // that setData parses back.
                mDataList.get(dataIndex).setAnswerSelect(radioButton.getTag() + "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mDataList.get(dataIndex).setAnswerCont(editable.toString());
            }
        }

        /**
         * Free-text row with a title and one input. It follows the fill-in row's binding rules and
         * also shows a bottom divider under the last row of the list.
         */
        public class HolderTypeHotService extends RecyclerView.ViewHolder implements TextWatcher {
            @Bind(R.id.input_title_tv)
            TextView tvInputTitle;
            @Bind(R.id.input_et)
            EditText etInput;
            @Bind(R.id.view_bottom)
            View viewBottom;
            private int dataIndex = -1;

            public HolderTypeHotService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                etInput.addTextChangedListener(this);
            }

            public void setData(int position) {
                if (dataIndex != position) {
                    dataIndex = position;
                    // The title is set only for type "5", the one type that getItemType maps to
                    // this holder.
                    if (mDataList.get(position).getType().equals("5")) {
                        tvInputTitle.setText(mDataList.get(position).getSubject());
                    }
                    // The divider appears only under the final row, at index size - 1.
                    if (position == mDataList.size() - 1) {
                        viewBottom.setVisibility(View.VISIBLE);
                    } else {
                        viewBottom.setVisibility(View.GONE);
                    }
                    if (mDataList.get(dataIndex).getAnswerCont() != null && mDataList.get(dataIndex).getAnswerCont().length() > 0) {
                        etInput.setText(mDataList.get(dataIndex).getAnswerCont());
                    }
                    // 1是整数,2是浮点小数,3是字符串
                    if (mDataList.get(position).getLimitType().equals("1")) {
                        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (mDataList.get(position).getLimitType().equals("2")) {
                        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (mDataList.get(position).getLimitType().equals("3")) {
                        etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                    if (!TextUtils.isEmpty(mDataList.get(position).getLimit())) {
                        int inputSize = Integer.parseInt(mDataList.get(position).getLimit());
                        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
                    }
                    if (!TextUtils.isEmpty(reportId)) {
                        etInput.setEnabled(false);
                        etInput.setHint("");
                        etInput.setSingleLine(false);
                    } else {
                        etInput.setEnabled(true);
                        etInput.setSingleLine(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mDataList.get(dataIndex).setAnswerCont(editable.toString());
            }
        }

        /**
         * Section heading row with no input or listener; bindTypeTitleService sets its text
         * directly.
         */
        public class HolderTypeTitleService extends RecyclerView.ViewHolder {
            @Bind(R.id.big_title_tv)
            TextView tvBigTitle;

            public HolderTypeTitleService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
