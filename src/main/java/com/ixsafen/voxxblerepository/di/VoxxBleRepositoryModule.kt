/*
 * Dagger module binding each repository interface to its implementation, so consumers inject the
 * interfaces only. The scan and CCM status repositories receive the RxBleClient from the graph,
 * while the two Ngmm repositories need no arguments. No provider is scoped, so each injection
 * builds a new instance.
 */
package com.ixsafen.voxxblerepository.di

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.voxxblerepository.CCMStatusRepository
import com.ixsafen.voxxblerepository.DeviceScanRepository
import com.ixsafen.voxxblerepository.ICCMStatusRepository
import com.ixsafen.voxxblerepository.IDeviceScanRepository
import com.ixsafen.voxxblerepository.INgmmDeviceWhitelistRepository
import com.ixsafen.voxxblerepository.INgmmExtendedStatusRepository
import com.ixsafen.voxxblerepository.NgmmDeviceWhitelistRepository
import com.ixsafen.voxxblerepository.NgmmExtendedStatusRepository
import dagger.Module
import dagger.Provides

@Module
class VoxxBleRepositoryModule {

    @Provides
    fun provideDeviceScanRepository(rxBleClient: RxBleClient): IDeviceScanRepository {
        return DeviceScanRepository(rxBleClient)
    }

    @Provides
    fun provideNgmmWhitelistRepository(): INgmmDeviceWhitelistRepository {
        return NgmmDeviceWhitelistRepository()
    }

    @Provides
    fun provideNgmmExtendedStatusRepository(): INgmmExtendedStatusRepository {
        return NgmmExtendedStatusRepository()
    }

    @Provides
    fun provideCCMStatusRepository(
        rxBleClient: RxBleClient
    ): ICCMStatusRepository {
        return CCMStatusRepository(rxBleClient)
    }
}
