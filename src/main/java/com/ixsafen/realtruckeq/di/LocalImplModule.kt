/*
 * Supplies app-level bindings built from the context passed at construction. The key store feeds
 * the shared preferences implementation, and those preferences in turn supply the database key
 * under the TruckHeroDatabaseKey name, so Dagger resolves them in that order.
 */
package com.ixsafen.realtruckeq.di

import android.content.Context
import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.realtruckeq.di.implementation.AppInfoRepositoryImpl
import com.ixsafen.realtruckeq.di.implementation.RealTruckEQSharedPreferencesImpl
import com.ixsafen.realtruckeq.persistence.sharedpreferences.IRealTruckEQSharedPreferences
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.voxxcore.IVoxxKeyStore
import com.ixsafen.voxxcore.VoxxKeyStore
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class LocalImplModule(private val context: Context) {

    @Provides
    fun provideContext(): Context { return context }

    @Provides
    @Singleton
    fun provideRxBleClient(): RxBleClient {
        return RxBleClient.create(context)
    }

    /**
     * Unscoped, so each injection point gets a new AppInfoRepositoryImpl.
     */
    @Provides
    fun provideAppInfoRepository(): IAppInfoRepository = AppInfoRepositoryImpl()

    @Provides
    @Singleton
    fun provideRealTruckEQSharedPreferences(context: Context, voxxKeyStore: IVoxxKeyStore): IRealTruckEQSharedPreferences = RealTruckEQSharedPreferencesImpl(context, voxxKeyStore)

    @Provides
    @Singleton
    fun provideRetraxKeyStore(): IVoxxKeyStore = VoxxKeyStore("com.ixsafen.realtruckeq")

    /**
     * Not scoped, so dbKey is read from the singleton preferences again on every request for the
     * key.
     */
    @Provides
    @Named("TruckHeroDatabaseKey")
    fun provideRetraxDatabaseKey(sharedPreferences :IRealTruckEQSharedPreferences): ByteArray { return sharedPreferences.dbKey }
}
