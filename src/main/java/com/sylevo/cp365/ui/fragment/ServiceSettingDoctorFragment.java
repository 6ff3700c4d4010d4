/*
 * Lets a doctor pick one professional title and any set of priced services, restores an earlier
 * choice, and saves the result through the host CompleteInfoActivity. onViewCreated loads the
 * saved map, fetches titles and services, and restores saved flags into doctorList. initView then
 * builds a two-column title grid; selecting a title triggers showPriceView, which rebuilds the
 * service list from doctorList. The title and checkbox listeners write straight into the isCheck,
 * isCheckPrice and isChildPriceCheck flags of the model lists, and getUserzhicheng and getUserfuwu
 * read those flags. When the activity calls mCallBacl, bindButton validates both choices and
 * writes them into the saved JSON for the current account.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * Must be hosted by CompleteInfoActivity: onViewCreated and bindButton cast getActivity() to it,
 * and the activity reaches mCallBacl through the OnButtonClick interface.
 */
public class ServiceSettingDoctorFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    @Bind(R.id.service_setting_ll_department)
    LinearLayout serviceSettingLlDepartment;
    @Bind(R.id.servicecontent_ll)
    LinearLayout servicecontentll;

    /**
     * Titles from the server. The title click handlers clear every isCheck through resetCheck
     * before marking one, so a click leaves a single title checked.
     */
    ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<>();
    /**
     * Service parents from the server. A parent without a child list carries its own isCheckPrice
     * flag; a parent with children has an isChildPriceCheck flag on each child instead.
     */
    ArrayList<OtherServiceData.DataEntity.DoctorEntity> doctorList = new ArrayList<>();
    //职称
    String userzhicheng = "";
    /**
     * Previously saved form values, parsed from the account's completeinfouserdata JSON and read
     * under keys such as userzhicheng and userfuwu. The field is assigned in onViewCreated before
     * the request starts.
     */
    HashMap<String, String> map;
    String userfuwu = "";

    /**
     * Saved title code, copied from map by restoreSelectedData. initView parses it as a number to
     * find the title to pre-check; when it is empty, the first title is checked instead.
     */
    String zhicheng = "";
    ArrayList<String> zhichengList = new ArrayList<>();
    /**
     * Saved userfuwu split on commas. firstList and secondList hold the parent and child halves of
     * its parent_child entries, in the same order.
     */
    ArrayList<String> fuwuList = new ArrayList<>();
    ArrayList<String> firstList = new ArrayList<>();
    ArrayList<String> secondList = new ArrayList<>();

    //父分类
    private HashMap<String, Integer> imagesParentMap = new HashMap<>();
    //子分类控制项
    private HashMap<String, Integer> imagesChildMap = new HashMap<>();
    private HashMap<String, Integer> imagesotherChildMap = new HashMap<>();

    /**
     * Fills the three icon maps keyed by service code: parent codes, children of parent 002 and
     * children of parent 003. It is called from onViewCreated before any list is built.
     */
    public void setImage() {
        //父分类
        imagesParentMap.put("001", R.drawable.doctorp001);
        imagesParentMap.put("002", R.drawable.doctorp002);
        imagesParentMap.put("003", R.drawable.doctorp003);

        //子分类
        imagesChildMap.put("001", R.drawable.doctorc2001);
        imagesChildMap.put("002", R.drawable.doctorc2002);
        imagesChildMap.put("003", R.drawable.doctorc2003);
        imagesChildMap.put("004", R.drawable.doctorc2004);
        imagesotherChildMap.put("001", R.drawable.doctorc3001);
        imagesotherChildMap.put("002", R.drawable.doctorc3002);
        imagesotherChildMap.put("003", R.drawable.doctorc3003);
        imagesotherChildMap.put("004", R.drawable.doctorc3004);
        imagesotherChildMap.put("005", R.drawable.doctorc3005);
        imagesotherChildMap.put("006", R.drawable.doctorc3006);
        imagesotherChildMap.put("007", R.drawable.doctorc3007);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_service_setting_doctor, container, false);
        return view;
    }

    /**
     * Scans all of titleList, so the last checked entry's code wins. The field isn't reset first,
     * so it keeps its previous value when no title is checked. bindButton relies on this call to
     * fill userzhicheng before saving it.
     */
    public String getUserzhicheng() {

        for (int i = 0; i < titleList.size(); i++) {
            if (titleList.get(i).isCheck) {
                userzhicheng = titleList.get(i).getTitle_code();
            }
        }

        return userzhicheng;
    }

    /**
     * Builds the comma-terminated service string that bindButton saves: a checked parent adds its
     * own code, otherwise each checked child adds parent_child. Example: parent 001 checked, plus
     * children 001 and 003 of parent 002, gives "001,002_001,002_003,". Nothing checked gives the
     * empty string, which bindButton rejects.
     */
    public String getUserfuwu() {
        userfuwu = "";
        for (int i = 0; i < doctorList.size(); i++) {
            if (doctorList.get(i).isCheckPrice) {
                userfuwu = userfuwu + doctorList.get(i).getCode() + ",";
            } else {
                // Children are looked at only when the parent itself isn't checked, so a checked
                // parent never adds child entries.
                if (!(StringUtil.checkNull(doctorList.get(i).getChild()))) {
                    for (int j = 0; j < doctorList.get(i).getChild().size(); j++) {
                        if (doctorList.get(i).getChild().get(j).isChildPriceCheck) {
                            String childcode = "";
                            childcode = childcode + "_" + doctorList.get(i).getChild().get(j).getCode();
                            userfuwu = userfuwu + doctorList.get(i).getCode() + childcode + ",";
                        }
                    }
                }
            }

        }
        return userfuwu;
    }

    /**
     * 设置初始choose
     */
    private void restoreSelectedData(ArrayList<OtherServiceData.DataEntity.DoctorEntity> selectedDoctorData) {
        // Clearing first keeps entries from an earlier restore from piling up.
        firstList.clear();
        secondList.clear();
        fuwuList.clear();
        if (!(StringUtil.checkNull(map.get("userfuwu")))) {
            //职称

            zhicheng = map.get("userzhicheng");
            String fuwu = map.get("userfuwu");
            // String.split drops trailing empty strings, so the trailing comma written by
            // getUserfuwu adds no empty entry.
            fuwuList.addAll(Arrays.asList(fuwu.split(",")));
            for (int i = 0; i < fuwuList.size(); i++) {
                if (fuwuList.get(i).contains("_")) {
                    if (fuwuList.get(i).split("_").length > 0) {
                        firstList.add(fuwuList.get(i).split("_")[0]);
                    }
                    if (fuwuList.get(i).split("_").length > 1) {
                        secondList.add(fuwuList.get(i).split("_")[1]);
                    }
                }
            }

            if (firstList.size() > 0) {
                for (int i = 0; i < selectedDoctorData.size(); i++) {
                    if(selectedDoctorData.get(i).getCode().equals(firstList.get(0))){
                        // A matching parent without children is checked as a whole; one with
                        // children gets only the children named in a saved entry.
                        if(StringUtil.checkNull(selectedDoctorData.get(i).getChild())){
                            selectedDoctorData.get(i).isCheckPrice=true;
                        }else if(!(StringUtil.checkNull(selectedDoctorData.get(i).getChild()))){
                            for (int j = 0; j < selectedDoctorData.get(i).getChild().size(); j++) {
                                // A child is checked only when its own parent_child entry was
                                // saved.
                                for (int k = 0; k < secondList.size(); k++) {
                                    if(fuwuList.contains(selectedDoctorData.get(i).getCode() + "_" + selectedDoctorData.get(i).getChild().get(j).getCode())){
                                        selectedDoctorData.get(i).getChild().get(j).isChildPriceCheck=true;
                                    }
                                }
                            }

                        }
                    }

                }
            }
            LogUtils.LOGD("TAG","-----selectedDoctorData------"+selectedDoctorData);
        }

    }

    //上次提交数据
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImage();
        // Form data is stored per account under completeinfouserdata plus the user id; an empty
        // string is the default when nothing was saved.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
        // map is assigned before the request because the success callback and showPriceView read
        // it.
        map = cActivity.jsonToMap(jsonString);
        // The progress dialog is closed in both the success and the error callback.
        showDialog("正在联网，请稍后...");
        // A response code of "0000" means success; any other code only shows the server message,
        // and nothing is rebuilt.
        bindObservable(mAppClient.getDoctorServiceData("001", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData otherServiceData) {
                closeDialog();
                if ("0000".equals(otherServiceData.getCode())) {
                    // Both lists are replaced rather than appended to, so a second response
                    // doesn't duplicate entries.
                    titleList.clear();
                    doctorList.clear();
                    titleList.addAll(otherServiceData.getData().getTitle());
                    doctorList.addAll(otherServiceData.getData().getDoctor());
                    // Restoring runs before initView so the views built there read the restored
                    // flags. It needs a saved title here, and restoreSelectedData also needs saved
                    // services.
                    if (!StringUtil.checkNull(map.get("userzhicheng"))) {
                        restoreSelectedData(doctorList);
                    }
                    initView();
                    // Saved services apply to the first build only; later rebuilds follow the
                    // model flags.
                    fuwuList.clear();
                } else {
                    showToast(otherServiceData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

    }

    @Override
    public void mCallBacl() {
        bindButton();
    }

    /**
     * Checks the title first and the services second, showing a toast for the first one missing.
     * On success it records both values on the activity and reloads the account's saved JSON into
     * a new local map that shadows the field. putAll lets the activity's verify map overwrite
     * matching keys; the merged JSON is written back under the same key, and the activity
     * refreshes.
     */
    private void bindButton() {
        if (StringUtil.checkNull(getUserzhicheng())) {
            showToast("请选择职称");
        } else {
            if (StringUtil.checkNull(getUserfuwu())) {
                showToast("请选择服务项目");
            } else {
                CompleteInfoActivity ac = (CompleteInfoActivity) getActivity();
                HashMap<String, String> map = new HashMap<>();
                String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
                map = ac.jsonToMap(jsonString);
                // userzhicheng was just refreshed by the getUserzhicheng call in the first check.
                ac.setVerifyUserInfoData("userzhicheng", userzhicheng);
                ac.setVerifyUserInfoData("userfuwu", getUserfuwu());
                map.putAll(ac.getVerifyUserInfoMap());
                CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ac.mapToJson(map));
                ac.updateView();

            }
        }
    }


    //=============================================添加View==================================================
    private void initView() {
        // Rebuilds the title grid from scratch with two titles per row. For example, 5 titles give
        // (5 + 1) / 2 = 3 rows, and the last row's second slot has no title.
        serviceSettingLlDepartment.removeAllViews();
        for (int i = 0; i < (titleList.size() + 1) / 2; i++) {
            View v = View.inflate(getActivity(), R.layout.service_setting_rg_item, null);
            final CheckedTextView check_one = (CheckedTextView) v.findViewById(R.id.service_setting_item_ctone);
            final CheckedTextView check_two = (CheckedTextView) v.findViewById(R.id.service_setting_item_cttwo);
            check_one.setText(titleList.get(i * 2).getTitle_name());
            check_one.setChecked(titleList.get(i * 2).isCheck);
            if (titleList.size() > i * 2 + 1) {
                check_two.setText(titleList.get(i * 2 + 1).getTitle_name());
                check_two.setChecked(titleList.get(i * 2 + 1).isCheck);
            }
            // A saved title code is read as a 1-based position. Code "3" gives row (3 - 1) / 2 = 1
            // and titleList index 2; since 3 is odd, that title sits in the row's first slot.
            // Integer.valueOf throws NumberFormatException for a code that isn't a decimal number.
            if (!StringUtil.checkNull(zhicheng)) {
                int num = Integer.valueOf(zhicheng);
                if (i == (num - 1) / 2) {
                    titleList.get(Integer.valueOf(zhicheng) - 1).isCheck = true;
                    if (Integer.parseInt(zhicheng) % 2 == 1) {
                        check_one.setChecked(true);
                    } else {
                        check_two.setChecked(true);
                    }
                    // Only the row holding the selected title calls showPriceView, so the service
                    // list is built for that title.
                    showPriceView();
                }

            } else {

                // With no saved title, the first title is selected by default and its services are
                // shown.
                if (i == 0) {
                    titleList.get(0).isCheck = true;
                    check_one.setChecked(true);
                    showPriceView();
                }
            }


            // The anonymous listeners capture this copy of i; the row's titles sit at indexes
            // finalI * 2 and finalI * 2 + 1.
            final int finalI = i;
            check_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking a title that is already checked does nothing, so a title can't be
                    // unselected. Otherwise every title is cleared first, then this one is marked
                    // in both the view and titleList.
                    boolean temp = check_one.isChecked();

                    if (!temp) {
                        resetCheck();

                        check_one.setChecked(!temp);
                        titleList.get(finalI * 2).isCheck = true;
                        // The service list is rebuilt from the doctorList flags, so service
                        // choices survive a change of title.
                        showPriceView();
                    }
                }
            });
            check_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean temp = check_two.isChecked();

                    if (!temp) {
                        resetCheck();
                        check_two.setChecked(!temp);
                        titleList.get(finalI * 2 + 1).isCheck = true;
                        showPriceView();
                    }
                }
            });

            View line = v.findViewById(R.id.service_setting_item_line);
            // On the last row of an odd-length list the second slot has no title. INVISIBLE keeps
            // the slot's space in the layout, while GONE removes the divider entirely.
            if (i == (titleList.size() + 1) / 2 - 1 && titleList.size() % 2 != 0) {
                line.setVisibility(View.GONE);
                check_two.setVisibility(View.INVISIBLE);
            }
            serviceSettingLlDepartment.addView(v);

        }
    }

    /**
     * Rebuilds the whole service list from doctorList. A parent with no child list shows one
     * checkbox bound to isCheckPrice; a parent with children shows one row per child, bound to
     * isChildPriceCheck. While fuwuList still holds saved entries, those entries also check boxes.
     */
    private void showPriceView() {
        servicecontentll.removeAllViews();
        for (int i = 0; i < doctorList.size(); i++) {
            final View view = View.inflate(getActivity(), R.layout.service_setting_doctor_list_group, null);

            ImageView service_setting_docter_iv_group = (ImageView) view.findViewById(R.id.service_setting_docter_iv_group);
            TextView service_setting_tv_listgroup = (TextView) view.findViewById(R.id.service_setting_tv_listgroup);
            final CheckBox service_setting_docter_cb_group = (CheckBox) view.findViewById(R.id.service_setting_docter_cb_group);
            service_setting_tv_listgroup.setText(doctorList.get(i).getName());
            // A parent code without a key in imagesParentMap keeps the layout's image.
            setIcon(service_setting_docter_iv_group, imagesParentMap.get(doctorList.get(i).getCode()));

            // A null child list, not an empty one, picks the single-checkbox layout; an empty list
            // takes the else branch and adds no child rows.
            if (doctorList.get(i).getChild() == null) {
                final int finalI = i;
                service_setting_docter_cb_group.setChecked(doctorList.get(finalI).isCheckPrice);
                // A plain saved entry such as "001" checks its parent here, since
                // restoreSelectedData skips entries without an underscore.
                if (!(StringUtil.checkNull(map.get("userfuwu")))) {

                    if (fuwuList.contains(doctorList.get(finalI).getCode())) {
                        doctorList.get(finalI).isCheckPrice = true;
                        service_setting_docter_cb_group.setChecked(true);
                    }
                }

                // The listener is attached after the initial setChecked calls, so building the
                // view writes nothing to the model. Later taps copy the box state into
                // isCheckPrice.
                service_setting_docter_cb_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        doctorList.get(finalI).isCheckPrice = b;
                    }
                });

                service_setting_docter_cb_group.setVisibility(View.VISIBLE);
            } else {
                LinearLayout service_setting_child_ll = (LinearLayout) view.findViewById(R.id.service_setting_child_ll);
                for (int j = 0; j < doctorList.get(i).getChild().size(); j++) {
                    View childView = View.inflate(getActivity(), R.layout.service_setting_doctor_list_item, null);
                    ImageView service_setting_iv_child = (ImageView) childView.findViewById(R.id.service_setting_iv_child);
                    TextView service_setting_tv_child = (TextView) childView.findViewById(R.id.service_setting_tv_child);
                    final CheckBox service_setting_cbchild = (CheckBox) childView.findViewById(R.id.service_setting_cbchild);
                    final int finalI1 = i;
                    final int finalJ = j;
                    // This listener is attached before setChecked, so the initial call writes the
                    // model's own value back into it, leaving it unchanged.
                    service_setting_cbchild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            doctorList.get(finalI1).getChild().get(finalJ).isChildPriceCheck = b;
                        }
                    });
                    service_setting_cbchild.setChecked(doctorList.get(i).getChild().get(j).isChildPriceCheck);

                    // The contains test gives the same answer on each pass of the k loop; the
                    // firstList and secondList checks only limit it to parents that had a saved
                    // child entry.
                    if (!(StringUtil.checkNull(map.get("userfuwu")))) {

                        if (firstList.size() > 0) {
                            for (int h = 0; h < firstList.size(); h++) {
                                if (doctorList.get(i).getCode().equals(firstList.get(h))) {
                                    if (secondList.size() > 0) {
                                        for (int k = 0; k < secondList.size(); k++) {
                                            if (fuwuList.contains(doctorList.get(i).getCode() + "_" + doctorList.get(i).getChild().get(j).getCode())) {
                                                doctorList.get(i).getChild().get(j).isChildPriceCheck = true;
                                                service_setting_cbchild.setChecked(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Child codes under "002" and "003" take their icon map's image. A code without
                    // a key keeps the layout's image.
                    if (doctorList.get(i).getCode().equals("002")) {

                        setIcon(service_setting_iv_child, imagesChildMap.get(doctorList.get(i).getChild().get(j).getCode()));

                    } else if (doctorList.get(i).getCode().equals("003")) {
                        setIcon(service_setting_iv_child, imagesotherChildMap.get(doctorList.get(i).getChild().get(j).getCode()));

                    }

                    service_setting_tv_child.setText(doctorList.get(i).getChild().get(j).getName());

                    service_setting_child_ll.addView(childView);

                }

            }


            servicecontentll.addView(view);
        }
    }


    /**
     * A missing map key yields a null Integer. Unboxing it into setImageResource's int argument
     * would throw a NullPointerException, so the layout's image is kept instead.
     */
    private void setIcon(ImageView view, Integer iconRes) {
        if (iconRes != null) {
            view.setImageResource(iconRes);
        }
    }

    //单选重置
    public void resetCheck() {
        // Clears every title's isCheck flag. It walks serviceSettingLlDepartment's rows, casting
        // nested children to LinearLayout and unchecking the first child of each inner layout. A
        // view of another type in those positions throws ClassCastException.
        for (int i = 0; i < titleList.size(); i++) {
            CheckedTextView checkedTextView;
            int childNum = serviceSettingLlDepartment.getChildCount();
            for (int j = 0; j < childNum; j++) {
                //循环大布局的children
                LinearLayout llone = (LinearLayout) serviceSettingLlDepartment.getChildAt(j);
                //循环小布局的children
                int childNum_Two = llone.getChildCount();
                for (int k = 0; k < childNum_Two; k++) {
                    //循环单选生成的children
                    LinearLayout llchild = (LinearLayout) llone.getChildAt(0);
                    //循环嵌套
                    int llchildNum = llchild.getChildCount();

                    for (int m = 0; m < llchildNum; m++) {
                        LinearLayout mlinchild = (LinearLayout) llchild.getChildAt(m);
                        checkedTextView = (CheckedTextView) mlinchild.getChildAt(0);
                        checkedTextView.setChecked(false);
                    }
                }
            }
            titleList.get(i).isCheck = false;
        }
    }

    /**
     * The lifecycle overrides from here on only call super, some also logging the callback name
     * with a "3" prefix.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.LOGD("TAG", "3onActivityCreated");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("TAG", "3onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.LOGD("TAG", "3onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.LOGD("TAG", "3onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.LOGD("TAG", "3onDetach");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.LOGD("TAG", "3onAttach");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.LOGD("TAG", "3onStart");
    }
}
