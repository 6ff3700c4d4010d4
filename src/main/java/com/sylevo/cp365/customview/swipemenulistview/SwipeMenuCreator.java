package com.sylevo.cp365.customview.swipemenulistview;

/**
 * Fills the menu of one list row with its items; called once for every row view made.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
