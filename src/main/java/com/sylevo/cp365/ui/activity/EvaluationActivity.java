/*
 * Shows a questionnaire for one order and sends the filled-in form back to the server. onCreate
 * fills the header from Intent extras and calls initData, which loads the questions. For each
 * question it adds one entry to upData and builds one row in LLEvaluationList. The row listeners
 * later overwrite that entry's reply, finding it by the index stored as the view's tag. Two
 * signatures are collected through SignNameActivity and shown as bitmaps. goUploadPic then
 * screenshots the agreement layout and uploads the image, and updateEvaluationPicFile sends the
 * returned URL with upData. upData must be filled before any row listener fires, and it is only
 * read when saving.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.UpData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Screen that builds the questionnaire rows, collects both signatures and runs the two-step
 * upload: picture first, then the save call. It relies on BaseActivity for mAppClient,
 * bindObservable, the loading dialog helpers, toasts and hideKeyboard.
 */
public class EvaluationActivity extends BaseActivity {

    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_sex)
    TextView user_sex;
    @Bind(R.id.user_age)
    TextView user_age;

    @Bind(R.id.evaluation_list)
    RecyclerView evaluationList;
    /**
     * Tap target for the patient signature. It is hidden once a signed image comes back for
     * request code 1001.
     */
    @Bind(R.id.evaluation_patient_sign)
    TextView evaluation_patient_sign;
    /**
     * Tap target for the user signature. It is hidden once a signed image comes back for request
     * code 1002.
     */
    @Bind(R.id.evaluation_user_sign)
    TextView evaluation_user_sign;
    @Bind(R.id.iv_evaluation_patient_sign)
    ImageView patientSignPic; //患者签字
    @Bind(R.id.iv_evaluation_user_sign)
    ImageView userSignPic; //用户签字
    /**
     * Starts the upload. It sits inside ll_evaluation_sign_sure, which becomes visible only after
     * the user signature arrives.
     */
    @Bind(R.id.evaluation_sign_sure)
    TextView evaluation_sign_sure;
    @Bind(R.id.ll_evaluation_sign_sure)
    LinearLayout ll_evaluation_sign_sure;
    /**
     * Layout that is captured as a screenshot on upload. Its height at click time sets how much
     * gets captured, so the signatures must already be shown in it.
     */
    @Bind(R.id.ll_evaluation_agreement)
    LinearLayout evaluationAgreement;

    /**
     * Holds one inflated row per question. A row's child index matches the position of its
     * question in data and in upData.
     */
    @Bind(R.id.ll_evaluation_list)
    LinearLayout LLEvaluationList;


    /**
     * Order key from the "orderid" extra. It is sent with the save request in
     * updateEvaluationPicFile.
     */
    String orderid = "";

    private MyAdapter mAdapter;

    /**
     * Question list. It starts empty and is replaced by the server list when initData succeeds.
     */
    List<EvaluationData.EvaluationInfo> data = new ArrayList<>();

    /**
     * The name, sex and age extras are only used to fill the three header labels in onCreate.
     */
    private String name = "";
    private String sex = "";
    private String age = "";

    /**
     * Opens the signature screen for the patient. Request code 1001 routes the result to the
     * patient image in onActivityResult.
     */
    @OnClick(R.id.evaluation_patient_sign)
    void goSign() {
        Intent intent = new Intent(this, SignNameActivity.class);
        startActivityForResult(intent, 1001);

    }

    /**
     * Same signature screen as goSign, but request code 1002 routes the result to the user image
     * and also reveals the confirm area.
     */
    @OnClick(R.id.evaluation_user_sign)
    void goSignUser() {
        Intent intent = new Intent(this, SignNameActivity.class);
        startActivityForResult(intent, 1002);

    }


    /**
     * Asks for confirmation first. Only the positive button takes the screenshot and uploads it,
     * and the negative button simply closes the dialog with all answers kept.
     */
    @OnClick(R.id.evaluation_sign_sure)
    void goUploadPic() {
        new AlertDialog.Builder(this).setTitle("警告！").setMessage("如果此表未填写完，上传后将受到平台惩罚").setPositiveButton("填写完毕", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The loading dialog stays open through both network calls. It is closed in this
                // error handler, or in updateEvaluationPicFile when saving succeeds or fails.
                showDialog("正在上传，请稍后...");
                // The height is read when the button is pressed, so it reflects the laid-out form,
                // including any signature images set earlier.
                int shotHeight = evaluationAgreement.getHeight();
                // ScreenShot.shot returns a file path, which is passed straight to the upload
                // call.
                String path = ScreenShot.shot(EvaluationActivity.this, evaluationAgreement, shotHeight);
                // Uploads the screenshot under the UPLOADEVALUATIONPIC name and id. On success,
                // the returned URL goes to updateEvaluationPicFile, which sends it together with
                // the answers.
                bindObservable(mAppClient.uploadPicNewWidth(path, UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getName(),
                        UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getId()),
                        new Action1<UploadPicData>() {
                            @Override
                            public void call(UploadPicData data) {
                                updateEvaluationPicFile(data.getUrl());
                            }
                        }, new ErrorAction(EvaluationActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                // Runs ErrorAction's shared error handling first, then closes the
                                // dialog, because the save step that would close it never runs.
                                super.call(throwable);
                                closeDialog();
                            }
                        });
            }
        }).setNegativeButton("继续填写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Reads all the extras, sets the title and header labels, and then starts loading the
     * questions. Answers can only be recorded after initData's callback has built the rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);

        // zType is only forwarded to getEvaluationInfo, which decides which question set is
        // loaded.
        String zType = getIntent().getStringExtra("zType");
        String title = getIntent().getStringExtra("title");
        orderid = getIntent().getStringExtra("orderid");
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        age = getIntent().getStringExtra("age");
        // Needs a support action bar. The title extra is shown followed by a fixed suffix.
        getSupportActionBar().setTitle(title + "用户评估表");

        user_name.setText("姓名：" + name);
        user_sex.setText("性别：" + sex);
        user_age.setText("年龄：" + age);
        initData(zType);
    }

    /**
     * Answers to upload, one UpData per question, in the same order as data. The row listeners
     * overwrite the reply of the entry whose index they read from their view's tag, and saveYHpgb
     * sends the whole list.
     */
    List<UpData> upData = new ArrayList<>();

    /**
     * Fetches the question list for zType and builds the form in the success callback. If the
     * request fails, only ErrorAction runs, so no rows are added and upData stays empty.
     */
    public void initData(String zType) {

        bindObservable(mAppClient.getEvaluationInfo(zType), new Action1<EvaluationData>() {

            @Override
            public void call(EvaluationData data) {
                EvaluationData.EvaluationInfo mdata;
                // The server list replaces the field, so later code works on what was received.
                EvaluationActivity.this.data = data.getData();
                // one reply entry per question; the views below store their index as tag
                for (int i = 0; i < EvaluationActivity.this.data.size(); i++) {
                    // Every reply starts as "", so a question the user never touches is still sent
                    // with its subject and an empty reply.
                    UpData upDDD = new UpData();
                    upDDD.setSubject(EvaluationActivity.this.data.get(i).getSubject());
                    upDDD.setReply("");
                    // The list is filled in order, so add(i, ...) puts question i at index i.
                    EvaluationActivity.this.upData.add(i, upDDD);
                }
                for (int i = 0; i < EvaluationActivity.this.data.size(); i++) {
                    mdata = EvaluationActivity.this.data.get(i);
                    // Passing attachToRoot false returns the row view itself and gives it the
                    // parent's layout params. The row is attached later with addView.
                    View view = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout
                            .item_evaluation_list, LLEvaluationList,false);
                    // The type string chooses the widgets: "1" a two-choice group, "2" a
                    // three-choice group, "3" a two-choice group plus a bottom text box, and "4" a
                    // single text box. A row with any other type is still added, but gets no texts
                    // or listeners.
                    String type = EvaluationActivity.this.data.get(i).getType();

                    TextView option_title = (TextView) view.findViewById(R.id.option_title);
                    LinearLayout option_right_ll = (LinearLayout) view.findViewById(R.id.option_right_ll);
                    EditText option_right_et = (EditText) view.findViewById(R.id.option_right_et);
                    RadioGroup option_right_rg2 = (RadioGroup) view.findViewById(R.id.option_right_rg2);
                    RadioGroup option_right_rg3 = (RadioGroup) view.findViewById(R.id.option_right_rg3);
                    LinearLayout ll_edit_bottom = (LinearLayout) view.findViewById(R.id.ll_edit_bottom);
                    EditText options_bottom_et = (EditText) view.findViewById(R.id.options_bottom_et);
                    // These are final so the anonymous listeners below can read their labels when
                    // a choice changes.
                    final RadioButton rg_2_option1 = (RadioButton) view.findViewById(R.id.rg_2_option1);
                    final RadioButton rg_2_option2 = (RadioButton) view.findViewById(R.id.rg_2_option2);
                    final RadioButton rg_3_option1 = (RadioButton) view.findViewById(R.id.rg_3_option1);
                    final RadioButton rg_3_option2 = (RadioButton) view.findViewById(R.id.rg_3_option2);
                    final RadioButton rg_3_option3 = (RadioButton) view.findViewById(R.id.rg_3_option3);

                    if (type.equals("1")) {
                        option_title.setText(mdata.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.VISIBLE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.GONE);
                        // The row index is stored on the group, and the listener reads it back to
                        // know which upData entry to update.
                        option_right_rg2.setTag(i);
                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();
                                // Stays "" when checkedId matches neither button, for example -1
                                // after the check is cleared, so the reply is reset to empty.
                                String info = "";
                                if (checkedId == rg_2_option1.getId()) {
                                    info = rg_2_option1.getText().toString();
                                } else if (checkedId == rg_2_option2.getId()) {
                                    info = rg_2_option2.getText().toString();
                                }

                                // The tag is the boxed int i, so toString and parseInt give i
                                // back. For example, the third question stores 2 and updates
                                // upData.get(2).
                                int tag = Integer.parseInt(option_right_rg2.getTag().toString());
                                EvaluationActivity.this.upData.get(tag).setReply(info);

                            }
                        });
                        // The labels are set after the listener is attached. Setting text does not
                        // change the checked state, so the listener does not fire here.
                        rg_2_option1.setText(mdata.getItemOne());
                        rg_2_option2.setText(mdata.getItemTwo());
                    } else if (type.equals("2")) {
                        option_title.setText(mdata.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.GONE);
                        option_right_rg3.setVisibility(View.VISIBLE);
                        ll_edit_bottom.setVisibility(View.GONE);
                        // Uses the same index-tag approach as type "1", but on the three-button
                        // group.
                        option_right_rg3.setTag(i);
                        option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();
                                String info = "";
                                if (checkedId == rg_3_option1.getId()) {
                                    info = rg_3_option1.getText().toString();
                                } else if (checkedId == rg_3_option2.getId()) {
                                    info = rg_3_option2.getText().toString();
                                } else if (checkedId == rg_3_option3.getId()) {
                                    info = rg_3_option3.getText().toString();
                                }
                                // Whichever of the three labels is checked becomes the reply. If
                                // none matches, the reply becomes "".
                                int tag = Integer.parseInt(option_right_rg3.getTag().toString());
                                EvaluationActivity.this.upData.get(tag).setReply(info);

                            }
                        });
                        rg_3_option1.setText(mdata.getItemOne());
                        rg_3_option2.setText(mdata.getItemTwo());
                        rg_3_option3.setText(mdata.getItemThree());

                    } else if (type.equals("3")) {
                        option_title.setText(mdata.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        // Type "3" reuses the two-choice group and also shows the bottom text box.
                        // Its reply combines both.
                        option_right_rg2.setVisibility(View.VISIBLE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.VISIBLE);
                        option_right_rg2.setTag(i);
                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();
                                String info = null;
                                // Reads the group's current selection instead of checkedId. The
                                // result is the same here, because this listener belongs to that
                                // group.
                                if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()) {
                                    info = rg_2_option1.getText().toString();
                                } else if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()) {
                                    info = rg_2_option2.getText().toString();
                                }

                                int tag = Integer.parseInt(option_right_rg2.getTag().toString());
                                String edit1 = options_bottom_et.getText().toString();
                                // The reply is the chosen label, a space, and at most 30
                                // characters of the bottom text. For example, label "A" with 35
                                // typed characters gives "A " followed by the first 30 characters.
                                EvaluationActivity.this.upData.get(tag).setReply(info + " " + (edit1.length() > 30 ?
                                        edit1.substring(0, 30) : edit1));

                            }
                        });
                        options_bottom_et.setTag(i);
                        // Returning false leaves the touch unconsumed, so the EditText still takes
                        // focus and opens the keyboard.
                        options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {

                                }
                                return false;
                            }
                        });
                        // Rebuilds the same combined reply as the radio listener whenever the text
                        // changes, so the stored reply is the same whether the choice or the text
                        // is entered last.
                        class MyTextWatcher implements TextWatcher {
                            public MyTextWatcher() {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String info = "";
                                // Here an unchecked group leaves info as "", so text typed before
                                // any choice is stored as a space followed by the text.
                                if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()) {
                                    info = rg_2_option1.getText().toString();
                                } else if (option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()) {
                                    info = rg_2_option2.getText().toString();
                                }

                                String edit1 = s.toString();

                                // keep at most 30 characters of free text
                                if (edit1.length() > 30) {
                                    edit1 = edit1.substring(0, 30);
                                }

                                // The EditText was tagged with i above, so it updates the same
                                // upData entry as this row's radio group.
                                int tag = Integer.parseInt(options_bottom_et.getTag().toString());
                                EvaluationActivity.this.upData.get(tag).setReply(info + " " + edit1);

                            }
                        }
                        options_bottom_et.addTextChangedListener(new MyTextWatcher());
                        rg_2_option1.setText(mdata.getItemOne());
                        rg_2_option2.setText(mdata.getItemTwo());
                    } else if (type.equals("4")) {
                        option_title.setText(mdata.getSubject());
                        // Type "4" shows only the right-hand text box. The reply is just its text.
                        option_right_ll.setVisibility(View.VISIBLE);
                        option_right_rg2.setVisibility(View.GONE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.GONE);
                        option_right_et.setTag(i);
                        option_right_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_UP) {

                                }
                                return false;
                            }
                        });
                        // Stores the text capped at 30 characters as the whole reply. For example,
                        // 45 typed characters store the first 30.
                        class MyTextWatcher implements TextWatcher {
                            public MyTextWatcher() {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                String edit1 = s.toString();
                                if (edit1.length() > 30) {
                                    edit1 = edit1.substring(0, 30);
                                }
                                // The tag set on option_right_et above gives this row's upData
                                // index.
                                int tag = Integer.parseInt(option_right_et.getTag().toString());
                                EvaluationActivity.this.upData.get(tag).setReply(edit1);

                            }
                        }
                        option_right_et.addTextChangedListener(new MyTextWatcher());
                    }
                    // Rows are added in loop order, so inserting at i keeps the on-screen order
                    // equal to the question order.
                    LLEvaluationList.addView(view,i);
                }
            }
        }, new ErrorAction(this) {
            // Leaves reporting to ErrorAction. The loading dialog is not involved in this request.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });

    }


    /**
     * RecyclerView adapter for the same row layout. It keeps answers in editorValue under keys
     * built from a prefix and the row position. It also writes to the activity's upData, both in
     * its constructor and on every bind.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<EvaluationData.EvaluationInfo> mlist;
        Context mContext;
        /**
         * Keys are "option2"+position for two-choice rows, "option3"+position for three-choice
         * rows, "edit"+tag for the bottom text box and "edit2"+tag for the right-hand text box.
         */
        public Map<String, Object> editorValue = new HashMap<String, Object>();

        /**
         * Position of the bottom text box that was last touched in a type "3" row. It is -1 until
         * one is touched.
         */
        private Integer index = -1;

        /**
         * Appends one upData entry per list item, so the later get(position) calls in
         * onBindViewHolder need upData to start at the expected size.
         */
        public MyAdapter(List<EvaluationData.EvaluationInfo> list, Context context) {
            mlist = list;
            mContext = context;
            UpData upDDD = new UpData();
            for (int i = 0; i < list.size(); i++) {
                upDDD.setReply("");
                upDDD.setReply("");
                EvaluationActivity.this.upData.add(i, upDDD);
            }
        }

        @Override
        public EvaluationActivity.MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_list, parent, false);
            ViewHolder vh = new ViewHolder(v);

            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final EvaluationData.EvaluationInfo data = mlist.get(position);
            final UpData InfoData = EvaluationActivity.this.upData.get(position);
            String type = data.getType();
            if (type.equals("1")) {
                holder.option_title.setText(data.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.VISIBLE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.GONE);
                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();

                        String id = "";
                        // Looks up the checked button by id and stores its label under "option2"
                        // plus the bound position.
                        RadioButton radioButton = (RadioButton) findViewById(checkedId);
                        id = radioButton.getText().toString();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + radioButton.getText().toString());
                        editorValue.put("option2" + position, radioButton.getText().toString());
                    }
                });
                holder.rg_2_option1.setText(data.getItemOne());
                holder.rg_2_option2.setText(data.getItemTwo());
            } else if (type.equals("2")) {
                holder.option_title.setText(data.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.GONE);
                holder.option_right_rg3.setVisibility(View.VISIBLE);
                holder.ll_edit_bottom.setVisibility(View.GONE);
                holder.option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();
                        String id = "";
                        RadioButton radioButton = (RadioButton) findViewById(checkedId);
                        id = radioButton.getText().toString();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + radioButton.getText().toString());
                        // Three-choice rows store their label under "option3" so they do not clash
                        // with two-choice keys at the same position.
                        editorValue.put("option3" + position, radioButton.getText().toString());
                    }
                });
                holder.rg_3_option1.setText(data.getItemOne());
                holder.rg_3_option2.setText(data.getItemTwo());
                holder.rg_3_option3.setText(data.getItemThree());

            } else if (type.equals("3")) {
                holder.option_title.setText(data.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.VISIBLE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.VISIBLE);
                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();
                        String id = "";
                        RadioButton radioButton = (RadioButton) findViewById(checkedId);
                        id = radioButton.getText().toString();
                        LogUtils.LOGD("option", "!!!!!!!!!!!!!!!11" + radioButton.getText().toString());
                        editorValue.put("option2" + position, radioButton.getText().toString());
                    }
                });
                // The position is stored on the text box so the touch listener and the watcher can
                // read it back.
                holder.options_bottom_et.setTag(position);
                holder.options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Only the touch-up event records the index. Returning false still
                            // lets the EditText handle the touch.
                            index = (Integer) v.getTag();
                        }
                        return false;
                    }
                });
                // Stores the bottom text, capped at 30 characters, under "edit" plus the box's
                // tag, which is the position set above.
                class MyTextWatcher implements TextWatcher {
                    private ViewHolder mViewHolder;

                    public MyTextWatcher(ViewHolder viewHolder) {
                        super();
                        mViewHolder = viewHolder;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        String edit1 = s.toString();
                        editorValue.put("edit" + mViewHolder.options_bottom_et.getTag(), edit1.length() > 30 ?
                                edit1.substring(0, 30) : edit1);
                    }
                }
                holder.options_bottom_et.addTextChangedListener(new MyTextWatcher(holder));
                holder.rg_2_option1.setText(data.getItemOne());
                holder.rg_2_option2.setText(data.getItemTwo());
            } else if (type.equals("4")) {
                holder.option_title.setText(data.getSubject());
                holder.option_right_ll.setVisibility(View.VISIBLE);
                holder.option_right_rg2.setVisibility(View.GONE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.GONE);
                holder.option_right_et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {

                        }
                        return false;
                    }
                });
                class MyTextWatcher implements TextWatcher {
                    private ViewHolder mViewHolder;

                    public MyTextWatcher(ViewHolder viewHolder) {
                        super();
                        mViewHolder = viewHolder;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        String edit1 = s.toString();


                        // Stores the right-hand text, capped at 30 characters, under "edit2" plus
                        // that EditText's tag.
                        editorValue.put("edit2" + mViewHolder.option_right_et.getTag(),
                                edit1.length() > 30 ? edit1.substring(0, 30) : edit1);
                    }
                }

                holder.option_right_et.addTextChangedListener(new MyTextWatcher(holder));

            }
            // Each bind clears the reply at this position and copies the subject from the
            // adapter's list.
            EvaluationActivity.this.upData.get(position).setReply("");

            EvaluationActivity.this.upData.get(position).setSubject(mlist.get(position).getSubject());
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * Looks up every widget once per row so onBindViewHolder can switch visibility without
         * calling findViewById again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView option_title;
            private LinearLayout option_right_ll;
            private EditText option_right_et;
            private RadioGroup option_right_rg2;
            private RadioGroup option_right_rg3;
            private LinearLayout ll_edit_bottom;
            private EditText options_bottom_et;
            private RadioButton rg_2_option1;
            private RadioButton rg_2_option2;
            private RadioButton rg_3_option1;
            private RadioButton rg_3_option2;
            private RadioButton rg_3_option3;

            public ViewHolder(View v) {
                super(v);
                option_title = (TextView) v.findViewById(R.id.option_title);
                option_right_ll = (LinearLayout) v.findViewById(R.id.option_right_ll);
                option_right_et = (EditText) v.findViewById(R.id.option_right_et);
                option_right_rg2 = (RadioGroup) v.findViewById(R.id.option_right_rg2);
                option_right_rg3 = (RadioGroup) v.findViewById(R.id.option_right_rg3);
                ll_edit_bottom = (LinearLayout) v.findViewById(R.id.ll_edit_bottom);
                options_bottom_et = (EditText) v.findViewById(R.id.options_bottom_et);
                rg_2_option1 = (RadioButton) v.findViewById(R.id.rg_2_option1);
                rg_2_option2 = (RadioButton) v.findViewById(R.id.rg_2_option2);
                rg_3_option1 = (RadioButton) v.findViewById(R.id.rg_3_option1);
                rg_3_option2 = (RadioButton) v.findViewById(R.id.rg_3_option2);
                rg_3_option3 = (RadioButton) v.findViewById(R.id.rg_3_option3);
            }
        }
    }


    /**
     * Sends the order id, the uploaded image URL yhpgb and the full upData list in a single
     * request. This is the second and final step started from goUploadPic.
     */
    public void updateEvaluationPicFile(String yhpgb) {
        bindObservable(mAppClient.saveYHpgb(orderid, yhpgb, upData), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                // Only a code equal to "0000" reports RESULT_OK and closes the screen. Any other
                // code just closes the loading dialog and leaves the form open.
                if (baseData.getCode().equals("0000")) {
                    showToast("上传成功");
                    Intent intent = new Intent();
                    // The Intent carries no extras, so the caller only learns about the result
                    // through RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // After the shared error handling, a failure toast is shown and the loading dialog
                // from goUploadPic is closed.
                super.call(throwable);
                showToast("上传失败");
                closeDialog();
            }
        });
    }

    /**
     * Handles the two signature requests. The request code picks which prompt is hidden and which
     * image view shows the returned file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // The Intent is only read when the result is RESULT_OK, and nothing changes if the
                // "filepath" extra is missing.
                if (resultCode == RESULT_OK) {
                    if (data.getStringExtra("filepath") != null) {
                        String filepath = data.getStringExtra("filepath");
                        Bitmap bitmap_old = BitmapFactory.decodeFile(filepath);
                        // The bitmap is rotated by the degree ImageUtils reports for the same file
                        // before it is shown.
                        int degree = ImageUtils.getBitmapDegree(filepath);
                        Bitmap bimap = ImageUtils.rotateBitmapByDegree(bitmap_old, degree);
                        evaluation_patient_sign.setVisibility(View.GONE);
                        patientSignPic.setVisibility(View.VISIBLE);
                        patientSignPic.setImageBitmap(bimap);
                    }
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    if (data.getStringExtra("filepath") != null) {
                        String filepath = data.getStringExtra("filepath");
                        Bitmap bitmap_old = BitmapFactory.decodeFile(filepath);
                        int degree = ImageUtils.getBitmapDegree(filepath);
                        Bitmap bimap = ImageUtils.rotateBitmapByDegree(bitmap_old, degree);
                        evaluation_user_sign.setVisibility(View.GONE);
                        userSignPic.setVisibility(View.VISIBLE);
                        userSignPic.setImageBitmap(bimap);
                        // Only the user signature, request code 1002, reveals the confirm area.
                        // The upload button can therefore appear even if no patient signature has
                        // come back.
                        ll_evaluation_sign_sure.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
