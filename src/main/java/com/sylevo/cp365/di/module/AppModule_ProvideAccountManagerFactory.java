/*
 * Adapts AppModule.provideAccountManager to the Provider interface. It caches nothing, so the app
 * component wraps it in a ScopedProvider to get one instance.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.util.AccountManager;

import dagger.internal.Factory;

/**
 * Calls {@link AppModule#provideAccountManager()} for the app component (generated style).
 */
public final class AppModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AppModule module;

  public AppModule_ProvideAccountManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountManager get() {
    AccountManager provided = module.provideAccountManager();
    // A null from the module becomes a NullPointerException rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountManager> create(AppModule module) {
    return new AppModule_ProvideAccountManagerFactory(module);
  }
}
