/*
 * Supplies a RealTruckEQDatabase to a Dagger graph. It holds the module and providers for a
 * Context and a key byte array, and resolves them only when get() is called. get() passes both
 * values through the static provideDatabase, which calls the module and rejects a null result.
 */
package com.ixsafen.realtruckeq.persistence.di;

import android.content.Context;

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQDatabaseModule_ProvideDatabaseFactory implements Factory<RealTruckEQDatabase> {
  private final RealTruckEQDatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<byte[]> dbKeyProvider;

  public RealTruckEQDatabaseModule_ProvideDatabaseFactory(RealTruckEQDatabaseModule module,
      Provider<Context> contextProvider, Provider<byte[]> dbKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbKeyProvider = dbKeyProvider;
  }

  /**
   * Each call resolves both providers again, context first and then key, because Java evaluates
   * arguments left to right. The factory keeps no result between calls.
   */
  @Override
  public RealTruckEQDatabase get() {
    return provideDatabase(module, contextProvider.get(), dbKeyProvider.get());
  }

  public static RealTruckEQDatabaseModule_ProvideDatabaseFactory create(
      RealTruckEQDatabaseModule module, Provider<Context> contextProvider,
      Provider<byte[]> dbKeyProvider) {
    return new RealTruckEQDatabaseModule_ProvideDatabaseFactory(module, contextProvider, dbKeyProvider);
  }

  public static RealTruckEQDatabase provideDatabase(RealTruckEQDatabaseModule instance,
      Context context, byte[] dbKey) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, dbKey));
  }
}
