package com.sylevo.cp365.di.component;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide graph. It exposes the two singletons the activity, fragment and service graphs
 * inject.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(CaiboApp app);

    AppClient appClient();

    AccountManager accountManager();
}
