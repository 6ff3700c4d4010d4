/*
 * Dagger members injector for BaseFragment. It first runs the Fragment-level injector and then
 * sets mAppClient and mAccountManager, calling get() on each provider once per injectMembers call.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.app.Fragment;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseFragment's injected fields once the members declared on Fragment have been injected.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<AppClient> mAppClientProvider;
  private final Provider<AccountManager> mAccountManagerProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<AppClient> mAppClientProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppClientProvider != null;
    this.mAppClientProvider = mAppClientProvider;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before this class's own fields, following the order of
    // inheritance.
    supertypeInjector.injectMembers(instance);
    instance.mAppClient = mAppClientProvider.get();
    instance.mAccountManager = mAccountManagerProvider.get();
  }

  /**
   * Static factory that takes the same three arguments as the constructor.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<AppClient> mAppClientProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    return new BaseFragment_MembersInjector(supertypeInjector, mAppClientProvider, mAccountManagerProvider);
  }
}
