/*
 * Feeds a caller-given list of fragments to a pager through FragmentStatePagerAdapter, returning
 * the caller's own instances by position, with optional page titles.
 */
package com.sylevo.cp365.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager manager = null;
    private List<Fragment> list = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * Without titles, titleList stays empty, so every page falls back to the superclass title.
     */
    public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        manager = fm;
        this.list = list;
    }

    public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
        super(fm);
        manager = fm;
        this.list = list;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titleList, such as index 3 with three titles, fall back to the
        // superclass title instead of throwing.
        return titleList.size() > position ? titleList.get(position) : super.getPageTitle(position);
    }
}
