/*
 * Exposes the Context that LocalImplModule.provideContext returns as a Dagger binding with no
 * inputs; the shared-preferences factory in this package receives a Context through a
 * Provider<Context>.
 */
package com.ixsafen.realtruckeq.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalImplModule_ProvideContextFactory implements Factory<Context> {
  private final LocalImplModule module;

  public LocalImplModule_ProvideContextFactory(LocalImplModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LocalImplModule_ProvideContextFactory create(LocalImplModule module) {
    return new LocalImplModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LocalImplModule instance) {
    // A null from the module fails at once with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
