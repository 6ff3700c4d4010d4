// Stand-in for the wheel widget (pickaddress.wheel.widget), a small working replacement: the items a
// WheelView shows.
package pickaddress.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    /** The view of item index, reusing convertView when given; null for an index out of range. */
    View getItem(int index, View convertView, ViewGroup parent);
}
