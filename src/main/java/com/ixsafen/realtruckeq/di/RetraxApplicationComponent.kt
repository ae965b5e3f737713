/*
 * Declares the single application-wide Dagger component that RealTruckEQApplication builds,
 * combining the database, domain, repository, local and BLE modules. Singleton-scoped bindings
 * from these modules, such as the BLE client, key store and shared preferences, are created once
 * per component instance. Fragments get their fields filled by calling the inject overload that
 * matches their own type.
 */
package com.ixsafen.realtruckeq.di

import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule
import com.ixsafen.realtruckeq.persistence.di.RealTruckEQDatabaseModule
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule
import com.ixsafen.realtruckeq.ui.account.AccountFragment
import com.ixsafen.realtruckeq.ui.acknowledgements.AcknowledgementsFragment
import com.ixsafen.realtruckeq.ui.dashboard.DashboardFragment
import com.ixsafen.realtruckeq.ui.forgotpassword.ForgotPasswordFragment
import com.ixsafen.realtruckeq.ui.forgotpassword.ForgotPasswordResetPasswordFragment
import com.ixsafen.realtruckeq.ui.forgotpassword.ForgotPasswordSecurityQuestionFragment
import com.ixsafen.realtruckeq.ui.login.LoginFragment
import com.ixsafen.realtruckeq.ui.newaccount.NewAccountFragment
import com.ixsafen.realtruckeq.ui.pairingConfirmation.PairingConfirmationFragment
import com.ixsafen.realtruckeq.ui.pairingInstructions.PairingInstructionsFragment
import com.ixsafen.realtruckeq.ui.pairingSearch.PairingSearchFragment
import com.ixsafen.realtruckeq.ui.security.UpdatePasswordFragment
import com.ixsafen.realtruckeq.ui.security.UpdateSecurityQuestionFragment
import com.ixsafen.realtruckeq.ui.settings.SettingsFragment
import com.ixsafen.realtruckeq.ui.startup.StartupFragment
import com.ixsafen.realtruckeq.ui.vehicledetail.VehicleDetailFragment
import com.ixsafen.realtruckeq.ui.vehicles.VehiclesFragment
import com.ixsafen.realtruckeq.ui.welcome.WelcomeFragment
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule
import com.ixsafen.voxxblerepository.di.VoxxBleRepositoryModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = arrayOf(
        RealTruckEQDatabaseModule::class,
        RealTruckEQDomainModule::class,
        RealTruckEQRepositoryModule::class,

        LocalImplModule::class, // Our local implementation module.

        VoxxBleDomainModule::class,
        VoxxBleRepositoryModule::class
    )
)
/**
 * Dagger generates members injection for each declared parameter type. A fragment not listed here
 * needs its own overload before it can be injected, and passing a subclass injects only the
 * members of the declared type.
 */
interface RetraxApplicationComponent {
    fun inject(vehiclesFragment: VehiclesFragment)
    fun inject(vehicleDetailFragment: VehicleDetailFragment)
    fun inject(dashboardFragment: DashboardFragment)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(welcomeFragment: WelcomeFragment)
    fun inject(startupFragment: StartupFragment)
    fun inject(loginFragment: LoginFragment)
    fun inject(newaccountFragment: NewAccountFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(forgotPasswordSecurityQuestionFragment: ForgotPasswordSecurityQuestionFragment)
    fun inject(forgotPasswordResetPasswordFragment: ForgotPasswordResetPasswordFragment)
    fun inject(accountFragment: AccountFragment)
    fun inject(updateSecurityQuestionFragment: UpdateSecurityQuestionFragment)
    fun inject(updatePasswordFragment: UpdatePasswordFragment)
    fun inject(acknowledgementsFragment: AcknowledgementsFragment)
    fun inject(pairingSearchFragment: PairingSearchFragment)
    fun inject(pairingInstructionsFragment: PairingInstructionsFragment)
    fun inject(pairingConfirmationFragment: PairingConfirmationFragment)
}
