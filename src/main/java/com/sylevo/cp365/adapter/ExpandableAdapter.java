package com.sylevo.cp365.adapter;

import android.widget.BaseExpandableListAdapter;

/**
 * Type of the order-detail screens' "adapter" field, which they hand to their ExpandableListView
 * but never fill; the screens' lists therefore stay without an adapter. A concrete adapter of
 * this role is MyExpandableListViewAdapter.
 */
public abstract class ExpandableAdapter extends BaseExpandableListAdapter {
}
