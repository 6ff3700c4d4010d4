/*
 * Lets the user pick one title entry from a list fetched from the server and returns its code and
 * name to the caller as an activity result. getLevelIntent packs the userpartid and the current
 * level into the launch intent; onCreate reads them back, sets up the RecyclerView and adapter,
 * then requests the list. When the response arrives, initData fills mList and moves curSelected to
 * the entry whose code matches level, and the adapter marks that row. Tapping a row, the back key
 * or the toolbar arrow all finish with RESULT_OK and the selected entry, except that back with an
 * empty list finishes without setting a result.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectLevelActivity extends BaseActivity {

    private Context mContext = this;
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerview;

    MyLevelListAdapter mAdapter;

    /**
     * Backing list for the adapter, shared with initData and back; it is cleared and refilled in
     * place, so the adapter keeps reading the same list object.
     */
    private ArrayList<OtherServiceData.DataEntity.TitleEntity> mList = new ArrayList<>();

    private static final String KEY_USERPARTID = "userpartid";
    private static final String KEY_LEVEL = "level";

    private String userpartid = "";
    private String level = "";
    /**
     * Index into mList; it starts at 0, so once the list loads, the first entry is returned unless
     * level matched another entry or the user taps a row.
     */
    private int curSelected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);

        // Either extra may be absent, which leaves the field null; level is only tested with
        // TextUtils.isEmpty, so a null level just skips the preselection.
        userpartid = getIntent().getStringExtra(KEY_USERPARTID);
        level = getIntent().getStringExtra(KEY_LEVEL);
        // The adapter must exist before initData, because the response callback calls
        // mAdapter.notifyDataSetChanged.
        initRecyclerview();
        initData();
        // The toolbar arrow takes the same path as the back key, so both return the current
        // selection.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returns the entry at curSelected as the result; for example, with three entries loaded and
     * curSelected 1, the second entry's title_code and title_name go back.
     */
    private void back() {
        // Nothing to return while the list has not been loaded
        if (curSelected >= mList.size()) {
            finish();
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("title_code", mList.get(curSelected).getTitle_code());
        intent.putExtra("title_name", mList.get(curSelected).getTitle_name());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The chosen entry comes back only as an activity result carrying title_code and title_name
     * extras.
     */
    public static Intent getLevelIntent(Context context, String userpartid, String level) {
        Intent intent = new Intent(context,SelectLevelActivity.class);
        intent.putExtra(KEY_USERPARTID,userpartid);
        intent.putExtra(KEY_LEVEL,level);
        return intent;
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new MyLevelListAdapter();
        mRecyclerview.setAdapter(mAdapter);
        // A tap marks the row and returns that entry at once; pos comes from the row's view tag
        // set in onBindViewHolder.
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                curSelected = pos;
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("title_code", mList.get(pos).getTitle_code());
                intent.putExtra("title_name", mList.get(pos).getTitle_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        // Requests the list for userpartid; the result arrives later through the success action,
        // while the ErrorAction path leaves mList as it was, empty on first load.
        bindObservable(mAppClient.getDoctorServiceData(userpartid, "001"),
            new Action1<OtherServiceData>() {
                @Override
                public void call(OtherServiceData otherServiceData) {

                    // Clearing before the code check means a response without the "0000" code
                    // leaves an empty list instead of stale rows.
                    mList.clear();
                    if (otherServiceData.getCode().equals("0000")) {

                        mList.addAll(otherServiceData.getData().getTitle());
                        // Only when level is set does curSelected move, to the first entry whose
                        // title_code equals it; with codes A, B, C and level B it becomes 1. With
                        // no match it keeps its earlier value, 0 on first load.
                        if (!TextUtils.isEmpty(level)) {
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getTitle_code().equals(level)) {
                                    curSelected = i;
                                    break;
                                }
                            }
                        }
                    }
                    // Runs for every response, so a failed code still redraws the now empty list.
                    mAdapter.notifyDataSetChanged();
                }
            }, new ErrorAction(mContext) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });

    }

    /**
     * Callback from the adapter to the activity, carrying the position of the tapped row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Rows read mList and curSelected directly from the activity, so a change to either only shows
     * after notifyDataSetChanged; the adapter itself is the click listener for every row.
     */
    class MyLevelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements View.OnClickListener {

        public OnRecyclerViewItemClickListener mOnRecyclerViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnRecyclerViewListener) {
            this.mOnRecyclerViewListener = mOnRecyclerViewListener;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_level, parent, false);
            // One listener, the adapter, serves all rows; which row was tapped is recovered later
            // from the view's tag.
            view.setOnClickListener(this);
            return new LevelListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final LevelListViewHolder viewHolder = (LevelListViewHolder) holder;

            viewHolder.tvLevel.setText(mList.get(position).getTitle_name());
            // Only the row at curSelected is marked selected; the else branch clears the mark on
            // recycled views that showed it for another position.
            if (curSelected == position) {
                viewHolder.tvSelected.setSelected(true);
            } else {
                viewHolder.tvSelected.setSelected(false);
            }
            // The tag stores the position at bind time, so rows have to be rebound after mList
            // changes for onClick to get the right index.
            viewHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            if (mOnRecyclerViewListener != null) {
                // Unboxes the Integer tag set in onBindViewHolder; a click is ignored while no
                // listener is set.
                mOnRecyclerViewListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    /**
     * Holder for the title text and the selection marker; ButterKnife.bind in the constructor
     * fills both fields from the item view.
     */
    class LevelListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.level_tv)
        TextView tvLevel;
        @Bind(R.id.selected_tv)
        TextView tvSelected;

        public LevelListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
