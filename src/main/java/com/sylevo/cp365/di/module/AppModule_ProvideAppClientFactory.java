/*
 * Adapts AppModule.provideAppClient to the Provider interface without caching. Every get() calls
 * the module again, and the app component's ScopedProvider supplies the reuse.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.network.AppClient;

import dagger.internal.Factory;

/**
 * Calls {@link AppModule#provideAppClient()} for the app component (generated style).
 */
public final class AppModule_ProvideAppClientFactory implements Factory<AppClient> {
  private final AppModule module;

  public AppModule_ProvideAppClientFactory(AppModule module) {
    // The assert runs only with assertions enabled, so otherwise a null module surfaces at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AppClient get() {
    AppClient provided = module.provideAppClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppClient> create(AppModule module) {
    return new AppModule_ProvideAppClientFactory(module);
  }
}
