/*
 * Fragment that only inflates the login_getlove_dialog layout without attaching it; it adds no
 * logic, but inherits BaseFragment's injection and view binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

public class CompleteInfoCertificationSuccessFragment extends BaseFragment {

    public CompleteInfoCertificationSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.login_getlove_dialog, container, false);
        return rootView;
    }
}
