/*
 * Dependency-injection member injector for CheckLatestIntentService: it first lets the
 * IntentService injector fill the inherited members, then sets the service's AppClient field from
 * its provider. Instances come from create, which takes the supertype injector and the provider.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;

import com.sylevo.cp365.network.AppClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CheckLatestIntentService's injected field once the members declared on IntentService have
 * been injected.
 */
public final class CheckLatestIntentService_MembersInjector implements MembersInjector<CheckLatestIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<AppClient> mAppClientProvider;

  public CheckLatestIntentService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector, Provider<AppClient> mAppClientProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAppClientProvider != null;
    this.mAppClientProvider = mAppClientProvider;
  }

  @Override
  public void injectMembers(CheckLatestIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; whether it returns the same AppClient each time depends
    // on the provider's binding.
    instance.mAppClient = mAppClientProvider.get();
  }

  public static MembersInjector<CheckLatestIntentService> create(
      MembersInjector<IntentService> supertypeInjector, Provider<AppClient> mAppClientProvider) {
    return new CheckLatestIntentService_MembersInjector(supertypeInjector, mAppClientProvider);
  }
}
