/*
 * Lets the user pick a department in two levels and returns the choice to the caller as an
 * activity result. onCreate sets the layout and list manager, then doRefreshdata loads all
 * departments, fills the first-level list and preselects its first entry. The adapter draws each
 * first-level row and forwards taps by the position stored in the row's tag. The click listener
 * checks one row and hands that row's sub-departments, with myHandler, to the panel inside
 * mScrollView. A what-0 message on myHandler, holding a comma-separated name and id, builds the
 * result Intent and finishes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.customview.MySecondTechOffLinearLayout;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 科室选择
 */

public class ChooseTechOffActivity extends BaseActivity {
    @Bind(R.id.choosetechoff_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.choosetechoff_mylinear)
    MySecondTechOffLinearLayout linear_mylinear;
    @Bind(R.id.choosetechoff_scrollview)
    ScrollView mScrollView;

    ChooseTechOffAdapter mAdapter;
    /**
     * department, departmentId and departmentFirstdName hold the strings put into the result;
     * departmentId and departmentFirstdName follow the currently checked first-level entry.
     */
    String department = "";
    String departmentName = "";
    String departmentId="";
    String departmentFirstdName="";

    /**
     * Stays true until the first bind of a row that has sub-departments, so the opening panel is
     * filled at most once.
     */
    boolean isFirstIn = true;

    /**
     * myDatas backs the adapter row for row; secondDatas collects the sub-departments of every
     * first-level entry in list order.
     */
    ArrayList<AllDepartmentData.DataEntity> myDatas = new ArrayList<>();
    ArrayList<AllDepartmentData.DataEntity.SecondDepartsEntity> secondDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("科室");
        setContentView(R.layout.activity_choosetechoff_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChooseTechOffActivity.this));
        doRefreshdata();
    }


    public void doRefreshdata() {
        // Both the success callback and the error callback close the progress dialog opened here.
        showDialog("正在联网，请稍后...");
        myDatas.clear();
        bindObservable(mAppClient.getAllDepartmentData(), new Action1<AllDepartmentData>() {
                    @Override
                    public void call(AllDepartmentData allDepartmentData) {
                        closeDialog();
                        // Only a response code equal to "0000" rebuilds the lists; any other code
                        // shows the server message and leaves myDatas empty, since it was cleared
                        // before the request.
                        if (allDepartmentData.getCode().equals("0000")) {
                            myDatas.clear();
                            secondDatas.clear();
                            myDatas.addAll(allDepartmentData.getData());

                            for (int i = 0; i < myDatas.size(); i++) {
                                secondDatas.addAll(myDatas.get(i).getSecondDeparts());
                                // Entry 0 starts checked and supplies the initial departmentId and
                                // first-level name, so a sub-department can be picked without
                                // first tapping a first-level row.
                                if (i == 0) {
                                    myDatas.get(i).isCheck = true;
                                    departmentId=""+myDatas.get(0).getFirstDepartId();
                                    departmentFirstdName=myDatas.get(0).getFirstDepartName();
                                } else {
                                    myDatas.get(i).isCheck = false;
                                }
                            }

                            mAdapter = new ChooseTechOffAdapter();
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Clearing every isCheck flag before setting the tapped one
                                    // keeps exactly one row checked.
                                    for (int i = 0; i < myDatas.size(); i++) {
                                        myDatas.get(i).isCheck = false;
                                    }
                                    myDatas.get(position).isCheck = true;
                                    departmentId=""+myDatas.get(position).getFirstDepartId();
                                    departmentFirstdName=myDatas.get(position).getFirstDepartName();
                                    mAdapter.notifyDataSetChanged();

                                    // An entry without sub-departments hides the panel and the
                                    // soft keyboard instead of showing an empty list.
                                    if (myDatas.get(position).getSecondDeparts().size() > 0) {
                                        linear_mylinear.setDeparList(myDatas.get(position).getSecondDeparts(),myHandler);
                                        if(mScrollView.getVisibility()==View.GONE){
                                            mScrollView.setVisibility(View.VISIBLE);
                                        }
                                        mScrollView.fullScroll(33);
                                    } else {
                                        mScrollView.setVisibility(View.GONE);
                                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                                InputMethodManager.HIDE_NOT_ALWAYS);
                                    }
                                }
                            });
                        } else {
                            showToast(allDepartmentData.getMessage());
                        }
                        // After an error code, mAdapter may still be the adapter from an earlier
                        // load, and it then redraws an empty list.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                , new ErrorAction(ChooseTechOffActivity.this) {
                    @Override
                    public void call(Throwable e) {
                        // super.call runs ErrorAction's own handling first; closeDialog is added
                        // so the progress dialog does not stay open.
                        super.call(e);
                        closeDialog();
                    }
                });
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View view, int position);
    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: with departmentId "3" and first-level name "A", obj "B,12" gives department
            // "3_12", departmentName "A-B" and departmentId "12". The string needs at least one
            // comma, or reading s[1] throws.
            switch (msg.what) {
                case 0:
                Intent intent = new Intent();
                String[] s = msg.obj.toString().split(",");
                department = departmentId + "_" + s[1];
                intent.putExtra("departmentName", departmentFirstdName + "-" + s[0]);
                intent.putExtra("department", department);
                intent.putExtra("departmentId", s[1]);
                setResult(RESULT_OK, intent);
                finish();
                    break;

                default:
                    break;
            }
        }
    };


    class ChooseTechOffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        private ChooseTechOffActivity.OnRecyclerViewItemClickListener mOnItemClickListener = null;

        public void setOnItemClickListener(ChooseTechOffActivity.OnRecyclerViewItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choosetechoff_item, parent, false);
            // The adapter itself is the listener for every row, so the position comes from the tag
            // set in onBindViewHolder.
            view.setOnClickListener(this);
            ChooseTechOffViewHolder mViewHolder = new ChooseTechOffViewHolder(view);
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChooseTechOffViewHolder mViewHolder = (ChooseTechOffViewHolder) holder;
            mViewHolder.tv_item_name.setText(myDatas.get(position).getFirstDepartName());
            // The tag is refreshed on each bind, so a recycled row view reports the position it
            // currently shows.
            mViewHolder.itemView.setTag(position);

            mViewHolder.tv_item_name.setChecked(myDatas.get(position).isCheck);
            // A checked row gets a white background and the select icon; other rows get the keshi
            // colour and no icon.
            if(myDatas.get(position).isCheck){
                mViewHolder.itemView.setBackgroundColor(0xffffffff);
                mViewHolder.img_item_select.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.keshi));
                mViewHolder.img_item_select.setVisibility(View.GONE);
            }




             // The first bind of any row with sub-departments clears isFirstIn, but the panel is
             // shown only when that row is position 0.
             if(myDatas.get(position).getSecondDeparts().size()>0&&isFirstIn){
                 if(position==0){
                     // Posting defers filling the panel to a later turn of the UI thread instead
                     // of doing it during binding.
                     linear_mylinear.post(new Runnable() {
                         @Override
                         public void run() {
                             linear_mylinear.setDeparList(myDatas.get(0).getSecondDeparts(), myHandler);
                             mScrollView.setVisibility(View.VISIBLE);
                         }
                     });

                 }
                isFirstIn=false;
             }
        }

        @Override
        public int getItemCount() {
            return myDatas.size();
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, (int) view.getTag());
            }
        }

        class ChooseTechOffViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.choosetechoff_item_tv_name)
            CheckedTextView tv_item_name;
            @Bind(R.id.choosetechoff_item_img)
            ImageView img_item_select;


            public ChooseTechOffViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping pending messages keeps a queued selection from setting a result and finishing
        // after the screen has stopped.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacksAndMessages(null);
    }
}
