/*
 * Performs field injection for BaseActivity. injectMembers first lets the AppCompatActivity
 * injector fill inherited members, then sets mAppClient and mAccountManager from their providers.
 * create only forwards its three arguments to the constructor.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected fields once the members declared on AppCompatActivity have been injected.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<AppClient> mAppClientProvider;
  private final Provider<AccountManager> mAccountManagerProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<AppClient> mAppClientProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    // These asserts check the arguments only when assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppClientProvider != null;
    this.mAppClientProvider = mAppClientProvider;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members go in first, then this class's two fields. Each call asks the
    // providers again, so whether an instance is shared depends on their scope.
    supertypeInjector.injectMembers(instance);
    instance.mAppClient = mAppClientProvider.get();
    instance.mAccountManager = mAccountManagerProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<AppClient> mAppClientProvider,
      Provider<AccountManager> mAccountManagerProvider) {
    return new BaseActivity_MembersInjector(supertypeInjector, mAppClientProvider, mAccountManagerProvider);
  }
}
