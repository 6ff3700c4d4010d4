/*
 * Builds the graph that injects a BaseActivity. A caller gets a Builder, supplies both an
 * AppComponent and an ActivityModule, calls build, then passes the activity to inject. build hands
 * the builder to the constructor. The constructor wires two providers that forward to the app
 * component, and a members injector that reads from those providers. inject only runs that
 * injector, and the three objects are set once in initialize.
 */
package com.sylevo.cp365.di.component;

import android.support.v7.app.AppCompatActivity;

import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseActivity_MembersInjector;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The activity component (generated style). AppClient and AccountManager come from the app component, so
 * every activity shares the app's singletons.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Forwards to AppComponent.appClient() on every get(); any reuse of one instance comes from the
   * app component, not from this class.
   */
  private Provider<AppClient> appClientProvider;
  private Provider<AccountManager> accountManagerProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each anonymous Factory copies builder.appComponent into its
   * own field, so the providers keep working after the builder is discarded.
   */
  private void initialize(final Builder builder) {
    this.appClientProvider = new Factory<AppClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppClient get() {
        AppClient provided = appComponent.appClient();
        // A null from the app component fails fast with NullPointerException here rather than
        // leaving a null field in the activity.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.accountManagerProvider = new Factory<AccountManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AccountManager get() {
        AccountManager provided = appComponent.accountManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Must follow the two provider assignments, since it captures them. The no-op injector for
    // AppCompatActivity means nothing is injected at that level, only BaseActivity's own members.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(
        MembersInjectors.<AppCompatActivity>noOp(), appClientProvider, accountManagerProvider);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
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
