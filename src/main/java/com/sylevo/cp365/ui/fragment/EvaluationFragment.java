/*
 * Shows an evaluation form for one order, collects the answers and both signatures, and uploads
 * them. newInstance packs the order and patient details into arguments. onViewCreated reads them
 * back and requests the questions for zType, building one row per question in LLEvaluationList and
 * a parallel upData list whose entries the row listeners overwrite by index. The signature buttons
 * start SignNameActivity with request codes that onActivityResult maps back to the family or user
 * slot. Confirming shows a warning dialog, uploads a screenshot of the agreement area, then sends
 * its URL with orderid and upData through updateEvaluationPicFile, finishing the activity with
 * RESULT_OK on success.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sylevo.cp365.ui.activity.SignNameActivity;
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
 * 评估表 Fragment
 */

public class EvaluationFragment extends BaseFragment {

    /**
     * Header fields that initBundle fills with the name, sex and age arguments, each prefixed by
     * its label.
     */
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_sex)
    TextView user_sex;
    @Bind(R.id.user_age)
    TextView user_age;
    /**
     * Container that initData inserts one inflated row into for each question.
     */
    @Bind(R.id.ll_evaluation_list)
    LinearLayout LLEvaluationList;
    @Bind(R.id.evaluation_list)
    RecyclerView evaluationList;//评估表内容列表

    @Bind(R.id.evaluation_user_sign)
    TextView evaluation_user_sign;//用户签名按钮，有签名后隐藏按钮，显示图片（签名）
    @Bind(R.id.iv_evaluation_user_sign)
    ImageView userSignPic;//用户签名图片
    @Bind(R.id.ll_evaluation_sign_sure)
    LinearLayout ll_evaluation_sign_sure;//当用户签完名后显示确认签名区

    @Bind(R.id.evaluation_patient_sign)
    TextView evaluation_patient_sign;//家属签名按钮，有签名后隐藏按钮，显示图片（签名）
    @Bind(R.id.iv_evaluation_patient_sign)
    ImageView patientSignPic;//家属签名图片
    @Bind(R.id.evaluation_sign_sure)
    TextView evaluation_sign_sure;//确认签名按钮
    /**
     * The area goUploadPic captures as an image, passing its measured height, and uploads before
     * the answers are saved.
     */
    @Bind(R.id.ll_evaluation_agreement)
    LinearLayout evaluationAgreement;



    /**
     * Arguments copied by initBundle. orderid is sent with the answers in updateEvaluationPicFile,
     * and zType selects which question set initData requests.
     */
    private String orderid = "";
    /**
     * Questions as returned by the server. initData replaces this list on success, and index i
     * here matches index i of upData and the row at position i in LLEvaluationList.
     */
    List<EvaluationData.EvaluationInfo> data = new ArrayList<>();
    private String zType = "";
    private String title = "";
    private String name = "";
    private String sex = "";
    private String age = "";
    private MyAdapter mAdapter;

    /**
     * One answer per question, in the same order as data. Row listeners find their entry through
     * the index stored in their view's tag, and saveYHpgb sends the whole list. Entries start with
     * the question's subject and an empty reply, so an unanswered question is uploaded as an empty
     * string.
     */
    List<UpData> upData = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_evaluation,null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initBundle must run before initData, because it fills zType; otherwise the request would
        // still use the empty default.
        super.onViewCreated(view, savedInstanceState);
        initBundle();
        initData(zType);
    }

    /**
     * Argument keys shared by newInstance and initBundle. Both sides must use the same constants,
     * or the values read back are null.
     */
    public static final String ZTYPE = "zType";
    public static final String TITLE = "title";
    public static final String ORDERID = "orderid";
    public static final String NAME = "name";
    public static final String SEX = "sex";
    public static final String AGE = "age";
    /**
     * Stores all six values as fragment arguments, so getArguments can return them again after the
     * system recreates the fragment.
     */
    public static EvaluationFragment newInstance(String zType, String title,String orderid,String name,String sex,String age){
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ZTYPE,zType);
        bundle.putString(TITLE,title);
        bundle.putString(ORDERID,orderid);
        bundle.putString(NAME,name);
        bundle.putString(SEX,sex);
        bundle.putString(AGE,age);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Reads the values put in by newInstance. A fragment built without arguments gets null from
     * getArguments, and this method throws. A missing key yields null, which the header shows as
     * the text null after its label. The header TextViews must already be bound when this runs.
     */
    public void initBundle(){
        Bundle bundle = getArguments();
        zType = bundle.getString(ZTYPE);
        title = bundle.getString(TITLE);
        orderid = bundle.getString(ORDERID);
        name = bundle.getString(NAME);
        sex = bundle.getString(SEX);
        age = bundle.getString(AGE);
        user_name.setText("姓名："+name);
        user_sex.setText("性别："+sex);
        user_age.setText("年龄："+age);
    }


    //初始化评估内容
    public void initData(String zType){
        // Requests the question set for zType and, on success, builds the form inline by inflating
        // rows into LLEvaluationList. Failures go to ErrorAction, and in that case no rows or
        // answers are created.
        bindObservable(mAppClient.getEvaluationInfo(zType),new Action1<EvaluationData>() {
            @Override
            public void call(EvaluationData evaluationData) {
                //1.请求数据
                data = evaluationData.getData();

                //设置答案的默认数据结构
                for(int i = 0;i < data.size();i++){
                    // This first pass seeds upData so every index exists before any listener can
                    // fire. For three questions it yields entries 0, 1 and 2, each with an empty
                    // reply.
                    UpData item = new UpData();
                    item.setSubject(data.get(i).getSubject());
                    item.setReply("");
                    // add(i, item) inserts at position i and shifts anything already there. On an
                    // empty list it behaves as an append.
                    upData.add(i,item);
                }

                //2.循环data，并判断item的类型，添加一个LinearLayout，但是是哪种样式需判断

                for(int i = 0;i<data.size();i++){
                    // Declared final so the anonymous listeners below can capture this item and
                    // this row's views.
                    final EvaluationData.EvaluationInfo item = data.get(i);
                    // Passes LLEvaluationList as the parent for layout parameters but with
                    // attachToRoot false, so the row is attached only by addView at the end of the
                    // loop.
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_evaluation_list,LLEvaluationList,false);
                    // The type decides which widgets of the shared row layout are visible. Type 1
                    // is a two-option radio group, 2 a three-option group, 3 a two-option group
                    // plus a free-text box, and 4 a single text field. A null type throws on
                    // equals. Any other value still adds the row, but with no title set and no
                    // listener attached.
                    String type =data.get(i).getType();

                    final TextView option_title = (TextView)view.findViewById(R.id.option_title);//标题

                    final LinearLayout option_right_ll = (LinearLayout)view.findViewById(R.id.option_right_ll);//编辑框+单位
                    final EditText option_right_et = (EditText)view.findViewById(R.id.option_right_et);

                    final RadioGroup option_right_rg2 = (RadioGroup)view.findViewById(R.id.option_right_rg2);//2个选择框的
                    final RadioGroup option_right_rg3 = (RadioGroup)view.findViewById(R.id.option_right_rg3);//3个选择框的

                    final LinearLayout ll_edit_bottom = (LinearLayout)view.findViewById(R.id.ll_edit_bottom);//输入框连选择框
                    final EditText options_bottom_et = (EditText) view.findViewById(R.id.options_bottom_et);

                    final RadioButton rg_2_option1 = (RadioButton)view.findViewById(R.id.rg_2_option1);//2个选择框的1
                    final RadioButton rg_2_option2 = (RadioButton)view.findViewById(R.id.rg_2_option2);//2个选择框的2

                    final RadioButton rg_3_option1 = (RadioButton)view.findViewById(R.id.rg_3_option1);//3个选择框的1
                    final RadioButton rg_3_option2 = (RadioButton)view.findViewById(R.id.rg_3_option2);//3个选择框的2
                    final RadioButton rg_3_option3 = (RadioButton)view.findViewById(R.id.rg_3_option3);//3个选择框的3
                    if(type.equals("1")){
                        option_title.setText(item.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.VISIBLE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.GONE);

                        // Stores the loop index in the group's tag so the listener can find its
                        // upData entry. The listener reads it back through toString and parseInt.
                        option_right_rg2.setTag(i);
                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();
                                // The reply is the label of the checked button. A checkedId that
                                // matches neither button, such as -1 after the check is cleared,
                                // leaves the reply empty.
                                String choice = "";
                                if(checkedId == rg_2_option1.getId()){
                                    choice = rg_2_option1.getText().toString();
                                }else if(checkedId == rg_2_option2.getId()){
                                    choice = rg_2_option2.getText().toString();
                                }
                                upData.get(Integer.parseInt(option_right_rg2.getTag().toString())).setReply(choice);
                            }
                        });

                        // The button labels come from the question, so the stored reply is the
                        // server-provided option text rather than an index.
                        rg_2_option1.setText(item.getItemOne());
                        rg_2_option2.setText(item.getItemTwo());
                    }else if(type.equals("2")){
                        option_title.setText(item.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.GONE);
                        option_right_rg3.setVisibility(View.VISIBLE);
                        ll_edit_bottom.setVisibility(View.GONE);

                        // Same scheme as type 1, with a third option. The tag again holds the row
                        // index.
                        option_right_rg3.setTag(i);
                        option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();
                                String choice = "";
                                if(checkedId == rg_3_option1.getId()){
                                    choice = rg_3_option1.getText().toString();
                                }else if(checkedId == rg_3_option2.getId()){
                                    choice = rg_3_option2.getText().toString();
                                }else if(checkedId == rg_3_option3.getId()){
                                    choice = rg_3_option3.getText().toString();
                                }
                                upData.get(Integer.parseInt(option_right_rg3.getTag().toString())).setReply(choice);
                            }
                        });

                        rg_3_option1.setText(item.getItemOne());
                        rg_3_option2.setText(item.getItemTwo());
                        rg_3_option3.setText(item.getItemThree());
                    }else if(type.equals("3")){
                        option_title.setText(item.getSubject());
                        option_right_ll.setVisibility(View.GONE);
                        option_right_rg2.setVisibility(View.VISIBLE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.VISIBLE);

                        option_right_rg2.setTag(i);
                        option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                hideKeyboard();
                                String choice = "";
                                // Uses the group's current checked id instead of checkedId; both
                                // name the same button here. The text is read fresh from the box.
                                if(option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()){
                                    choice = rg_2_option1.getText().toString();
                                }else if(option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()){
                                    choice = rg_2_option2.getText().toString();
                                }
                                //最多保留前30个字符
                                String text = options_bottom_et.getText().toString();
                                // Keeps at most 30 UTF-16 units, as counted by substring. A
                                // 45-character entry is stored as its first 30.
                                String edit1 = text.length()> 30 ? text.substring(0,30):text;
                                // The reply format is option, space, text. Choosing option A with
                                // text abc gives "A abc". With no option checked yet it is " abc",
                                // and with empty text it is "A ".
                                upData.get(Integer.parseInt(option_right_rg2.getTag().toString())).setReply(choice+" "+edit1);
                            }
                        });


                        // The text box gets the same row index, so its watcher resolves the same
                        // upData entry as the radio group.
                        options_bottom_et.setTag(i);
                        options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if(event.getAction() == MotionEvent.ACTION_UP){
                                }
                                return false;
                            }
                        });
                        // A local class, so the watcher can use this row's final views. Only
                        // afterTextChanged does any work, and it runs after every edit with the
                        // full current text.
                        class MyTextWatcher implements TextWatcher{
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String choice = "";
                                if(option_right_rg2.getCheckedRadioButtonId() == rg_2_option1.getId()){
                                    choice = rg_2_option1.getText().toString();
                                }else if(option_right_rg2.getCheckedRadioButtonId() == rg_2_option2.getId()){
                                    choice = rg_2_option2.getText().toString();
                                }
                                //最多保留前30个字符
                                String edit1 =s.toString().length()> 30 ? s.toString().substring(0,30):s.toString();

                                // Uses the same reply format as the group listener, so typing
                                // before choosing an option stores a reply that begins with a
                                // space.
                                upData.get(Integer.parseInt(options_bottom_et.getTag().toString())).setReply(choice+" "+edit1);
                            }
                        }
                        options_bottom_et.addTextChangedListener(new MyTextWatcher());

                        rg_2_option1.setText(item.getItemOne());
                        rg_2_option2.setText(item.getItemTwo());
                    }else if(type.equals("4")){
                        option_title.setText(item.getSubject());
                        option_right_ll.setVisibility(View.VISIBLE);
                        option_right_rg2.setVisibility(View.GONE);
                        option_right_rg3.setVisibility(View.GONE);
                        ll_edit_bottom.setVisibility(View.GONE);

                        // The row index goes in the field's tag, which the watcher below reads to
                        // pick the upData entry.
                        option_right_et.setTag(i);
                        option_right_et.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if(event.getAction() == MotionEvent.ACTION_UP){
                                }
                                return false;
                            }
                        });
                        class MyTextWatcher implements TextWatcher{

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                //最多保留前30个字符
                                String edit1 =s.toString().length()> 30  ? s.toString().substring(0,30):s.toString();

                                // Overwrites the whole reply on each edit, so clearing the field
                                // stores an empty string.
                                upData.get(Integer.parseInt(option_right_et.getTag().toString())).setReply(edit1);
                            }
                        }
                        option_right_et.addTextChangedListener(new MyTextWatcher());
                    }

                    // Inserting at i keeps the rows in question order, matching the indices stored
                    // in the tags and in upData.
                    LLEvaluationList.addView(view,i);

                }
            }
        },new ErrorAction(getActivity()){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * The request codes 1001 and 1002 decide which signature slot onActivityResult fills. Any new
     * code here needs a matching case there. 1001 is the family member's signature.
     */
    @OnClick(R.id.evaluation_patient_sign)
    void goSign(){
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * The user's signature (1002); once signed, the confirm area with the upload button shows.
     */
    @OnClick(R.id.evaluation_user_sign)
    void goSignUser(){
        Intent intent = new Intent(getActivity(), SignNameActivity.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Submits the form. The negative button only dismisses the warning, so the user can keep
     * filling in the form. The confirm button sits in ll_evaluation_sign_sure, which
     * onActivityResult shows only after a user signature.
     */
    @OnClick(R.id.evaluation_sign_sure)
    void goUploadPic(){
        new AlertDialog.Builder(getActivity())
                .setTitle("警告！")
                .setMessage("如果此表未填写完，上传后将受到平台惩罚")
                .setPositiveButton("填写完毕", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The progress dialog opened here is closed on every path: by the upload
                        // error handler below, or by updateEvaluationPicFile on either outcome.
                        showDialog("正在上传，请稍后...");
                        //截屏
                        int height = evaluationAgreement.getHeight();
                        // Captures the agreement area at its measured height and returns the file
                        // that is uploaded next.
                        String agreementFile = ScreenShot.shot(getActivity(), evaluationAgreement,height);

                        // The two requests run in sequence. The screenshot upload goes first, and
                        // only its success triggers saveYHpgb with the returned URL.
                        bindObservable(mAppClient.uploadPicNewWidth(agreementFile, UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getName(),UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getId()),new Action1<UploadPicData>() {
                            @Override
                            public void call(UploadPicData uploadPicData) {
                                updateEvaluationPicFile(uploadPicData.getUrl());
                            }
                        },new ErrorAction(getActivity()){
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                            }
                        });
                    }
                })
                .setNegativeButton("继续填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //把评估反馈传值服务器
    public void updateEvaluationPicFile(String yhpgbUrl) {
        // Sends orderid, the uploaded image URL and the upData list together. Only code 0000
        // counts as success and closes the host activity with RESULT_OK. Any other code just
        // closes the progress dialog and leaves the user on the form.
        bindObservable(mAppClient.saveYHpgb(orderid,yhpgbUrl,upData),new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                if (baseData.getCode().equals("0000")) {
                    showToast("上传成功");
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        },new ErrorAction(getActivity()){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                showToast("上传失败");
                closeDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps request codes back to their signature slot; other codes are ignored. The RESULT_OK
        // test comes first, so a cancelled signing is skipped by short-circuit before data is
        // read.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK && null != data.getStringExtra("filepath")) {
                    String filepath = data.getStringExtra("filepath");
                    // The signature file is decoded, then rotated by the orientation ImageUtils
                    // reads from it, before it is displayed.
                    Bitmap bm = BitmapFactory.decodeFile(filepath);
                    int degree = ImageUtils.getBitmapDegree(filepath);
                    Bitmap bitmap = ImageUtils.rotateBitmapByDegree(bm, degree);

                    evaluation_patient_sign.setVisibility(View.GONE);//有签名后隐藏家属签名按钮，显示图片（签名）
                    patientSignPic.setVisibility(View.VISIBLE);
                    patientSignPic.setImageBitmap(bitmap);
                }
                break;
            // For the user's signature, this also reveals the confirm area, so uploading becomes
            // possible only after the user has signed. The family signature does not gate the
            // upload.
            case 1002:
                if (resultCode == Activity.RESULT_OK && null != data.getStringExtra("filepath")) {
                    String filepath = data.getStringExtra("filepath");
                    Bitmap bm = BitmapFactory.decodeFile(filepath);
                    int degree = ImageUtils.getBitmapDegree(filepath);
                    Bitmap bitmap = ImageUtils.rotateBitmapByDegree(bm, degree);

                    evaluation_user_sign.setVisibility(View.GONE);//有签名后隐藏用户签名按钮，显示图片（签名）
                    userSignPic.setVisibility(View.VISIBLE);
                    userSignPic.setImageBitmap(bitmap);

                    ll_evaluation_sign_sure.setVisibility(View.VISIBLE);//用户签完名后显示确认签名区
                }
                break;
        }
    }

    /**
     * RecyclerView adapter over the same row layout and the same four types as initData. It
     * records answers in editorValue, keyed by kind and position. Each bind sets that position's
     * upData entry to the subject with an empty reply.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
        List<EvaluationData.EvaluationInfo> mlist;
        /**
         * Keys are option2 plus position for two-option groups, option3 plus position for
         * three-option groups, edit plus tag for the bottom text box, and edit2 plus tag for the
         * right-hand field. For example, a two-option choice at position 4 is stored under
         * option24.
         */
        public Map<String,Object> editorValue = new HashMap<String,Object>();
        /**
         * Position of the bottom text box last released by touch, read from its tag. It stays -1
         * until such a box is touched.
         */
        private Integer index = -1;
        Context mContext;
        public MyAdapter(List<EvaluationData.EvaluationInfo> list, Context context){
            mlist = list;
            mContext = context;
            UpData item = new UpData();
            for(int i = 0;i<list.size();i++){
                item.setReply("");
                item.setReply("");
                upData.add(i,item);
            }
         }
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_list,parent,false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        /**
         * Holders are recycled, so every bind sets the visibility of all four widget groups for
         * the current type and replaces the radio group listeners.
         */
        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            final EvaluationData.EvaluationInfo item = mlist.get(position);

            final UpData data = upData.get(position);

            String type = item.getType();
            if(type.equals("1")){
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.VISIBLE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();

                        // Finds the checked button by id through the activity's view tree and
                        // keeps its label; the log line is debug output.
                        RadioButton rb = (RadioButton) getActivity().findViewById(checkedId);
                        String srt = rb.getText().toString();
                        LogUtils.LOGD("option","!!!!!!!!!!!!!!!11"+srt);
                        editorValue.put("option2"+position,srt);
                    }
                });

                holder.rg_2_option1.setText(item.getItemOne());
                holder.rg_2_option2.setText(item.getItemTwo());
            }else if(type.equals("2")){
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.GONE);
                holder.option_right_rg3.setVisibility(View.VISIBLE);
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();

                        RadioButton rb = (RadioButton) getActivity().findViewById(checkedId);
                        String srt = rb.getText().toString();
                        LogUtils.LOGD("option","!!!!!!!!!!!!!!!11"+srt);
                        editorValue.put("option3"+position,srt);
                    }
                });

                holder.rg_3_option1.setText(item.getItemOne());
                holder.rg_3_option2.setText(item.getItemTwo());
                holder.rg_3_option3.setText(item.getItemThree());
            }else if(type.equals("3")){
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.GONE);
                holder.option_right_rg2.setVisibility(View.VISIBLE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.VISIBLE);

                holder.option_right_rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        hideKeyboard();
                        RadioButton rb = (RadioButton) getActivity().findViewById(checkedId);
                        String str = rb.getText().toString();
                        LogUtils.LOGD("option","!!!!!!!!!!!!!!!11"+str);
                        editorValue.put("option2"+position,str);
                    }
                });


                // Stores the position in the tag, so the touch listener and the watcher can both
                // tell which row the box belongs to.
                holder.options_bottom_et.setTag(position);
                holder.options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_UP){
                            index = (Integer) v.getTag();
                        }
                        return false;
                    }
                });
                // Holds the ViewHolder so that afterTextChanged reads the tag at edit time, and
                // stores the text under edit plus that tag.
                class MyTextWatcher implements TextWatcher{
                    private ViewHolder mViewHolder;
                    public MyTextWatcher(ViewHolder viewHolder){
                        this.mViewHolder = viewHolder;
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //最多保留前30个字符
                        String edit1 =s.toString().length()> 30 ? s.toString().substring(0,30):s.toString();
                        editorValue.put("edit"+mViewHolder.options_bottom_et.getTag(),edit1);
                    }
                }
                holder.options_bottom_et.addTextChangedListener(new MyTextWatcher(holder));
                holder.rg_2_option1.setText(item.getItemOne());
                holder.rg_2_option2.setText(item.getItemTwo());
            }else if(type.equals("4")){
                holder.option_title.setText(item.getSubject());
                holder.option_right_ll.setVisibility(View.VISIBLE);
                holder.option_right_rg2.setVisibility(View.GONE);
                holder.option_right_rg3.setVisibility(View.GONE);
                holder.ll_edit_bottom.setVisibility(View.GONE);

                holder.option_right_et.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_UP){

                        }
                        return false;
                    }
                });
                class MyTextWatcher implements TextWatcher{
                    private ViewHolder mViewHolder;
                    public MyTextWatcher(ViewHolder viewHolder){
                        this.mViewHolder = viewHolder;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //最多保留前30个字符
                        String edit1 =s.toString().length()> 30  ? s.toString().substring(0,30):s.toString();
                        // Stores the trimmed text under edit2 plus the field's tag.
                        editorValue.put("edit2"+mViewHolder.option_right_et.getTag(),edit1);
                    }
                }
                holder.option_right_et.addTextChangedListener(new MyTextWatcher(holder));
            }
            // Each bind sets this position's reply to an empty string and copies the subject from
            // mlist.
            upData.get(position).setReply("");
            upData.get(position).setSubject(mlist.get(position).getSubject());
        }


        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * Caches every widget of the row layout once per holder, so binds only set text,
         * visibility and listeners without calling findViewById again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            private TextView option_title;//标题

            private LinearLayout option_right_ll;//编辑框+单位
            private EditText option_right_et;

            private RadioGroup option_right_rg2;//2个选择框的
            private RadioGroup option_right_rg3;//3个选择框的

            private LinearLayout ll_edit_bottom;//输入框连选择框
            private EditText options_bottom_et;

            private RadioButton rg_2_option1;//2个选择框的1
            private RadioButton rg_2_option2;//2个选择框的2

            private RadioButton rg_3_option1;//3个选择框的1
            private RadioButton rg_3_option2;//3个选择框的2
            private RadioButton rg_3_option3;//3个选择框的3
            public ViewHolder(View v){
                super(v);
                option_title = (TextView)v.findViewById(R.id.option_title);//标题
                option_right_ll = (LinearLayout)v.findViewById(R.id.option_right_ll);//编辑框+单位
                option_right_et = (EditText)v.findViewById(R.id.option_right_et);

                option_right_rg2 = (RadioGroup)v.findViewById(R.id.option_right_rg2);//2个选择框的
                option_right_rg3 = (RadioGroup)v.findViewById(R.id.option_right_rg3);//3个选择框的

                ll_edit_bottom = (LinearLayout)v.findViewById(R.id.ll_edit_bottom);//输入框连选择框
                options_bottom_et = (EditText)v.findViewById(R.id.options_bottom_et);

                rg_2_option1 = (RadioButton)v.findViewById(R.id.rg_2_option1);//2个选择框的1
                rg_2_option2 = (RadioButton)v.findViewById(R.id.rg_2_option2);//2个选择框的2

                rg_3_option1 = (RadioButton)v.findViewById(R.id.rg_3_option1);//3个选择框的1
                rg_3_option2 = (RadioButton)v.findViewById(R.id.rg_3_option2);//3个选择框的2
                rg_3_option3 = (RadioButton)v.findViewById(R.id.rg_3_option3);//3个选择框的3
            }
        }

    }
}
