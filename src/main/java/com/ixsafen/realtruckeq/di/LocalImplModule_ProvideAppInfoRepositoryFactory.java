/*
 * Hands Dagger the IAppInfoRepository that LocalImplModule.provideAppInfoRepository returns. It
 * needs no other bindings, so get() and the static provide method differ only in where the module
 * comes from.
 */
package com.ixsafen.realtruckeq.di;

import com.ixsafen.realtruckeq.repository.IAppInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalImplModule_ProvideAppInfoRepositoryFactory implements Factory<IAppInfoRepository> {
  private final LocalImplModule module;

  public LocalImplModule_ProvideAppInfoRepositoryFactory(LocalImplModule module) {
    this.module = module;
  }

  @Override
  public IAppInfoRepository get() {
    return provideAppInfoRepository(module);
  }

  public static LocalImplModule_ProvideAppInfoRepositoryFactory create(LocalImplModule module) {
    return new LocalImplModule_ProvideAppInfoRepositoryFactory(module);
  }

  public static IAppInfoRepository provideAppInfoRepository(LocalImplModule instance) {
    // A null from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfoRepository());
  }
}
