/*
 * Dialog that lists extra charges, each as a name and a price in yuan, in a RecyclerView, and has
 * a button that dismisses it. The constructor applies a custom style, sets the layout, enables
 * cancelling on an outside touch, finds the views and attaches the inner adapter. Callers fill the
 * list through setData and reach the total and button views through their getters. The dialog
 * never writes the total text itself.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

import java.util.ArrayList;
import java.util.List;

public class SupplyPayDialog extends Dialog {

    private Context context;
    private TextView tvTotlaPay;
    private RecyclerView recycleviewSupplyPay;
    private SupplyPayAdapter supplyPayAdapter;
    private TextView tvKnow;

    public SupplyPayDialog(@NonNull Context context) {
        super(context, R.style.DialogBackgroundNull);
        this.context = context;
        // init must run after super so setContentView has a window, and initView must follow
        // setContentView so findViewById finds the views.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_supply_pay);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tvTotlaPay = (TextView) findViewById(R.id.tv_totla_pay);
        recycleviewSupplyPay = (RecyclerView) findViewById(R.id.recycleview_supply_pay);
        recycleviewSupplyPay.setLayoutManager(new WrapContentLinearLayoutManager(context));
        supplyPayAdapter = new SupplyPayAdapter();
        recycleviewSupplyPay.setAdapter(supplyPayAdapter);
        tvKnow = (TextView) findViewById(R.id.tv_know);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Setting a new click listener on this view replaces the built-in dismiss.
     */
    public TextView getTvKnow() {
        return tvKnow;
    }

    public TextView getTvTotlaPay() {
        return tvTotlaPay;
    }

    public void setData(List<MakeAppointmentDetailData.DataEntity.IncomePriceList> data) {
        supplyPayAdapter.setData(data);
    }

    class SupplyPayAdapter extends RecyclerView.Adapter<SupplyPayAdapter.ViewHolder> {

        private List<MakeAppointmentDetailData.DataEntity.IncomePriceList> data = new ArrayList<>();

        /**
         * Replaces the list reference rather than copying it, then rebinds every row.
         */
        public void setData(List<MakeAppointmentDetailData.DataEntity.IncomePriceList> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item root's layout params are not resolved against
            // the RecyclerView.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_supply_pay, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Concatenating with an empty string turns any name value into text for setText.
            holder.tvSupplyTitle.setText("" + data.get(position).getName());
            // A price of 50 shows as "50元".
            holder.tvSupplyContent.setText(data.get(position).getPrice() + "元");
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvSupplyTitle;
            TextView tvSupplyContent;

            public ViewHolder(View itemView) {
                super(itemView);
                tvSupplyTitle = (TextView) itemView.findViewById(R.id.tv_supply_title);
                tvSupplyContent = (TextView) itemView.findViewById(R.id.tv_supply_content);
            }
        }
    }
}
