/*
 * Builds the app-wide graph from an AppModule. The builder requires the module, initialize wraps
 * its two factories in scoped providers, and the accessor methods and inject all read from those
 * same providers. The per-instance components forward to appClient() and accountManager(), so this
 * is where their shared instances are held.
 */
package com.sylevo.cp365.di.component;

import android.app.Application;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.CaiboApp_MembersInjector;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.di.module.AppModule_ProvideAccountManagerFactory;
import com.sylevo.cp365.di.module.AppModule_ProvideAppClientFactory;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The app component (generated style). Both bindings are @Singleton, so each provider is scoped:
 * the first get() creates the instance and later calls return it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountManager> provideAccountManagerProvider;
  private Provider<AppClient> provideAppClientProvider;
  private MembersInjector<CaiboApp> caiboAppMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wrapping in ScopedProvider caches the first result; without it each call would invoke
    // AppModule again and, for AccountManager, construct a new object.
    this.provideAccountManagerProvider =
        ScopedProvider.create(AppModule_ProvideAccountManagerFactory.create(builder.appModule));
    this.provideAppClientProvider =
        ScopedProvider.create(AppModule_ProvideAppClientFactory.create(builder.appModule));
    // Takes AccountManager before AppClient, the reverse of the activity and fragment components.
    this.caiboAppMembersInjector = CaiboApp_MembersInjector.create(
        MembersInjectors.<Application>noOp(), provideAccountManagerProvider, provideAppClientProvider);
  }

  @Override
  public void inject(CaiboApp app) {
    caiboAppMembersInjector.injectMembers(app);
  }

  @Override
  public AppClient appClient() {
    return provideAppClientProvider.get();
  }

  @Override
  public AccountManager accountManager() {
    return provideAccountManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Calling build twice gives two components, each with its own cached singletons.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
