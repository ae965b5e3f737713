/*
 * Registers the domain use cases with Dagger, binding each interface to a concrete class built
 * from the injected repositories, BLE client, auth provider or other use cases. No provider has a
 * scope, so every injection point gets a new instance. Some use cases nest: the command sender
 * takes an executor and an extended-status reader that also takes an executor, and the whitelist
 * reader takes a peripheral-info use case that takes the DS4 pairing use case. Dagger builds these
 * chains from the innermost dependency outward.
 */
package com.ixsafen.voxxbledomain.di

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.voxxbledomain.GetNgmmExtendedStatusUseCase
import com.ixsafen.voxxbledomain.GetPeripheralInfoByDeviceTypeUseCase
import com.ixsafen.voxxbledomain.IGetNgmmExtendedStatusUseCase
import com.ixsafen.voxxbledomain.IGetPeripheralInfoByDeviceTypeUseCase
import com.ixsafen.voxxbledomain.INgmmDeleteTrustedDeviceUseCase
import com.ixsafen.voxxbledomain.INgmmDevicePairingUseCase
import com.ixsafen.voxxbledomain.INgmmExecuteUseCase
import com.ixsafen.voxxbledomain.IPutDs4InPairingModeAndValidateUseCase
import com.ixsafen.voxxbledomain.IReadWhitelistAndGetInfoByDeviceTypeUseCase
import com.ixsafen.voxxbledomain.ISendNgmmCommandUseCase
import com.ixsafen.voxxbledomain.IUpdatePhoneNameInDeviceUseCase
import com.ixsafen.voxxbledomain.NgmmDeleteTrustedDeviceUseCase
import com.ixsafen.voxxbledomain.NgmmDevicePairingUseCase
import com.ixsafen.voxxbledomain.NgmmExecuteUseCase
import com.ixsafen.voxxbledomain.PutDs4InPairingModeAndValidateUseCase
import com.ixsafen.voxxbledomain.ReadWhitelistAndGetInfoByDeviceTypeUseCase
import com.ixsafen.voxxbledomain.SendNgmmCommandUseCase
import com.ixsafen.voxxbledomain.UpdatePhoneNameInDeviceUseCase
import com.ixsafen.voxxbledomain.ccm.IMonitorCCMStatusUseCase
import com.ixsafen.voxxbledomain.ccm.MonitorCCMStatusUseCase
import com.ixsafen.voxxblerepository.ICCMStatusRepository
import com.ixsafen.voxxblerepository.INgmmDeviceWhitelistRepository
import com.ixsafen.voxxblerepository.INgmmExtendedStatusRepository
import com.ixsafen.voxxware.ble.provider.INgmmAuthDataProvider

import dagger.Module
import dagger.Provides

@Module
class VoxxBleDomainModule {

    /**
     * This provider takes no dependencies, so the pairing use case can be built without any other
     * binding.
     */
    @Provides
    fun provideNgmmDevicePairingUseCase(): INgmmDevicePairingUseCase {
        return NgmmDevicePairingUseCase()
    }

    /**
     * Unlike the other methods, this one has no provide prefix. Dagger ignores method names, so
     * the return type alone decides the binding.
     */
    @Provides
    fun updatePhoneNameInDeviceUseCase(
        authDataProvider: INgmmAuthDataProvider
    ): IUpdatePhoneNameInDeviceUseCase {
        return UpdatePhoneNameInDeviceUseCase(authDataProvider)
    }

    @Provides
    fun provideGetPeripheralInfoByDeviceTypeUseCase(
        rxBleClient: RxBleClient,
        putDs4InPairingModeAndValidateUseCase: IPutDs4InPairingModeAndValidateUseCase
    ): IGetPeripheralInfoByDeviceTypeUseCase {
        return GetPeripheralInfoByDeviceTypeUseCase(
            rxBleClient,
            putDs4InPairingModeAndValidateUseCase
        )
    }

    @Provides
    fun provideNgmmDeleteTrustedDeviceUseCase(
        repository: INgmmDeviceWhitelistRepository
    ): INgmmDeleteTrustedDeviceUseCase {
        return NgmmDeleteTrustedDeviceUseCase(repository)
    }

    /**
     * Because nothing is scoped, the executor passed in here and the one inside the
     * extended-status use case are separate objects.
     */
    @Provides
    fun provideSendNgmmCommandUseCase(
        ngmmExecuteUseCase: INgmmExecuteUseCase,
        getNgmmExtendedStatusUseCase: IGetNgmmExtendedStatusUseCase,
    ): ISendNgmmCommandUseCase {
        return SendNgmmCommandUseCase(ngmmExecuteUseCase, getNgmmExtendedStatusUseCase)
    }

    @Provides
    fun provideMonitorCCMStatusUseCase(
        ccmStatusRepository: ICCMStatusRepository
    ): IMonitorCCMStatusUseCase {
        return MonitorCCMStatusUseCase(ccmStatusRepository)
    }

    /**
     * Needs an RxBleClient binding in the component; without one, Dagger fails when it generates
     * the graph.
     */
    @Provides
    fun provideNgmmExecuteUseCase(
        rxBleClient: RxBleClient
    ): INgmmExecuteUseCase {
        return NgmmExecuteUseCase(rxBleClient)
    }

    @Provides
    fun provideGetNgmmExtendedStatusUseCase(
        ngmmExecuteUseCase: INgmmExecuteUseCase,
        repository: INgmmExtendedStatusRepository,
    ): IGetNgmmExtendedStatusUseCase {
        return GetNgmmExtendedStatusUseCase(
            ngmmExecuteUseCase,
            repository
        )
    }

    /**
     * Resolving this pulls in the whole peripheral-info chain, so it also needs the BLE client and
     * the DS4 pairing provider below.
     */
    @Provides
    fun provideReadWhitelistAndGetInfoByDeviceTypeUseCase(
        ngmmWhitelistRepository: INgmmDeviceWhitelistRepository,
        getPeripheralInfoByDeviceTypeUseCase: IGetPeripheralInfoByDeviceTypeUseCase
    ): IReadWhitelistAndGetInfoByDeviceTypeUseCase {
        return ReadWhitelistAndGetInfoByDeviceTypeUseCase(
            ngmmWhitelistRepository,
            getPeripheralInfoByDeviceTypeUseCase
        )
    }

    /**
     * Dagger resolves bindings by type, so declaring this after the provider above that consumes
     * it works.
     */
    @Provides
    fun providePutDs4InPairingModeAndValidateUseCase(
        rxBleClient: RxBleClient,
    ): IPutDs4InPairingModeAndValidateUseCase {
        return PutDs4InPairingModeAndValidateUseCase(rxBleClient)
    }
}
