/*
 * Builds the graph that injects CheckLatestIntentService. The caller gets a Builder, sets an
 * AppComponent and a CheckNewIntentServiceModule, calls build, and then calls inject with the
 * service. initialize wires one provider that forwards to the app component and a members injector
 * that reads from it, so this component holds no AppClient of its own.
 */
package com.sylevo.cp365.di.component;

import android.app.IntentService;

import com.sylevo.cp365.di.module.CheckNewIntentServiceModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.service.CheckLatestIntentService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The component of CheckLatestIntentService (generated style). The service injects only AppClient,
 * taken from the app component.
 */
public final class DaggerCheckLatestIntentServiceComponent implements CheckLatestIntentServiceComponent {
  private Provider<AppClient> appClientProvider;
  private MembersInjector<CheckLatestIntentService> checkLatestIntentServiceMembersInjector;

  private DaggerCheckLatestIntentServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Copies builder.appComponent at construction, so the provider stays valid once the builder is
    // gone; each get() asks the app component again.
    this.appClientProvider = new Factory<AppClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppClient get() {
        AppClient provided = appComponent.appClient();
        // A null AppClient from the app component throws here instead of reaching the service.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Built after appClientProvider, which it captures. The no-op IntentService injector means
    // only the service's own members are injected.
    this.checkLatestIntentServiceMembersInjector = CheckLatestIntentService_MembersInjector.create(
        MembersInjectors.<IntentService>noOp(), appClientProvider);
  }

  @Override
  public void inject(CheckLatestIntentService service) {
    checkLatestIntentServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private CheckNewIntentServiceModule checkNewIntentServiceModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the app component must be set first, or IllegalStateException is thrown;
     * the setters themselves reject null with NullPointerException.
     */
    public CheckLatestIntentServiceComponent build() {
      if (checkNewIntentServiceModule == null) {
        throw new IllegalStateException("checkNewIntentServiceModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerCheckLatestIntentServiceComponent(this);
    }

    public Builder checkNewIntentServiceModule(CheckNewIntentServiceModule checkNewIntentServiceModule) {
      if (checkNewIntentServiceModule == null) {
        throw new NullPointerException("checkNewIntentServiceModule");
      }
      this.checkNewIntentServiceModule = checkNewIntentServiceModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
