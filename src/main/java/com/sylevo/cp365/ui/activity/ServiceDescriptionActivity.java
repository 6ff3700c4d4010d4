/*
 * Shows a vertical list of service rows and opens CompleteInfoProjectIntroductionActivity when a
 * row is tapped. onCreate sets the layout and title before initView, which needs help_description
 * to be bound already. initView sets up the list and attaches MyAdapter. The activity registers
 * itself as the adapter's MyClickListener. Each ViewHolder copies that listener when it is created
 * and passes row taps back to myOnclick with the row position.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.MyClickListener;

public class ServiceDescriptionActivity extends BaseActivity implements MyClickListener {

    private MyAdapter mAdapter;

    @Bind(R.id.help_description)
    RecyclerView help_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_description);
        setTitle("护士上门服务介绍");
        initView();
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Fixed size lets the RecyclerView skip measuring itself again when the adapter's contents
        // change.
        help_description.setHasFixedSize(true);
        help_description.setLayoutManager(layoutManager);
        help_description.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new MyAdapter();
        help_description.setAdapter(mAdapter);
        // Holders copy the listener at creation, so this must run before any rows are created. A
        // holder made earlier keeps a null listener and ignores taps.
        mAdapter.setMyClickListener(this);
    }

    //自己实现的RecyclerView的Item的点击事件
    @Override
    public void myOnclick(View v, int position) {
        // The position is not used, so every row opens the same screen with an empty projectUrl
        // extra.
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "");
        startActivity(intent);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private MyClickListener myClickListener;

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView help_name;
            /**
             * This is a separate copy from the adapter's field, so later calls to
             * setMyClickListener do not reach holders that already exist.
             */
            private MyClickListener myClickListener;

            public ViewHolder(View v, MyClickListener myClickListener) {
                super(v);
                help_name = (TextView) v.findViewById(R.id.help_name);
                this.myClickListener = myClickListener;
                //为ItemView设置监听器
                v.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    myClickListener.myOnclick(view, getPosition());    //此处调用MyClickListener中的myOnclick()，最终执行的是ServiceDescriptionActivity中myOnclick()的代码
                }
            }

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_help_description, parent, false);
            ViewHolder vh = new ViewHolder(v, myClickListener);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Every row gets the same fixed text whatever its position.
            holder.help_name.setText("美白针 服务介绍");
        }

        @Override
        public int getItemCount() {
            // The count is fixed, so rows are bound for positions 0, 1 and 2.
            return 3;
        }

        //这个方法仅仅是为了让我们的RecyclerView设置item的监听事件
        public void setMyClickListener(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }

    }
}
