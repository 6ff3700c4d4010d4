package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders tab: one OrderListItemFragment per order status group, in a TabLayout over a
 * ViewPager. A tab loads its list when it is selected, when this tab is shown again and when the
 * screen resumes.
 */
public class OrderListFragment extends BaseFragment {

    /**
     * Implemented by each tab page: reloads that page's list.
     */
    public interface SearchCallBack {
        void searchCallBack();
    }

    /**
     * Status groups of getOrderListData's "type": "" all, "1" to be served, "5" quoted, "2" served,
     * "3" cancelled or expired. Positions match mFragmentTitles.
     */
    private static final String[] TYPES = new String[]{"", "1", "5", "2", "3"};
    private final String[] mFragmentTitles = new String[]{"全部", "待服务", "已报价", "已服务", "已取消"};

    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    private final List<OrderListItemFragment> fragmentList = new ArrayList<>();
    /**
     * Page waiting to be loaded until its view exists; -1 when none.
     */
    private int pendingPage = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentList.clear();
        for (String type : TYPES) {
            fragmentList.add(OrderListItemFragment.newInstance(type));
        }
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        viewPager.setOffscreenPageLimit(TYPES.length - 1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPage(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && viewPager != null) {
            loadPage(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewPager != null) {
            loadPage(viewPager.getCurrentItem());
        }
    }

    private void loadPage(int position) {
        pendingPage = position;
        loadPendingPage();
    }

    /**
     * A page's list needs its views, so the load waits until the pager has created them.
     */
    private void loadPendingPage() {
        if (pendingPage >= 0 && pendingPage < fragmentList.size() && fragmentList.get(pendingPage).getView() != null) {
            SearchCallBack searchCallBack = fragmentList.get(pendingPage);
            pendingPage = -1;
            searchCallBack.searchCallBack();
        }
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            OrderListItemFragment fragment = (OrderListItemFragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles[position];
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            loadPendingPage();
        }
    }
}
