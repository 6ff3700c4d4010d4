// Stand-in for the wheel widget (pickaddress.wheel.widget), a small working replacement: a wheel
// adapter whose items are texts. Each item is inflated from the item layout; its text view (the
// item text resource, or the root when that is 0) shows getItemText(index) in the large size for the
// current index and in the small size otherwise. Every text view made is kept (getTestViews).
package pickaddress.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected final Context context;
    private final LayoutInflater inflater;
    private int itemResource;
    private int itemTextResource;
    private final int currentIndex;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) return null;
        View view = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
        TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        if (!textViews.contains(text)) textViews.add(text);
        text.setText(getItemText(index));
        text.setTextSize(index == currentIndex ? maxsize : minsize);
        return view;
    }

    public ArrayList<View> getTestViews() {
        return textViews;
    }
}
