/*
 * Holds the CheckLatestIntentService it was built with and offers that same instance, unscoped, as
 * a binding in the service's graph.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.service.CheckLatestIntentService;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckNewIntentServiceModule {
    private final CheckLatestIntentService mService;

    public CheckNewIntentServiceModule(CheckLatestIntentService service) {
        mService = service;
    }

    @Provides
    CheckLatestIntentService provideService() {
        return mService;
    }
}
