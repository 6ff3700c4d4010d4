/*
 * Shows one of two HandleAppointFragment children, created with status "0" or "1", in
 * fragment_container, and switches between them when the user taps one of two tab labels owned by
 * the hosting MainActivity. onAttach keeps the activity, onViewCreated runs init and then wires
 * the labels, and each click hides one child, shows the other and restyles the labels. Each
 * child's list index, tag and status argument are the same value, which is how init finds restored
 * children again by tag.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAppointFragment extends BaseFragment {
    private LinearLayout make_appointment_ll_selector;
    private TextView make_appointment_tv_not_handle;
    public TextView make_appointment_tv_have_handle;
    private FragmentTransaction transaction;
    private HandleAppointFragment handleAppointFragment;
    private HandleAppointFragment unhandleAppointFragment;
    private List<HandleAppointFragment> fragmentList;
    private MainActivity activity = (MainActivity) getActivity();
    private int currentIndex = 0;
    /**
     * Set in onAttach, which runs before onViewCreated, so the selector views can be read from it
     * when the view is created.
     */
    private MainActivity activitys;

    /**
     * Shows index 1 (status "1") and hides index 0, then restyles the shared selector background
     * and both labels for that tab.
     */
    void handleOnClick() {
        switchFragment(0, 1);
        make_appointment_ll_selector.setBackgroundResource(R.drawable.icon_make_appointment_right_select);
        make_appointment_tv_not_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_green));
        make_appointment_tv_have_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_white));
        make_appointment_tv_not_handle.setText("未完成预约");
    }

    /**
     * Mirror of handleOnClick: returns to index 0 and uses the left-hand selector image.
     */
    void unhandleOnClick() {
        switchFragment(1, 0);
        make_appointment_ll_selector.setBackgroundResource(R.drawable.icon_make_appointment_left_select);
        make_appointment_tv_have_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_green));
        make_appointment_tv_not_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_white));
        make_appointment_tv_have_handle.setText("已完成预约");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_appointment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // These views belong to MainActivity's layout, not this fragment's, so the listeners below
        // are set on the activity's views.
        make_appointment_ll_selector = activitys.make_appointment_ll_selector;
        make_appointment_tv_not_handle = activitys.make_appointment_tv_not_handle;
        make_appointment_tv_have_handle = activitys.make_appointment_tv_have_handle;
        make_appointment_tv_not_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                unhandleOnClick();
            }
        });
        make_appointment_tv_have_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnClick();

            }
        });


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activitys = (MainActivity) activity;

    }

    private void init() {
        // After recreation, the child manager may already hold both children under their tags;
        // reusing them keeps duplicate fragments from being stacked in the container.
        handleAppointFragment = (HandleAppointFragment) getChildFragmentManager().findFragmentByTag("1");
        unhandleAppointFragment = (HandleAppointFragment) getChildFragmentManager().findFragmentByTag("0");
        if (handleAppointFragment == null) {
            handleAppointFragment = HandleAppointFragment.newInstance("1");
        }
        if (unhandleAppointFragment == null) {
            unhandleAppointFragment = HandleAppointFragment.newInstance("0");
        }
        // Index 0 holds the status "0" child and index 1 the status "1" child; switchFragment
        // relies on this order to tag newly added children with their index.
        fragmentList = new ArrayList<>();
        fragmentList.add(unhandleAppointFragment);
        fragmentList.add(handleAppointFragment);
        // The status "1" fragment is added first (unless already restored) so the switch below has
        // an added fragment to hide. That switch then adds or shows index 0, which starts out visible.
        if (!handleAppointFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, handleAppointFragment, "1").commit();
        }
        switchFragment(1, 0);

    }


    // Hides the fragment at fromIndex and shows (adding it first if needed) the one at toTabindex.
    private void switchFragment(int fromIndex, int toTabindex) {
        transaction = getChildFragmentManager().beginTransaction();
        // Both indexes must be 0 or 1. With (1, 0) from init, the status "1" child is hidden and
        // the status "0" child is added under tag "0".
        HandleAppointFragment currentFragment = fragmentList.get(fromIndex);
        HandleAppointFragment toFragment = fragmentList.get(toTabindex);
        // A child is added only the first time it is shown; later switches just show it, so each
        // child is added once and keeps its state while hidden.
        if (!toFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment_container, toFragment, String.valueOf(toTabindex));
        } else {
            transaction.hide(currentFragment).show(toFragment);
        }
        transaction.commit();
    }
}
