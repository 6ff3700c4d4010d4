/*
 * Fills the injected fields of a CaiboApp. create builds an injector from a supertype injector and
 * two providers. injectMembers first lets the supertype injector fill the Application-level
 * members, then takes one AccountManager and one AppClient from the providers and stores them in
 * the instance's fields.
 */
package com.sylevo.cp365;

import android.app.Application;

import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaiboApp_MembersInjector implements MembersInjector<CaiboApp> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<AccountManager> mAccountManagerProvider;
  private final Provider<AppClient> mAppClientProvider;

  public CaiboApp_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AppClient> mAppClientProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at its first get() in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAccountManagerProvider != null;
    this.mAccountManagerProvider = mAccountManagerProvider;
    assert mAppClientProvider != null;
    this.mAppClientProvider = mAppClientProvider;
  }

  @Override
  public void injectMembers(CaiboApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mAccountManager = mAccountManagerProvider.get();
    instance.mAppClient = mAppClientProvider.get();
  }

  public static MembersInjector<CaiboApp> create(
      MembersInjector<Application> supertypeInjector,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AppClient> mAppClientProvider) {
    return new CaiboApp_MembersInjector(
        supertypeInjector, mAccountManagerProvider, mAppClientProvider);
  }
}
