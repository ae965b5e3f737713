/*
 * Dagger module that binds each repository interface to its RealTruckEQ implementation, with the
 * database taken from the graph. It also binds the BLE INgmmAuthDataProvider to the
 * database-backed provider.
 */
package com.ixsafen.realtruckeq.repository.di

import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase
import com.ixsafen.realtruckeq.repository.AcknowledgementsRepository
import com.ixsafen.realtruckeq.repository.AuthRepository
import com.ixsafen.realtruckeq.repository.IAcknowledgementsRepository
import com.ixsafen.realtruckeq.repository.IAuthRepository
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.realtruckeq.repository.SecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.UserRegistrationRepository
import com.ixsafen.realtruckeq.repository.UserRepository
import com.ixsafen.realtruckeq.repository.VehicleRepository
import com.ixsafen.realtruckeq.repository.dataprovider.RealTruckEQNgmmAuthDataProvider
import com.ixsafen.voxxware.ble.provider.INgmmAuthDataProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RealTruckEQRepositoryModule {
    @Provides
    @Singleton
    fun provideAuthRepository(database: RealTruckEQDatabase): IAuthRepository =
        AuthRepository(database)

    @Provides
    @Singleton
    fun provideUserRepository(database: RealTruckEQDatabase): IUserRepository =
        UserRepository(database)

    /**
     * The userRepository passed in is the same singleton that provideUserRepository yields.
     * VehicleRepository and the auth data provider therefore see one shared user source.
     */
    @Provides
    @Singleton
    fun provideVehicleRepository(
        database: RealTruckEQDatabase,
        userRepository: IUserRepository
    ): IVehicleRepository =
        VehicleRepository(database, userRepository)

    @Provides
    @Singleton
    fun provideUserRegistrationRepository(database: RealTruckEQDatabase): IUserRegistrationRepository =
        UserRegistrationRepository(database)

    @Provides
    @Singleton
    fun provideSecurityQuestionRepository(database: RealTruckEQDatabase): ISecurityQuestionRepository =
        SecurityQuestionRepository(database)

    /**
     * Unscoped, so Dagger builds a new provider for each injection. This costs little because the
     * provider holds only the database and user repository it is given.
     */
    @Provides
    fun provideNgmmAuthDataProvider(database: RealTruckEQDatabase, userRepository: IUserRepository): INgmmAuthDataProvider =
        RealTruckEQNgmmAuthDataProvider(database, userRepository)

    /**
     * Also unscoped, and takes no dependencies, so each request gets a fresh
     * AcknowledgementsRepository.
     */
    @Provides
    fun provideAcknowledgementsRepository(): IAcknowledgementsRepository =
        AcknowledgementsRepository()
}
