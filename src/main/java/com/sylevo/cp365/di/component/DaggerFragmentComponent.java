/*
 * Builds the graph that injects a BaseFragment, mirroring the activity component. The caller gets
 * a Builder, sets an AppComponent and a FragmentModule, calls build, then calls inject with the
 * fragment. initialize creates two providers that forward to the app component on each get(), and
 * a members injector built from them. inject only runs that injector.
 */
package com.sylevo.cp365.di.component;

import android.support.v4.app.Fragment;

import com.sylevo.cp365.di.module.FragmentModule;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.ui.fragment.BaseFragment_MembersInjector;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The fragment component (generated style). AppClient and AccountManager come from the app component, so
 * every fragment shares the app's singletons.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<AppClient> appClientProvider;
  private Provider<AccountManager> accountManagerProvider;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The Factory keeps its own copy of builder.appComponent, so it does not depend on the builder
    // after construction.
    this.appClientProvider = new Factory<AppClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppClient get() {
        AppClient provided = appComponent.appClient();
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
        // Any reuse of one AccountManager comes from the app component; this provider adds no
        // caching.
        AccountManager provided = appComponent.accountManager();
        // A null result throws NullPointerException here, so a fragment never gets a null
        // AccountManager from this path.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Must run after both providers are assigned. The no-op injector for the support Fragment type
    // means only BaseFragment's own members are injected.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(
        MembersInjectors.<Fragment>noOp(), appClientProvider, accountManagerProvider);
  }

  @Override
  public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither set the message names fragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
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
