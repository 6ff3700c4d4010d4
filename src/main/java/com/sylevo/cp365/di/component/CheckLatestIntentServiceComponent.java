/*
 * Per-instance graph for CheckLatestIntentService, built on AppComponent and
 * CheckNewIntentServiceModule; inject fills the given service's injected fields.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.PerInstance;
import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.service.CheckLatestIntentService;

import dagger.Component;

@PerInstance
@Component(dependencies = AppComponent.class, modules = CheckNewIntentServiceModule.class)
public interface CheckLatestIntentServiceComponent {
    void inject(CheckLatestIntentService service);
}
