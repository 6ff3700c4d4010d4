/*
 * Shows the server's list of roles a user can register as and records the chosen role in the
 * hosting CompleteInfoActivity, which every step reaches by casting getActivity(). onViewCreated
 * sets a default role and calls doRefreshData, whose success callback copies the response into
 * mOldList, filters it into mList and attaches a new MyAdapter with a click listener. MyAdapter
 * renders mList and reports taps by the position stored in each row's tag. The listener clears the
 * old role's form data through cleanData when the role changes, stores the new "userpartid" and
 * switch type, and then either opens the nurse form or asks the activity to update its view.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SelectRoleData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.NurseCompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class WhichTypeIamNewFragment extends BaseFragment
        implements CompleteInfoActivity.OnButtonClick{

    //012营养师, 013健康安摩师,014健康管理师,015康复治疗师
    public static final String
            DOCTOR = "001", NURSE = "002", PEIZHEN = "003", HUGONG = "004", YUESAO = "005",
            CUIRUSHI = "006", FOREIGN_EXPERTS = "007", DELIVERY_MEMBER = "008", DRUGSTORE = "009",
            PUBLIC_YINGYANGSHI = "012", HEALTH_ANMOSHI = "013", HEALTH_GUANLISHI = "014",
            REHABILITATION_ZHILIAOSHI = "015", BEAUTICIAN = "016", COSMETIC = "017";

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Entries the adapter shows; positions reported by clicks index this list, so it must stay in
     * step with what the adapter last rendered.
     */
    private ArrayList<SelectRoleData.DataEntity> mList = new ArrayList<>();
    /**
     * Full server response before filtering, used only as the source that mList is built from.
     */
    private ArrayList<SelectRoleData.DataEntity> mOldList = new ArrayList<>();
    MyAdapter myAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_which_type_iam_new,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // RecyclerView lays out no rows without a layout manager, so it is set before any adapter
        // arrives.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        // Before any row is tapped the role defaults to PEIZHEN with switch type 3, so a first tap
        // on any other role finds "003" stored and triggers cleanData.
        CompleteInfoActivity sclAc = (CompleteInfoActivity)getActivity();
        sclAc.setVerifyUserInfoData("userpartid", PEIZHEN);
        sclAc.setSwitchType(3);
        doRefreshData();
    }

    private void doRefreshData() {
        // The dialog is closed in both the success and the error callback, so every finished
        // request dismisses it.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getSelectRoleData(), new Action1<SelectRoleData>() {
            @Override
            public void call(SelectRoleData selectRoleData) {
                closeDialog();
                // Only code "0000" rebuilds the list; any other code keeps the previous rows and
                // shows the server message instead.
                if (selectRoleData.getCode().equals("0000")) {
                    // Both lists are cleared first so that a repeated refresh replaces the rows
                    // rather than appending to them.
                    mList.clear();
                    mOldList.clear();
                    mOldList.addAll(selectRoleData.getData());

                    // rehabilitation therapists are left out of the selectable roles
                    if (mOldList.size() > 0) {
                        for (int i = 0; i < mOldList.size(); i++) {
                            if (!mOldList.get(i).getCode().equals(REHABILITATION_ZHILIAOSHI)) {
                                mList.add(mOldList.get(i));
                            }
                        }
                    }

                    // A fresh adapter is created on each successful load; the click listener is
                    // attached after setAdapter, and MyAdapter.onClick drops taps that arrive
                    // while no listener is set.
                    myAdapter = new MyAdapter();
                    mRecyclerView.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();

                    myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            CompleteInfoActivity sclAc = (CompleteInfoActivity)getActivity();

                            // A role change wipes the previous role's form data: if "userpartid"
                            // holds "003" and the tapped row is "001", the codes differ and
                            // cleanData runs before "001" is stored. An empty or absent value
                            // skips the comparison, and tapping the role already stored keeps the
                            // data. The stored value is cast to CharSequence and then String, so
                            // it must be a string.
                            if (! TextUtils.isEmpty((CharSequence)sclAc.getVerifyUserInfoMap().get("userpartid"))) {
                                if (!((String)sclAc.getVerifyUserInfoMap().get("userpartid")).equals(mList.get(position).getCode())) {
                                    cleanData();
                                }
                            }

                            // Each known code is written back as "userpartid" together with a
                            // switch type that several roles share: HUGONG, YUESAO, CUIRUSHI,
                            // DELIVERY_MEMBER and DRUGSTORE all use 4, codes 012 to 014 use 6,
                            // BEAUTICIAN and COSMETIC use 7. A code with no branch leaves
                            // "userpartid" as it was but still reaches updateView.
                            if (DOCTOR.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", DOCTOR);
                                sclAc.setSwitchType(1);
                            } else if (NURSE.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", NURSE);
                                sclAc.setSwitchType(2);
                                // The nurse role continues in its own activity, which receives the
                                // whole info map and the isRegist flag; the early return means
                                // updateView is not called for this role.
                                Intent intent = new Intent(getActivity(), NurseCompleteInfoActivity.class);
                                intent.putExtra("verifyUserInfoMap", sclAc.getVerifyUserInfoMap());
                                intent.putExtra("isRegist", true);
                                startActivity(intent);
                                return;
                            } else if (PEIZHEN.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", PEIZHEN);
                                sclAc.setSwitchType(3);
                            } else if (HUGONG.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", HUGONG);
                                sclAc.setSwitchType(4);
                            } else if (YUESAO.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", YUESAO);
                                sclAc.setSwitchType(4);
                            } else if (CUIRUSHI.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", CUIRUSHI);
                                sclAc.setSwitchType(4);
                            } else if (FOREIGN_EXPERTS.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", FOREIGN_EXPERTS);
                                sclAc.setSwitchType(5);
                            } else if (DELIVERY_MEMBER.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", DELIVERY_MEMBER);
                                sclAc.setSwitchType(4);
                            } else if (DRUGSTORE.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", DRUGSTORE);
                                sclAc.setSwitchType(4);
                            } else if (PUBLIC_YINGYANGSHI.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", PUBLIC_YINGYANGSHI);
                                sclAc.setSwitchType(6);
                            } else if (HEALTH_ANMOSHI.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", HEALTH_ANMOSHI);
                                sclAc.setSwitchType(6);
                            } else if (HEALTH_GUANLISHI.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", HEALTH_GUANLISHI);
                                sclAc.setSwitchType(6);
                            } else if (BEAUTICIAN.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", BEAUTICIAN);
                                sclAc.setSwitchType(7);
                            } else if (COSMETIC.equals(mList.get(position).getCode())) {
                                sclAc.setVerifyUserInfoData("userpartid", COSMETIC);
                                sclAc.setSwitchType(7);
                            }
                            // Lets the activity redraw for the switch type just set.
                            sclAc.updateView();
                        }
                    });

                } else {
                    showToast(selectRoleData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            // ErrorAction handles the throwable first; the override only adds dismissing the
            // dialog.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }


    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Resets the role-specific entries of the activity's info map to empty strings, replaces the
     * picture URL map with an empty one, and blanks the stored setting whose key joins
     * "completeinfozhichengpic" with the current account's userId. The click listener calls it
     * only when the stored role differs from the tapped one. It needs the host to be a
     * CompleteInfoActivity and a current account to be present.
     */
    public void cleanData() {
        CompleteInfoActivity sclAc = (CompleteInfoActivity)getActivity();
        sclAc.setVerifyUserInfoData("goodat", "");
        sclAc.setVerifyUserInfoData("edubackground","");
        sclAc.setVerifyUserInfoData("hospitalName", "");
        sclAc.setVerifyUserInfoData("hospital", "");
        sclAc.setVerifyUserInfoData("departmentName", "");
        sclAc.setVerifyUserInfoData("department", "");
        sclAc.setVerifyUserInfoData("treatmentName", "");
        sclAc.setVerifyUserInfoData("treatment", "");
        sclAc.setVerifyUserInfoData("hospitalNameAcc", "");
        sclAc.setVerifyUserInfoData("registerHospital", "");
        sclAc.setVerifyUserInfoData("experienced", "");
        sclAc.setVerifyUserInfoData("nativePlace", "");
        sclAc.setVerifyUserInfoData("address", "");
        sclAc.setVerifyUserInfoData("userfuwu", "");
        sclAc.setVerifyUserInfoData("userzhicheng", "");
        sclAc.setVerifyUserInfoData("nickName","");
        sclAc.setVerifyUserInfoData("drugstoreaddress","");
        sclAc.setVerifyUserInfoData("doornum","");
        sclAc.setVerifyUserInfoData("addressLatitudeLongitude","");
        sclAc.setVerifyUserInfoData("level","");
        sclAc.setVerifyUserInfoData("levelName","");
        sclAc.setVerifyUserInfoData("introduction","");
        sclAc.setPicUrlList(new HashMap<Integer, List<String>>());
        CaiboSetting.setStringAttr(getActivity(), "completeinfozhichengpic"+CaiboApp.getInstance().getCurrentAccount().userId, "");
    }


    /**
     * Renders mList straight from the enclosing fragment, so changes to mList show only after a
     * notify call or a new adapter. The adapter is itself the click listener of every row view and
     * turns a click into onItemClick with that row's position.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
        /**
         * Null until setOnItemClickListener runs; onClick checks it before forwarding.
         */
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener){
            mOnRecycleViewListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_recycler_which_type_iam_new, parent, false);
            // One listener instance serves all rows; onClick tells the rows apart by the tag set
            // in onBindViewHolder.
            view.setOnClickListener(this);
            NewViewHolder newViewHolder = new NewViewHolder(view);
            return newViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NewViewHolder viewHolder = (NewViewHolder) holder;
            viewHolder.tvName.setText(mList.get(position).getName());
            viewHolder.tvContent.setText(mList.get(position).getDescrip());
            // Icon and background are chosen by role code through independent ifs; a code that
            // matches none of them leaves both as the row view already had them.
            if (DOCTOR.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam001);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.doctor_bg);
            }
            if (NURSE.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam002);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.nurse_bg);
            }
            if (PEIZHEN.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam003);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.accompanying_bg);
            }
            if (HUGONG.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam004);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.care_bg);
            }
            if (YUESAO.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam005);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.yuesao_bg);
            }
            if (CUIRUSHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam006);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.cuirushi_bg);
            }
            if (FOREIGN_EXPERTS.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.experts_head);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.experts_bg);
            }
            if (DELIVERY_MEMBER.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam008);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.delivery_bg);
            }
            if (DRUGSTORE.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam009);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.drugstore_bg);
            }
            if (PUBLIC_YINGYANGSHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam012);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.dietitian_bg);
            }
            if (HEALTH_ANMOSHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam013);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.healthcare_bg);
            }
            if (HEALTH_GUANLISHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam014);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.healthy_bg);
            }
            if (BEAUTICIAN.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam016);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.beautician_bg);
            }
            if (COSMETIC.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam017);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.cosmetic_bg);
            }

            // The position is stored at bind time and read back by onClick, which casts the boxed
            // Integer back.
            viewHolder.itemView.setTag(position);
        }

        @Override
        public void onClick(View view) {
            if(mOnRecycleViewListener !=null){
                // Example: a tap on the third row, bound with tag 2, calls onItemClick(view, 2),
                // and the listener then reads mList.get(2).
                mOnRecycleViewListener.onItemClick(view, (Integer)view.getTag());
            }
        }
    }

    /**
     * Callback from MyAdapter; position is the index into mList taken from the row's tag.
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * Holds the four views of one role row, which ButterKnife.bind fills from the ids in the
     * annotations. The cast in onBindViewHolder relies on every holder coming from
     * onCreateViewHolder.
     */
    class NewViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.which_type_ll_doctor)
        LinearLayout ll_bg;
        @Bind(R.id.which_type_tv_doctor)
        TextView tvName;
        @Bind(R.id.which_type_tv_doctorcontent)
        TextView tvContent;
        @Bind(R.id.which_type_iv_doctor)
        ImageView ivHead;
        public NewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Required by CompleteInfoActivity.OnButtonClick; the body is empty, so a call changes nothing
     * in this fragment.
     */
    @Override
    public void mCallBacl() {

    }
}
