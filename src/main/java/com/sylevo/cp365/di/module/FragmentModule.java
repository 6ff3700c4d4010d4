/*
 * Holds the BaseFragment it was built with and offers that same instance, unscoped, as a binding
 * in the fragment graph.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.ui.fragment.BaseFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final BaseFragment mFragment;

    public FragmentModule(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    BaseFragment provideFragment() {
        return mFragment;
    }
}
