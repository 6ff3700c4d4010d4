package com.sylevo.cp365.customview.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons revealed behind one row of a SwipeMenuListView, in order from left to right.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
