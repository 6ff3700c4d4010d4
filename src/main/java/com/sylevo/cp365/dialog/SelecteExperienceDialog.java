/*
 * Shows a horizontal picker of whole numbers with a confirm button and reports the selected number
 * as text. DataAdapter works out the values from min, max and step instead of holding a list, and
 * the selection listener turns a position back into its number. The confirm button hands that
 * string to the callback with code 1234 without closing the dialog.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.customview.HorizontalListView;

public class SelecteExperienceDialog extends BaseDialog implements View.OnClickListener {
    Button confirmBtn;
    /**
     * Empty until the selection listener runs; confirm sends whatever is stored here.
     */
    String years = "";
    HorizontalListView mHllist;
    private DataAdapter mAdapter;
    private ICallBack mCallBack;

    public SelecteExperienceDialog(Context context, ICallBack callback, int theme) {
        super(context, theme);
        this.setCanceledOnTouchOutside(false);
        setRootView(R.layout.experience_select);
        setContentView(getRootView());
        confirmBtn = (Button) findViewById(R.id.confirm_dialog_btn);
        mHllist = (HorizontalListView) findViewById(R.id.list);
        confirmBtn.setOnClickListener(this);
        //简单的数字选择控件
        mAdapter = new DataAdapter(1, 61, 1);
        mHllist.setAdapter(mAdapter);
        mHllist.setSelection(5);
        mHllist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors getItem for this adapter (min 1, step 1), so position 5 gives 6.
                // Changing the adapter arguments means changing this formula too.
                years = (i * 1 + 1) + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mCallBack = callback;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(confirmBtn)) {
            mCallBack.callback(1234, years);
        }
    }


    protected class NumberPickerItem {
        TextView tvTitle;
        ImageView imIcon;
    }

    protected class DataAdapter extends BaseAdapter {
        private int iMin;
        private int iMax;
        private int iStep;
        private int iCount;

        public DataAdapter(int min, int max, int step) {
            iMin = min;
            iMax = max;
            iStep = step;
            // A zero step yields an empty list instead of dividing by zero. A negative step still
            // counts by its absolute size, and getItem then walks downward from min.
            if (step != 0) {
                iCount = (max - min) / Math.abs(step);
            } else {
                iCount = 0;
            }
        }

        @Override
        public int getCount() {
            return iCount;
        }

        @Override
        public Object getItem(int i) {
            return iMin + iStep * i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled: a new row is inflated only when none is offered, and its views
            // are cached in the tag so later calls skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.number_picker_item, null);
                NumberPickerItem npi = new NumberPickerItem();
                npi.tvTitle = (TextView) view.findViewById(R.id.title);
                npi.imIcon = (ImageView) view.findViewById(R.id.icon);
                view.setTag(npi);
            }
            NumberPickerItem npi = (NumberPickerItem) view.getTag();
            npi.tvTitle.setText(getItem(i).toString());
            return view;
        }

    }

}
