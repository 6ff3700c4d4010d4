/*
 * Lets the user tick service items from a list loaded from the server and saves the ticked codes
 * into a per-account JSON record kept through CompleteInfoActivity. onViewCreated parses that
 * record, keeps any earlier userfuwu codes in selectedFuwu, then requests the list. When the
 * response arrives, restoreSelectedData pre-ticks matching entries and MyAdapter shows mList.
 * Checkbox clicks flip isCheck on the mList entry, and both rebinding and saving read that flag.
 * When the activity calls mCallBacl, getUserfuwu joins the ticked codes and the result is merged
 * back into the stored record.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

public class ServiceSettingNurseFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick{

    @Bind(R.id.nurse_recyclerview)
    RecyclerView nurseRecyclerview;
    /**
     * Rows shown by MyAdapter, refilled only in the response callback when the code equals "0000";
     * each entry's isCheck flag holds the row's selection.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mList = new ArrayList<OtherServiceData.DataEntity.OtherEntity>();
    String code = "";
    String userfuwu = "";
    MyAdapter myAdapter;
    private HashMap<String, Integer> imageNurseMap = new HashMap<String, Integer>();
    /**
     * Fields of the stored per-account record, parsed in onViewCreated and read again in the
     * response callback to decide whether to restore picks.
     */
    HashMap<String, String> map;

    /**
     * Codes saved earlier under userfuwu, split on commas: "001,002," gives ["001", "002"] because
     * String.split drops trailing empty strings.
     */
    ArrayList<String> selectedFuwu = new ArrayList<>();

    /**
     * Row icons are looked up by service code. A code without an entry here is shown with no icon.
     */
    public void setImage() {
        imageNurseMap.put("001", R.drawable.nur001);
        imageNurseMap.put("002", R.drawable.nur002);
    }

    public ServiceSettingNurseFragment() {
    }

    public static ServiceSettingNurseFragment newInstance() {
        ServiceSettingNurseFragment fragment = new ServiceSettingNurseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_setting_nurse, container, false);
        return view;
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * 当某条目被点击的时候 回调这个方法  点击的view  position
         */
        void onItemClick(View view, int position);
    }

    /**
     * Rebuilds the list from scratch on each call by prepending every ticked code, so codes come
     * out in reverse order with a trailing comma. With 001 then 002 ticked it returns "002,001,";
     * with none ticked it returns "".
     */
    public String getUserfuwu() {
        userfuwu = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck) {
                userfuwu = mList.get(i).getCode() + "," + userfuwu;
            }
        }
        return userfuwu;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key is a fixed prefix plus the current account's userId, so each account keeps its
        // own saved answers; mCallBacl writes back under the same key.
        String jsonString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity cActivity = (CompleteInfoActivity) getActivity();
        map = cActivity.jsonToMap(jsonString);
        if (!StringUtil.checkNull(map.get("userfuwu"))) {
            selectedFuwu.clear();
            String userfuwuData = map.get("userfuwu");
            selectedFuwu.addAll(Arrays.asList(userfuwuData.split(",")));
        }
        setImage();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        nurseRecyclerview.setLayoutManager(manager);
        showDialog("正在联网，请稍后...");
        // The list is fetched asynchronously: the first callback handles a response, and the
        // ErrorAction subclass handles a failure. Both close the dialog opened above.
        bindObservable(mAppClient.getDoctorServiceData("002", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData otherServiceData) {
                if (otherServiceData.getCode().equals("0000")) {
                    closeDialog();
                    mList.clear();
                    mList.addAll(otherServiceData.getData().getOther());

                    // Picks are restored before the adapter is created, so the first bind already
                    // shows the saved checkbox states.
                    if (!StringUtil.checkNull(map.get("userfuwu"))) {
                        restoreSelectedData(mList);
                    }

                    myAdapter = new MyAdapter();
                    nurseRecyclerview.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();
                    // The click handler flips the entry's isCheck, which keeps it in step with the
                    // checkbox that was clicked.
                    myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int posi) {
                            if (mList.get(posi).isCheck) {
                                mList.get(posi).isCheck = false;
                            } else {
                                mList.get(posi).isCheck = true;
                            }
                        }
                    });
                } else {
                    closeDialog();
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
        // Appends a comma and then the code of each ticked entry; with 001 and 002 ticked, ""
        // becomes ",001,002".
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck) {
                code = code + ",";
                code = code + mList.get(i).getCode();
            }
        }
    }

    /**
     * Ticks every entry whose code equals any saved code. Saved codes with no matching entry are
     * ignored, and entries already ticked stay ticked.
     */
    private void restoreSelectedData(ArrayList<OtherServiceData.DataEntity.OtherEntity> selectedData){
        if(selectedFuwu.size()!=0){
            for (int i = 0; i < selectedFuwu.size(); i++) {
                for (int j = 0; j < selectedData.size(); j++) {
                    if(selectedFuwu.get(i).equals(selectedData.get(j).getCode())){
                        selectedData.get(j).isCheck=true;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener recycleViewListener) {
            this.mOnRecycleViewListener = recycleViewListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_nurse_recycleview_item, parent, false);
            NurseViewHolder holder = new NurseViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NurseViewHolder viewHolder = (NurseViewHolder) holder;
            // Icons come from imageNurseMap by code. The else branch clears the image so a
            // recycled holder does not keep the previous row's icon.
            Integer iconRes = imageNurseMap.get(mList.get(position).getCode());
            if (iconRes != null) {
                viewHolder.ivHead.setImageResource(iconRes);
            } else {
                viewHolder.ivHead.setImageDrawable(null);
            }
            viewHolder.tvType.setText(mList.get(position).getName());
            viewHolder.tvContent.setText(mList.get(position).getDescrip());

            viewHolder.cb.setOnClickListener(this);
            // The row position is stored as the checkbox tag so onClick can report which row was
            // tapped. setChecked then restores the state from isCheck, since the holder may have
            // been showing another row.
            viewHolder.cb.setTag(position);
            viewHolder.cb.setChecked(mList.get(position).isCheck);
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public void onClick(View v) {
            if (mOnRecycleViewListener != null) {
                Integer i = (Integer) v.getTag();
                mOnRecycleViewListener.onItemClick(v, i);
            }
        }
    }

    class NurseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.service_nurse_iv)
        ImageView ivHead;
        @Bind(R.id.service_nurse_tv_type)
        TextView tvType;
        @Bind(R.id.service_nurse_tv_money)
        TextView tvMoney;
        @Bind(R.id.service_nurse_tv_content)
        TextView tvContent;
        @Bind(R.id.service_nurse_cb)
        CheckBox cb;

        public NurseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void mCallBacl() {
        // When StringUtil.checkNull flags the joined codes, which are "" if nothing is ticked, a
        // toast is shown and nothing is saved.
        if (StringUtil.checkNull(getUserfuwu())) {
            showToast("请选择服务项目");
            return;
        }
        CompleteInfoActivity ac = (CompleteInfoActivity) getActivity();
        HashMap<String, String> mapData = new HashMap<>();
        // The stored record is read first, then the activity's verify map, which now holds the new
        // userfuwu, overwrites matching keys. The merged map is written back under the same
        // per-account key before the activity refreshes.
        String jsonDataString = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        mapData = ac.jsonToMap(jsonDataString);
        ac.setVerifyUserInfoData("userfuwu", getUserfuwu());
        mapData.putAll(ac.getVerifyUserInfoMap());
        CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ac.mapToJson(mapData));
        ac.updateView();
    }
}
