/*
 * Per-instance graph for a BaseActivity, built on AppComponent and ActivityModule; inject fills
 * the activity's injected fields.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.PerInstance;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.ui.activity.BaseActivity;

import dagger.Component;

@PerInstance
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(BaseActivity activity);
}
