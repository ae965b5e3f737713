/*
 * Tells Dagger how to build the domain use cases. Each @Provides method returns a new concrete use
 * case typed as its interface, wiring in the repositories and other use cases that Dagger resolves
 * for it. Some use cases are built from others here: login from demo user, which is built from
 * dummy vehicles; the password and security-question updates from validation; and account deletion
 * from logout. Dagger resolves this as a dependency graph, so method order does not matter. With
 * no scope annotations, each injection receives a new instance.
 */
package com.ixsafen.realtruckeq.domain.di

import com.ixsafen.realtruckeq.domain.usecase.AddDemoUserUseCase
import com.ixsafen.realtruckeq.domain.usecase.AddDummyVehiclesUseCase
import com.ixsafen.realtruckeq.domain.usecase.DeleteMyAccountUseCase
import com.ixsafen.realtruckeq.domain.usecase.DeleteVehicleUseCase
import com.ixsafen.realtruckeq.domain.usecase.IAddDemoUserUseCase
import com.ixsafen.realtruckeq.domain.usecase.IAddDummyVehiclesUseCase
import com.ixsafen.realtruckeq.domain.usecase.IDeleteMyAccountUseCase
import com.ixsafen.realtruckeq.domain.usecase.IDeleteVehicleUseCase
import com.ixsafen.realtruckeq.domain.usecase.IListAllVehiclesUseCase
import com.ixsafen.realtruckeq.domain.usecase.ILoadStartupDataUseCase
import com.ixsafen.realtruckeq.domain.usecase.ILoginUseCase
import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase
import com.ixsafen.realtruckeq.domain.usecase.IPairAndSaveVehicleUseCase
import com.ixsafen.realtruckeq.domain.usecase.IRegisterUserUseCase
import com.ixsafen.realtruckeq.domain.usecase.IResetPasswordUseCase
import com.ixsafen.realtruckeq.domain.usecase.ISaveVehiclePublicInfoUseCase
import com.ixsafen.realtruckeq.domain.usecase.IUpdatePasswordUseCase
import com.ixsafen.realtruckeq.domain.usecase.IUpdateSecurityQuestionUseCase
import com.ixsafen.realtruckeq.domain.usecase.IValidateDs4BeforePairingUseCase
import com.ixsafen.realtruckeq.domain.usecase.IValidateUserAndPasswordUseCase
import com.ixsafen.realtruckeq.domain.usecase.IVerifyUserSecurityQuestionUseCase
import com.ixsafen.realtruckeq.domain.usecase.ListAllVehiclesUseCase
import com.ixsafen.realtruckeq.domain.usecase.LoadStartupDataUseCase
import com.ixsafen.realtruckeq.domain.usecase.LoginUseCase
import com.ixsafen.realtruckeq.domain.usecase.LogoutUseCase
import com.ixsafen.realtruckeq.domain.usecase.PairAndSaveVehicleUseCase
import com.ixsafen.realtruckeq.domain.usecase.RegisterUserUseCase
import com.ixsafen.realtruckeq.domain.usecase.ResetPasswordUseCase
import com.ixsafen.realtruckeq.domain.usecase.SaveVehiclePublicInfoUseCase
import com.ixsafen.realtruckeq.domain.usecase.UpdatePasswordUseCase
import com.ixsafen.realtruckeq.domain.usecase.UpdateSecurityQuestionUseCase
import com.ixsafen.realtruckeq.domain.usecase.ValidateDs4BeforePairingUseCase
import com.ixsafen.realtruckeq.domain.usecase.ValidateUserAndPasswordUseCase
import com.ixsafen.realtruckeq.domain.usecase.VerifyUserSecurityQuestionUseCase
import com.ixsafen.realtruckeq.repository.IAppInfoRepository
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository
import com.ixsafen.realtruckeq.repository.IUserRepository
import com.ixsafen.realtruckeq.repository.IVehicleRepository
import com.ixsafen.voxxbledomain.INgmmDevicePairingUseCase
import com.ixsafen.voxxbledomain.IReadWhitelistAndGetInfoByDeviceTypeUseCase
import com.ixsafen.voxxbledomain.IUpdatePhoneNameInDeviceUseCase

import dagger.Module
import dagger.Provides

/**
 * Holds no fields or state, so Dagger may call these methods in any order and any number of times.
 * Each method only forwards its injected arguments to a constructor.
 */
@Module
class RealTruckEQDomainModule {
    /**
     * Startup loading gets only the user and vehicle repositories, so it needs none of the pairing
     * or BLE use cases.
     */
    @Provides
    fun provideLoadStartupDataUseCase(
        userRepository: IUserRepository,
        vehicleRepository: IVehicleRepository
    ): ILoadStartupDataUseCase {
        return LoadStartupDataUseCase(userRepository, vehicleRepository)
    }

    /**
     * Login also takes the demo-user use case. Building a login use case therefore also builds a
     * demo-user use case and, through it, a dummy-vehicles use case.
     */
    @Provides
    fun provideLoginUseCase(
        userRegistrationRepository: IUserRegistrationRepository,
        vehicleRepository: IVehicleRepository,
        userRepository: IUserRepository,
        addDemoUserUseCase: IAddDemoUserUseCase
    ): ILoginUseCase {
        return LoginUseCase(
            userRegistrationRepository,
            vehicleRepository,
            userRepository,
            addDemoUserUseCase
        )
    }

    /**
     * Registration is one of three providers here, with security-question update and demo user,
     * that receives the security-question repository.
     */
    @Provides
    fun provideRegisterUserUseCase(
        repository: IUserRegistrationRepository,
        userRepository: IUserRepository,
        securityQuestionRepository: ISecurityQuestionRepository
    ): IRegisterUserUseCase {
        return RegisterUserUseCase(
            repository,
            userRepository,
            securityQuestionRepository
        )
    }

    /**
     * Logout depends only on the user repository. The same binding is injected into the
     * delete-account provider below, which gets its own fresh LogoutUseCase.
     */
    @Provides
    fun provideLogoutUseCase(
        userRepository: IUserRepository
    ): ILogoutUseCase {
        return LogoutUseCase(userRepository)
    }

    /**
     * The only provider here that takes IAppInfoRepository. It combines that repository with the
     * pairing and phone-name use cases from the voxxbledomain package and the user and vehicle
     * repositories.
     */
    @Provides
    fun providePairAndSaveVehicleUseCase(
        vehicleRepository: IVehicleRepository,
        appInfoRepository: IAppInfoRepository,
        ngmmDevicePairingUseCase: INgmmDevicePairingUseCase,
        updatePhoneNameInDeviceUseCase: IUpdatePhoneNameInDeviceUseCase,
        userRepository: IUserRepository
    ): IPairAndSaveVehicleUseCase {
        return PairAndSaveVehicleUseCase(
            vehicleRepository,
            appInfoRepository,
            ngmmDevicePairingUseCase,
            updatePhoneNameInDeviceUseCase,
            userRepository
        )
    }

    /**
     * Security-question verification and password reset each need only the registration
     * repository.
     */
    @Provides
    fun provideVerifyUserSecurityQuestionUseCase(
        repository: IUserRegistrationRepository
    ): IVerifyUserSecurityQuestionUseCase {
        return VerifyUserSecurityQuestionUseCase(repository)
    }

    @Provides
    fun provideResetPasswordUseCase(
        userRegistrationRepository: IUserRegistrationRepository
    ): IResetPasswordUseCase {
        return ResetPasswordUseCase(userRegistrationRepository)
    }

    /**
     * Listing, saving public info and deleting vehicles all take the same user and vehicle
     * repositories pair.
     */
    @Provides
    fun provideListAllVehiclesUseCase(
        userRepository: IUserRepository,
        vehicleRepository: IVehicleRepository
    ): IListAllVehiclesUseCase {
        return ListAllVehiclesUseCase(userRepository, vehicleRepository)
    }

    @Provides
    fun provideSaveVehiclePublicInfoUseCase(
        vehicleRepository: IVehicleRepository,
        userRepository: IUserRepository
    ): ISaveVehiclePublicInfoUseCase {
        return SaveVehiclePublicInfoUseCase(vehicleRepository, userRepository)
    }

    /**
     * Depends on IValidateUserAndPasswordUseCase, which Dagger builds through the provider
     * declared just below. Its later position in the module has no effect.
     */
    @Provides
    fun provideUpdatePasswordUseCase(
        validateUserAndPasswordUseCase: IValidateUserAndPasswordUseCase,
        userRegistrationRepository: IUserRegistrationRepository
    ): IUpdatePasswordUseCase {
        return UpdatePasswordUseCase(
            validateUserAndPasswordUseCase,
            userRegistrationRepository
        )
    }

    /**
     * Shared by the password and security-question updates. Because it is unscoped, each of them
     * gets a separate instance.
     */
    @Provides
    fun provideValidateUserAndPasswordUseCase(
        userRegistrationRepository: IUserRegistrationRepository,
        userRepository: IUserRepository
    ): IValidateUserAndPasswordUseCase {
        return ValidateUserAndPasswordUseCase(
            userRegistrationRepository,
            userRepository
        )
    }

    /**
     * Combines validation with both the registration and the security-question repositories.
     */
    @Provides
    fun provideUpdateSecurityQuestionUseCase(
        validateUserAndPasswordUseCase: IValidateUserAndPasswordUseCase,
        userRegistrationRepository: IUserRegistrationRepository,
        securityQuestionRepository: ISecurityQuestionRepository,
    ): IUpdateSecurityQuestionUseCase {
        return UpdateSecurityQuestionUseCase(
            validateUserAndPasswordUseCase,
            userRegistrationRepository,
            securityQuestionRepository
        )
    }

    @Provides
    fun provideDeleteVehicleUseCase(
        vehicleRepository: IVehicleRepository,
        userRepository: IUserRepository
    ): IDeleteVehicleUseCase {
        return DeleteVehicleUseCase(vehicleRepository, userRepository)
    }

    /**
     * The only provider here that uses the whitelist-reading use case from voxxbledomain, paired
     * with the vehicle repository.
     */
    @Provides
    fun provideValidateDs4BeforePairingUseCase(
        vehicleRepository: IVehicleRepository,
        readWhitelistAndGetInfoByDeviceTypeUseCase: IReadWhitelistAndGetInfoByDeviceTypeUseCase
    ): IValidateDs4BeforePairingUseCase {
        return ValidateDs4BeforePairingUseCase(
            vehicleRepository,
            readWhitelistAndGetInfoByDeviceTypeUseCase
        )
    }

    /**
     * Composes the logout use case with the user, registration and vehicle repositories. Building
     * it therefore requires the logout binding above to resolve as well.
     */
    @Provides
    fun provideDeleteMyAccountUseCase(
        userRepository: IUserRepository,
        userRegistrationRepository: IUserRegistrationRepository,
        logoutUseCase: ILogoutUseCase,
        vehicleRepository: IVehicleRepository
    ): IDeleteMyAccountUseCase {
        return DeleteMyAccountUseCase(
            userRepository,
            userRegistrationRepository,
            logoutUseCase,
            vehicleRepository
        )
    }

    /**
     * Needs only the vehicle repository. Within this module it is injected solely into the
     * demo-user provider below.
     */
    @Provides
    fun provideAddDummyVehiclesUseCase(
        vehicleRepository: IVehicleRepository
    ): IAddDummyVehiclesUseCase {
        return AddDummyVehiclesUseCase(vehicleRepository)
    }

    /**
     * Sits in the middle of the chain from login to demo user to dummy vehicles. None of these
     * depend back on login, so the graph has no cycle.
     */
    @Provides
    fun provideAddDemoUserUseCase(
        userRegistrationRepository: IUserRegistrationRepository,
        securityQuestionRepository: ISecurityQuestionRepository,
        vehicleRepository: IVehicleRepository,
        addDummyVehiclesUseCase: IAddDummyVehiclesUseCase,
        userRepository: IUserRepository
    ): IAddDemoUserUseCase {
        return AddDemoUserUseCase(
            userRegistrationRepository,
            securityQuestionRepository,
            vehicleRepository,
            addDummyVehiclesUseCase,
            userRepository
        )
    }
}
