/*
 * Yields the byte[] that LocalImplModule.provideRetraxDatabaseKey returns when given the shared
 * preferences. get() resolves IRealTruckEQSharedPreferences first, which LocalImplModule builds
 * from a Context and an IVoxxKeyStore, so asking for this array can pull that whole chain.
 */
package com.ixsafen.realtruckeq.di;

import com.ixsafen.realtruckeq.persistence.sharedpreferences.IRealTruckEQSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalImplModule_ProvideRetraxDatabaseKeyFactory implements Factory<byte[]> {
  private final LocalImplModule module;

  private final Provider<IRealTruckEQSharedPreferences> sharedPreferencesProvider;

  public LocalImplModule_ProvideRetraxDatabaseKeyFactory(LocalImplModule module,
      Provider<IRealTruckEQSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public byte[] get() {
    // The preferences are resolved anew on each call, so the module is asked for the array every
    // time get() runs.
    return provideRetraxDatabaseKey(module, sharedPreferencesProvider.get());
  }

  public static LocalImplModule_ProvideRetraxDatabaseKeyFactory create(LocalImplModule module,
      Provider<IRealTruckEQSharedPreferences> sharedPreferencesProvider) {
    return new LocalImplModule_ProvideRetraxDatabaseKeyFactory(module, sharedPreferencesProvider);
  }

  public static byte[] provideRetraxDatabaseKey(LocalImplModule instance,
      IRealTruckEQSharedPreferences sharedPreferences) {
    // The check rejects only null; an array of length zero passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRetraxDatabaseKey(sharedPreferences));
  }
}
