/*
 * Lets the user pick up to 20 symptoms for a department and returns the choice to the caller.
 * onCreate reads the earlier chosen IDs and the department from the extras and fetches the symptom
 * list. It marks entries already chosen, splits the list by disease type into a common list and an
 * other list, and shows each in a TagFlowLayout with those tags preselected. The two click
 * listeners share commCount and otherCount and reset each layout's max select count so both
 * layouts together stay within 20. The confirm menu item collects every checked entry into
 * comma-separated IDs and a name string, which it sets as the result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SymptomData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class CompleteInfoSymptomActivity extends BaseActivity {
    @Bind(R.id.id_flowlayout)
    TagFlowLayout commonFlowlayout;
    @Bind(R.id.id_flowlayout_other)
    TagFlowLayout otherFlowlayout;
    private TagAdapter<SymptomData.DataEntity> mAdapter;
    private TagAdapter<SymptomData.DataEntity> otherAdapter;
    /**
     * commonSymptom and otherSymptom hold the same entity objects as symptom, so an isCheck flag
     * changed through either sublist is seen when the confirm step scans symptom.
     */
    ArrayList<SymptomData.DataEntity> commonSymptom = new ArrayList<>();
    ArrayList<SymptomData.DataEntity> otherSymptom = new ArrayList<>();
    ArrayList<SymptomData.DataEntity> symptom = new ArrayList<>();
    /**
     * IDs of earlier chosen symptoms, kept as strings and matched against
     * String.valueOf(getDiseaseId()) in restoreSelectedData.
     */
    ArrayList<String> selectedtreatment = new ArrayList<>();
    private static final String KEY_TREATMENT = "TREATMENT";
    String departmentId = "";
    String treatmentName = "";
    String treatmentId = "";

    /**
     * Treatment is a comma-separated ID list, in the same form this activity returns under
     * "treatment", for example "7,3,".
     */
    public static Intent getCompleteinfoIntent(Context context, String Treatment, String departmentId) {
        Intent intent = new Intent(context, CompleteInfoSymptomActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(KEY_TREATMENT, Treatment);
        mBundle.putString("departmentId", departmentId);
        intent.putExtras(mBundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom);
        setTitle("治疗症状");
        // Starting cap for each layout until the response arrives; the cap is then lowered by the
        // other layout's preselected count.
        commonFlowlayout.setMaxSelectCount(20);
        otherFlowlayout.setMaxSelectCount(20);
        Intent intent = getIntent();
        // Requires the extras that getCompleteinfoIntent puts on the intent.
        Bundle extras = intent.getExtras();
        String mTreatment = extras.getString(KEY_TREATMENT);
        departmentId = extras.getString("departmentId");

        if (!StringUtil.checkNull(mTreatment)) {
            // String.split drops trailing empty strings, so a returned value such as "7,3,"
            // becomes ["7","3"].
            selectedtreatment.addAll(Arrays.asList(mTreatment.split(",")));
        }

        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getSymptomData(departmentId), new Action1<SymptomData>() {
            @Override
            public void call(SymptomData symptomData) {
                closeDialog();
                // Only code "0000" is handled as success; any other code just shows and logs the
                // server message.
                if (symptomData.getCode().equals("0000")) {
                    // Clearing first means a repeated response replaces the lists instead of
                    // appending duplicates.
                    commonSymptom.clear();
                    symptom.clear();
                    otherSymptom.clear();
                    symptom.addAll(symptomData.getData());
                    // The flags must be restored before partitioning, because the loop below reads
                    // isCheck to build the preselected positions.
                    restoreSelectedData(symptom);
                    int commonIndex = 0;
                    int otherSymptomIndex = 0;
                    final List<Integer> commonSelected = new ArrayList<Integer>();
                    final List<Integer> otherSelected = new ArrayList<Integer>();
                    // The indexes count positions inside each sublist, not inside symptom.
                    // Example: types [1,2,1] with the third entry checked gives commonSelected [1]
                    // and otherSelected [].
                    for (int i = 0; i < symptom.size(); i++) {
                        if (symptom.get(i).getDiseaseType() == 1) {
                            commonSymptom.add(symptom.get(i));
                            if (symptom.get(i).isCheck) {
                                LogUtils.LOGD("commonTAG", "---commonIndex-----" + commonIndex);
                                commonSelected.add(Integer.valueOf(commonIndex));
                            }
                            commonIndex++;
                        } else {
                            otherSymptom.add(symptom.get(i));
                            if (symptom.get(i).isCheck) {
                                LogUtils.LOGD("commonTAG", "----otherSymptomIndex----" + otherSymptomIndex);
                                otherSelected.add(Integer.valueOf(otherSymptomIndex));
                            }
                            otherSymptomIndex++;
                        }
                    }
                    LogUtils.LOGD("TAG", "-----symptom------" + symptom.size());
                    commonFlowlayout.setAdapter(mAdapter = new TagAdapter<SymptomData.DataEntity>(commonSymptom) {
                        @Override
                        public View getView(FlowLayout parent, int position, SymptomData.DataEntity dataEntities) {
                            TextView tv = (TextView) LayoutInflater.from(CompleteInfoSymptomActivity.this)
                                    .inflate(R.layout.symptom_tv, commonFlowlayout, false);
                            LogUtils.LOGD("TAG", "-------dataEntities------" + dataEntities.getDiseaseName());
                            tv.setText(dataEntities.getDiseaseName());
                            return tv;
                        }
                    });
                    // setSelectedList is given an int array, so the boxed list is copied element
                    // by element.
                    Integer[] integer = new Integer[commonSelected.size()];
                    commonSelected.toArray(integer);

                    int[] t = new int[commonSelected.size()];
                    for (int i = 0; i < integer.length; i++) {
                        t[i] = integer[i];
                    }
                    // The common count starts at the number of preselected common tags, so the
                    // caps and limits below include earlier choices.
                    commCount = t.length;
                    mAdapter.setSelectedList(t);
                    otherFlowlayout.setAdapter(otherAdapter = new TagAdapter<SymptomData.DataEntity>(otherSymptom) {
                        @Override
                        public View getView(FlowLayout parent, int position, SymptomData.DataEntity dataEntity) {
                            TextView tv = (TextView) LayoutInflater.from(CompleteInfoSymptomActivity.this)
                                    .inflate(R.layout.symptom_tv, otherFlowlayout, false);
                            LogUtils.LOGD("TAG", "-------dataEntities------" + dataEntity.getDiseaseName());
                            tv.setText(dataEntity.getDiseaseName());
                            return tv;
                        }
                    });
                    Integer[] otherInteger = new Integer[otherSelected.size()];
                    otherSelected.toArray(otherInteger);
                    int[] otherT = new int[otherSelected.size()];
                    for (int i = 0; i < otherInteger.length; i++) {
                        otherT[i] = otherInteger[i];
                    }
                    otherCount = otherT.length;
                    otherAdapter.setSelectedList(otherT);
                    // Each layout may select only what the other leaves free. For example, 5
                    // preselected other tags give the common layout a cap of 15.
                    commonFlowlayout.setMaxSelectCount(20 - otherCount);
                    otherFlowlayout.setMaxSelectCount(20 - commCount);

                    commonFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // If the other layout already holds 20, the tap is refused and the tag
                            // view at this position is set back to unchecked.
                            if (20 - otherCount == 0) {
                                showToast("症状最多可选20个");
                                TagView tagView = (TagView) commonFlowlayout.getChildAt(position);
                                tagView.setChecked(false);
                            } else if (20 - otherCount == 1) {
                                // only one slot left: behaves as a single choice
                                SymptomData.DataEntity mDataEntity = commonSymptom.get(position);
                                // Deselecting leaves nothing checked, so the count drops to 0.
                                // Selecting clears the flag on every other common entry, so
                                // exactly one remains and the count is 1.
                                if (mDataEntity.isCheck) {
                                    mDataEntity.isCheck = false;
                                    commCount = 0;
                                } else {
                                    mDataEntity.isCheck = true;
                                    commCount = 1;
                                    for (int i = 0; i < commonSymptom.size(); i++) {
                                        if (i != position) {
                                            SymptomData.DataEntity dataEntity = commonSymptom.get(i);
                                            if (dataEntity.isCheck) {
                                                dataEntity.isCheck = false;
                                            }
                                        }
                                    }
                                }
                                otherFlowlayout.setMaxSelectCount(20 - commCount);
                            } else {
                                // Toggles the entity flag and keeps commCount in step. A new
                                // selection is refused while both counts already total 20, and the
                                // method returns before the other layout's cap is touched.
                                if (commonSymptom.get(position).isCheck) {
                                    commonSymptom.get(position).isCheck = false;
                                    commCount--;
                                } else {
                                    if (otherCount + commCount >= 20) {
                                        showToast("症状最多可选20个");
                                        return true;
                                    } else {
                                        commonSymptom.get(position).isCheck = true;
                                        commCount++;
                                    }
                                }
                                // After each change, the other layout's cap is lowered or raised
                                // to whatever the common selection leaves.
                                otherFlowlayout.setMaxSelectCount(20 - commCount);
                            }
                            return true;
                        }
                    });
                    commonFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                        @Override
                        public void onSelected(Set<Integer> selectPosSet) {

                        }
                    });
                    otherFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Mirrors the common listener: the tap is refused, and the tag
                            // unchecked, when common selections fill all 20 slots.
                            if (20 - commCount == 0) {
                                showToast("症状最多可选20个");
                                TagView tagView = (TagView) otherFlowlayout.getChildAt(position);
                                tagView.setChecked(false);
                            } else {
                                if (otherSymptom.get(position).isCheck) {
                                    otherSymptom.get(position).isCheck = false;
                                    otherCount--;
                                } else {
                                    // When only one slot is left for other symptoms, the guard
                                    // lets a new tap through even at 20 in total. The loop below
                                    // then removes the older pick. Example: commCount 19 and
                                    // otherCount 1; a new tag makes otherCount 2, and the loop
                                    // unchecks the previous tag, bringing it back to 1.
                                    if (otherCount + commCount >= 20 && 20 - commCount != 1) {
                                        showToast("症状最多可选20个");
                                        return true;
                                    } else {
                                        otherSymptom.get(position).isCheck = true;
                                        otherCount++;
                                    }
                                }
                                if (20 - commCount == 1) {
                                    for (int i = 0; i < otherSymptom.size(); i++) {
                                        if (i != position) {
                                            SymptomData.DataEntity otherSymptomEntity = otherSymptom.get(i);
                                            if (otherSymptomEntity.isCheck) {
                                                otherSymptomEntity.isCheck = false;
                                                otherCount--;
                                            }
                                        }
                                    }
                                }
                                // Keeps the common layout's cap equal to the slots that the other
                                // selection leaves.
                                commonFlowlayout.setMaxSelectCount(20 - otherCount);
                            }

                            // Returns true in every branch, including the refused ones.
                            return true;
                        }
                    });

                    otherFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                        @Override
                        public void onSelected(Set<Integer> selectPosSet) {

                        }
                    });
                } else {
                    showToast(symptomData.getMessage());
                    LogUtils.LOGD("TAG", symptomData.getMessage());
                }
            }

        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Instance fields, so both counters start at 0 even though they are declared after onCreate.
     */
    int commCount = 0;                    //用来记录勾选的常见咨询症状的个数
    int otherCount = 0;                   //用来记录勾选的其他症状的个数

    /**
     * Only sets flags to true and never clears them; with an empty selectedtreatment list, nothing
     * is marked.
     */
    private void restoreSelectedData(ArrayList<SymptomData.DataEntity> CommonSymptom) {
        if (selectedtreatment.size() != 0) {
            for (SymptomData.DataEntity data : CommonSymptom) {
                String s = String.valueOf(data.getDiseaseId());
                if (selectedtreatment.contains(s)) {
                    data.isCheck = true;
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ensure, menu);
        MenuItem item = menu.findItem(R.id.symptom_ensure_tv);
        // The confirm title goes through HtmlFontUtil with color #000000 and a size from
        // getDensityBySP(16).
        item.setTitle(new HtmlFontUtil().toHtmlFormat(new HtmlFontUtil().getHtmlStr("#000000",
                getDensityBySP(16), "确定")));
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.symptom_ensure_tv:
                String treatment = "";
                String mtreatmentName = "";
                // Each checked entry is prepended, so the order is reversed and a separator
                // trails. Example: checked IDs 3 then 7 with names A then B give "7,3," and
                // "B、A、".
                for (int i = 0; i < symptom.size(); i++) {
                    if (symptom.get(i).isCheck) {
                        treatment = symptom.get(i).getDiseaseId() + "," + treatment;
                        mtreatmentName = symptom.get(i).getDiseaseName() + "、" + mtreatmentName;
                    }
                }
                // The name is replaced by "无" whenever commonSymptom has no entries, whatever is
                // checked in the other list.
                if (commonSymptom.size() == 0) {
                    mtreatmentName = "无";
                }

                Intent intent = new Intent();
                LogUtils.LOGD("TAG", treatment.toString());
                intent.putExtra("treatment", treatment.toString());
                intent.putExtra("treatmentName", mtreatmentName.toString());
                // Hands the ID string and the name string back to the caller under "treatment" and
                // "treatmentName" with RESULT_OK, then closes the screen.
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
        // Items other than the confirm item fall through to the parent handling.
        return super.onOptionsItemSelected(item);
    }


}
