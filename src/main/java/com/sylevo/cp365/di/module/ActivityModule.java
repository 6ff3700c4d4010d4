/*
 * Holds the BaseActivity it was constructed with and offers that same instance, unscoped, as a
 * binding of the activity graph.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.ui.activity.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final BaseActivity mActivity;

    public ActivityModule(BaseActivity activity) {
        mActivity = activity;
    }

    @Provides
    BaseActivity provideActivity() {
        return mActivity;
    }
}
