/*
 * Per-instance graph for a BaseFragment, built on AppComponent and FragmentModule; inject fills
 * the fragment's injected fields.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.PerInstance;
import com.sylevo.cp365.di.module.FragmentModule;
import com.sylevo.cp365.ui.fragment.BaseFragment;

import dagger.Component;

@PerInstance
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    void inject(BaseFragment fragment);
}
