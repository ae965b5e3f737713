/*
 * Creates IRealTruckEQSharedPreferences for Dagger from a Context and an IVoxxKeyStore. The
 * factory keeps the two Providers rather than their values, so neither is resolved until get()
 * runs, and every get() resolves both again before calling
 * LocalImplModule.provideRealTruckEQSharedPreferences.
 */
package com.ixsafen.realtruckeq.di;

import android.content.Context;

import com.ixsafen.realtruckeq.persistence.sharedpreferences.IRealTruckEQSharedPreferences;
import com.ixsafen.voxxcore.IVoxxKeyStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalImplModule_ProvideRealTruckEQSharedPreferencesFactory implements Factory<IRealTruckEQSharedPreferences> {
  private final LocalImplModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IVoxxKeyStore> voxxKeyStoreProvider;

  public LocalImplModule_ProvideRealTruckEQSharedPreferencesFactory(LocalImplModule module,
      Provider<Context> contextProvider, Provider<IVoxxKeyStore> voxxKeyStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.voxxKeyStoreProvider = voxxKeyStoreProvider;
  }

  @Override
  public IRealTruckEQSharedPreferences get() {
    // The Context is fetched first, then the key store, matching the module method's parameter
    // order; an exception from either provider stops the call before the module is reached.
    return provideRealTruckEQSharedPreferences(module, contextProvider.get(), voxxKeyStoreProvider.get());
  }

  public static LocalImplModule_ProvideRealTruckEQSharedPreferencesFactory create(
      LocalImplModule module, Provider<Context> contextProvider,
      Provider<IVoxxKeyStore> voxxKeyStoreProvider) {
    return new LocalImplModule_ProvideRealTruckEQSharedPreferencesFactory(module, contextProvider, voxxKeyStoreProvider);
  }

  public static IRealTruckEQSharedPreferences provideRealTruckEQSharedPreferences(
      LocalImplModule instance, Context context, IVoxxKeyStore voxxKeyStore) {
    // Only a null result is rejected, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRealTruckEQSharedPreferences(context, voxxKeyStore));
  }
}
