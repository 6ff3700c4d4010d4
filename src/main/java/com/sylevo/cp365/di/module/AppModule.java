/*
 * Supplies the two app-wide bindings; the CaiboApp passed in is used only to construct the
 * AccountManager.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * One AppClient (the process-wide instance) and one AccountManager for the whole app.
 */
@Module
public class AppModule {
    private final CaiboApp mApp;

    public AppModule(CaiboApp app) {
        mApp = app;
    }

    @Provides
    @Singleton
    AppClient provideAppClient() {
        // AppClient comes from its static getInstance accessor, not from a constructor.
        return AppClient.getInstance();
    }

    @Provides
    @Singleton
    AccountManager provideAccountManager() {
        return new AccountManager(mApp);
    }
}
