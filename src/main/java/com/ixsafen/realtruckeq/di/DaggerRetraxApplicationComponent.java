/*
 * Builds and holds the app's object graph. A Builder collects six modules and supplies default
 * instances for all of them except LocalImplModule. It then hands them to a private component that
 * wires the shared providers once, in initialize. The key store, shared preferences, database,
 * four repositories and RxBleClient sit behind DoubleCheck providers, so each is built once per
 * component and reused. Each inject call builds a new view model, with a fresh tree of use cases
 * over those shared objects, and hands it to the fragment. The two pairing fragments also receive
 * the shared RxBleClient.
 */
package com.ixsafen.realtruckeq.di;

import android.content.Context;

import com.polidea.rxandroidble3.RxBleClient;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideAddDemoUserUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideAddDummyVehiclesUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideDeleteMyAccountUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideDeleteVehicleUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideListAllVehiclesUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideLoadStartupDataUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideLoginUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideLogoutUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvidePairAndSaveVehicleUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideRegisterUserUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideResetPasswordUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideSaveVehiclePublicInfoUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideUpdatePasswordUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideUpdateSecurityQuestionUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideValidateDs4BeforePairingUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideValidateUserAndPasswordUseCaseFactory;
import com.ixsafen.realtruckeq.domain.di.RealTruckEQDomainModule_ProvideVerifyUserSecurityQuestionUseCaseFactory;
import com.ixsafen.realtruckeq.domain.usecase.IAddDemoUserUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IAddDummyVehiclesUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IDeleteMyAccountUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IDeleteVehicleUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IListAllVehiclesUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ILoadStartupDataUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ILoginUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IPairAndSaveVehicleUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IRegisterUserUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IResetPasswordUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ISaveVehiclePublicInfoUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IUpdatePasswordUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IUpdateSecurityQuestionUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IValidateDs4BeforePairingUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IValidateUserAndPasswordUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IVerifyUserSecurityQuestionUseCase;
import com.ixsafen.realtruckeq.persistence.database.RealTruckEQDatabase;
import com.ixsafen.realtruckeq.persistence.di.RealTruckEQDatabaseModule;
import com.ixsafen.realtruckeq.persistence.di.RealTruckEQDatabaseModule_ProvideDatabaseFactory;
import com.ixsafen.realtruckeq.persistence.sharedpreferences.IRealTruckEQSharedPreferences;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule;
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule_ProvideAcknowledgementsRepositoryFactory;
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule_ProvideNgmmAuthDataProviderFactory;
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule_ProvideSecurityQuestionRepositoryFactory;
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule_ProvideUserRegistrationRepositoryFactory;
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule_ProvideUserRepositoryFactory;
import com.ixsafen.realtruckeq.repository.di.RealTruckEQRepositoryModule_ProvideVehicleRepositoryFactory;
import com.ixsafen.realtruckeq.ui.account.AccountFragment;
import com.ixsafen.realtruckeq.ui.acknowledgements.AcknowledgementsFragment;
import com.ixsafen.realtruckeq.ui.dashboard.DashboardFragment;
import com.ixsafen.realtruckeq.ui.forgotpassword.ForgotPasswordFragment;
import com.ixsafen.realtruckeq.ui.forgotpassword.ForgotPasswordResetPasswordFragment;
import com.ixsafen.realtruckeq.ui.forgotpassword.ForgotPasswordSecurityQuestionFragment;
import com.ixsafen.realtruckeq.ui.login.LoginFragment;
import com.ixsafen.realtruckeq.ui.newaccount.NewAccountFragment;
import com.ixsafen.realtruckeq.ui.pairingConfirmation.PairingConfirmationFragment;
import com.ixsafen.realtruckeq.ui.pairingConfirmation.PairingConfirmationFragment_MembersInjector;
import com.ixsafen.realtruckeq.ui.pairingInstructions.PairingInstructionsFragment;
import com.ixsafen.realtruckeq.ui.pairingSearch.PairingSearchFragment;
import com.ixsafen.realtruckeq.ui.pairingSearch.PairingSearchFragment_MembersInjector;
import com.ixsafen.realtruckeq.ui.security.UpdatePasswordFragment;
import com.ixsafen.realtruckeq.ui.security.UpdateSecurityQuestionFragment;
import com.ixsafen.realtruckeq.ui.settings.SettingsFragment;
import com.ixsafen.realtruckeq.ui.startup.StartupFragment;
import com.ixsafen.realtruckeq.ui.vehicledetail.VehicleDetailFragment;
import com.ixsafen.realtruckeq.ui.vehicles.VehiclesFragment;
import com.ixsafen.realtruckeq.ui.welcome.WelcomeFragment;
import com.ixsafen.realtruckeq.viewmodel.AccountViewModel;
import com.ixsafen.realtruckeq.viewmodel.AcknowledgementsViewModel;
import com.ixsafen.realtruckeq.viewmodel.DashboardViewModel;
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordResetPasswordViewModel;
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordSecurityQuestionViewModel;
import com.ixsafen.realtruckeq.viewmodel.ForgotPasswordViewModel;
import com.ixsafen.realtruckeq.viewmodel.LoginViewModel;
import com.ixsafen.realtruckeq.viewmodel.NewAccountViewModel;
import com.ixsafen.realtruckeq.viewmodel.PairingConfirmationViewModel;
import com.ixsafen.realtruckeq.viewmodel.PairingInstructionsViewModel;
import com.ixsafen.realtruckeq.viewmodel.SettingsViewModel;
import com.ixsafen.realtruckeq.viewmodel.StartupViewModel;
import com.ixsafen.realtruckeq.viewmodel.UpdatePasswordViewModel;
import com.ixsafen.realtruckeq.viewmodel.UpdateSecurityQuestionViewModel;
import com.ixsafen.realtruckeq.viewmodel.VehicleDetailViewModel;
import com.ixsafen.realtruckeq.viewmodel.VehiclesViewModel;
import com.ixsafen.realtruckeq.viewmodel.WelcomeViewModel;
import com.ixsafen.voxxbledomain.IGetNgmmExtendedStatusUseCase;
import com.ixsafen.voxxbledomain.IGetPeripheralInfoByDeviceTypeUseCase;
import com.ixsafen.voxxbledomain.INgmmDeleteTrustedDeviceUseCase;
import com.ixsafen.voxxbledomain.INgmmExecuteUseCase;
import com.ixsafen.voxxbledomain.IPutDs4InPairingModeAndValidateUseCase;
import com.ixsafen.voxxbledomain.IReadWhitelistAndGetInfoByDeviceTypeUseCase;
import com.ixsafen.voxxbledomain.ISendNgmmCommandUseCase;
import com.ixsafen.voxxbledomain.IUpdatePhoneNameInDeviceUseCase;
import com.ixsafen.voxxbledomain.ccm.IMonitorCCMStatusUseCase;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideGetNgmmExtendedStatusUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideGetPeripheralInfoByDeviceTypeUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideMonitorCCMStatusUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideNgmmDeleteTrustedDeviceUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideNgmmDevicePairingUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideNgmmExecuteUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvidePutDs4InPairingModeAndValidateUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideReadWhitelistAndGetInfoByDeviceTypeUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_ProvideSendNgmmCommandUseCaseFactory;
import com.ixsafen.voxxbledomain.di.VoxxBleDomainModule_UpdatePhoneNameInDeviceUseCaseFactory;
import com.ixsafen.voxxblerepository.ICCMStatusRepository;
import com.ixsafen.voxxblerepository.di.VoxxBleRepositoryModule;
import com.ixsafen.voxxblerepository.di.VoxxBleRepositoryModule_ProvideCCMStatusRepositoryFactory;
import com.ixsafen.voxxblerepository.di.VoxxBleRepositoryModule_ProvideNgmmExtendedStatusRepositoryFactory;
import com.ixsafen.voxxblerepository.di.VoxxBleRepositoryModule_ProvideNgmmWhitelistRepositoryFactory;
import com.ixsafen.voxxcore.IVoxxKeyStore;
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment_MembersInjector;
import com.ixsafen.voxxviewmodel.EmptyViewModel;
import com.ixsafen.voxxware.ble.provider.INgmmAuthDataProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Cannot be instantiated, because the constructor is private. Callers get a component only through
 * builder().build(), and must supply at least a LocalImplModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRetraxApplicationComponent {
  private DaggerRetraxApplicationComponent() {
  }

  // Returns a new Builder on each call. Two builders give two independent components, each with
  // its own cached providers, so their database and repository singletons are distinct objects.
  public static Builder builder() {
    return new Builder();
  }

  // Holds module instances until build(). A field stays null until its setter is called, and
  // build() treats null as "not supplied".
  public static final class Builder {
    private RealTruckEQDatabaseModule realTruckEQDatabaseModule;

    private RealTruckEQDomainModule realTruckEQDomainModule;

    private RealTruckEQRepositoryModule realTruckEQRepositoryModule;

    /**
     * The one module with no fallback in build(). If it is still null there, build() fails instead
     * of creating one.
     */
    private LocalImplModule localImplModule;

    private VoxxBleDomainModule voxxBleDomainModule;

    private VoxxBleRepositoryModule voxxBleRepositoryModule;

    private Builder() {
    }

    public Builder realTruckEQDatabaseModule(
        RealTruckEQDatabaseModule realTruckEQDatabaseModule) {
      // checkNotNull rejects a null module right away, so null cannot be used to ask for the
      // default; leave the setter uncalled instead.
      this.realTruckEQDatabaseModule = Preconditions.checkNotNull(realTruckEQDatabaseModule);
      // Returns the same builder for chaining. Calling a setter twice keeps the last module given.
      return this;
    }

    public Builder realTruckEQDomainModule(
        RealTruckEQDomainModule realTruckEQDomainModule) {
      this.realTruckEQDomainModule = Preconditions.checkNotNull(realTruckEQDomainModule);
      return this;
    }

    public Builder realTruckEQRepositoryModule(
        RealTruckEQRepositoryModule realTruckEQRepositoryModule) {
      this.realTruckEQRepositoryModule = Preconditions.checkNotNull(realTruckEQRepositoryModule);
      return this;
    }

    /**
     * Required before build(). Every context, key store, shared preferences, BLE client and app
     * info value in the graph comes from this module.
     */
    public Builder localImplModule(LocalImplModule localImplModule) {
      this.localImplModule = Preconditions.checkNotNull(localImplModule);
      return this;
    }

    public Builder voxxBleDomainModule(VoxxBleDomainModule voxxBleDomainModule) {
      this.voxxBleDomainModule = Preconditions.checkNotNull(voxxBleDomainModule);
      return this;
    }

    public Builder voxxBleRepositoryModule(VoxxBleRepositoryModule voxxBleRepositoryModule) {
      this.voxxBleRepositoryModule = Preconditions.checkNotNull(voxxBleRepositoryModule);
      return this;
    }

    /**
     * Fills each unset optional module with a new no-argument instance, then checks
     * localImplModule. For example, a builder given only localImplModule yields a component backed
     * by five default modules. Calling build() twice on one builder reuses the same module objects
     * but creates two components with separate provider caches.
     */
    public RetraxApplicationComponent build() {
      if (realTruckEQDatabaseModule == null) {
        this.realTruckEQDatabaseModule = new RealTruckEQDatabaseModule();
      }
      if (realTruckEQDomainModule == null) {
        this.realTruckEQDomainModule = new RealTruckEQDomainModule();
      }
      if (realTruckEQRepositoryModule == null) {
        this.realTruckEQRepositoryModule = new RealTruckEQRepositoryModule();
      }
      // Throws if localImplModule was never set. The defaults above are assigned before this
      // check, so a failed build still leaves those fields filled in on the builder.
      Preconditions.checkBuilderRequirement(localImplModule, LocalImplModule.class);
      if (voxxBleDomainModule == null) {
        this.voxxBleDomainModule = new VoxxBleDomainModule();
      }
      if (voxxBleRepositoryModule == null) {
        this.voxxBleRepositoryModule = new VoxxBleRepositoryModule();
      }
      // The database module is passed here only so initialize can use it; the component keeps no
      // field for it.
      return new RetraxApplicationComponentImpl(realTruckEQDatabaseModule, realTruckEQDomainModule, realTruckEQRepositoryModule, localImplModule, voxxBleDomainModule, voxxBleRepositoryModule);
    }
  }

  // Keeps module references for the per-call factory methods below, and provider fields that
  // initialize sets exactly once. Fragments reach this graph only through the inject overloads.
  private static final class RetraxApplicationComponentImpl implements RetraxApplicationComponent {
    /**
     * Only the modules that factory methods use after construction are stored. The database module
     * is absent because only initialize needs it.
     */
    private final RealTruckEQRepositoryModule realTruckEQRepositoryModule;

    private final LocalImplModule localImplModule;

    private final RealTruckEQDomainModule realTruckEQDomainModule;

    private final VoxxBleDomainModule voxxBleDomainModule;

    private final VoxxBleRepositoryModule voxxBleRepositoryModule;

    private final RetraxApplicationComponentImpl retraxApplicationComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() calls back into localImplModule. It is passed as a
     * provider to both shared preferences and the database.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Cached once per component. The shared preferences provider is built on top of it.
     */
    private Provider<IVoxxKeyStore> provideRetraxKeyStoreProvider;

    /**
     * Not cached: each get() works the key out again through the shared preferences provider.
     */
    private Provider<byte[]> provideRetraxDatabaseKeyProvider;

    private Provider<IRealTruckEQSharedPreferences> provideRealTruckEQSharedPreferencesProvider;

    /**
     * One database per component. All four repository providers and iNgmmAuthDataProvider read
     * from it.
     */
    private Provider<RealTruckEQDatabase> provideDatabaseProvider;

    private Provider<IUserRegistrationRepository> provideUserRegistrationRepositoryProvider;

    private Provider<IUserRepository> provideUserRepositoryProvider;

    /**
     * Built from both the database and the user repository provider, so it depends on two cached
     * singletons.
     */
    private Provider<IVehicleRepository> provideVehicleRepositoryProvider;

    private Provider<ISecurityQuestionRepository> provideSecurityQuestionRepositoryProvider;

    /**
     * One RxBleClient per component. It is shared by the BLE use cases, the CCM status
     * repositories and the two pairing fragments.
     */
    private Provider<RxBleClient> provideRxBleClientProvider;

    /**
     * Stores the modules that the factory methods need, then wires the providers. initialize must
     * run here, before any inject call, because every factory method dereferences provider fields
     * that only initialize sets.
     */
    private RetraxApplicationComponentImpl(RealTruckEQDatabaseModule realTruckEQDatabaseModuleParam,
        RealTruckEQDomainModule realTruckEQDomainModuleParam,
        RealTruckEQRepositoryModule realTruckEQRepositoryModuleParam,
        LocalImplModule localImplModuleParam, VoxxBleDomainModule voxxBleDomainModuleParam,
        VoxxBleRepositoryModule voxxBleRepositoryModuleParam) {
      this.realTruckEQRepositoryModule = realTruckEQRepositoryModuleParam;
      this.localImplModule = localImplModuleParam;
      this.realTruckEQDomainModule = realTruckEQDomainModuleParam;
      this.voxxBleDomainModule = voxxBleDomainModuleParam;
      this.voxxBleRepositoryModule = voxxBleRepositoryModuleParam;

      initialize(realTruckEQDatabaseModuleParam, realTruckEQDomainModuleParam, realTruckEQRepositoryModuleParam, localImplModuleParam, voxxBleDomainModuleParam, voxxBleRepositoryModuleParam);

    }

    /**
     * Builds a new view model on each call. The registration repository it receives is the cached
     * singleton, so every forgot-password screen shares it.
     */
    private ForgotPasswordViewModel forgotPasswordViewModel() {
      return new ForgotPasswordViewModel(provideUserRegistrationRepositoryProvider.get());
    }

    /**
     * Returns a new use case on every call. WelcomeViewModel and the demo-user chain each get
     * their own copy over the same cached vehicle repository.
     */
    private IAddDummyVehiclesUseCase iAddDummyVehiclesUseCase() {
      return RealTruckEQDomainModule_ProvideAddDummyVehiclesUseCaseFactory.provideAddDummyVehiclesUseCase(realTruckEQDomainModule, provideVehicleRepositoryProvider.get());
    }

    /**
     * Builds its own dummy-vehicles use case instead of sharing one, and takes four cached
     * repositories.
     */
    private IAddDemoUserUseCase iAddDemoUserUseCase() {
      return RealTruckEQDomainModule_ProvideAddDemoUserUseCaseFactory.provideAddDemoUserUseCase(realTruckEQDomainModule, provideUserRegistrationRepositoryProvider.get(), provideSecurityQuestionRepositoryProvider.get(), provideVehicleRepositoryProvider.get(), iAddDummyVehiclesUseCase(), provideUserRepositoryProvider.get());
    }

    /**
     * Three levels deep: this builds a demo-user use case, which builds a dummy-vehicles use case.
     * So one login view model creates three use case objects, all over the same repository
     * singletons.
     */
    private ILoginUseCase iLoginUseCase() {
      return RealTruckEQDomainModule_ProvideLoginUseCaseFactory.provideLoginUseCase(realTruckEQDomainModule, provideUserRegistrationRepositoryProvider.get(), provideVehicleRepositoryProvider.get(), provideUserRepositoryProvider.get(), iAddDemoUserUseCase());
    }

    private LoginViewModel loginViewModel() {
      // The app info repository is requested from localImplModule on every call, not through a
      // cached provider field.
      return new LoginViewModel(iLoginUseCase(), LocalImplModule_ProvideAppInfoRepositoryFactory.provideAppInfoRepository(localImplModule));
    }

    private IRegisterUserUseCase iRegisterUserUseCase() {
      return RealTruckEQDomainModule_ProvideRegisterUserUseCaseFactory.provideRegisterUserUseCase(realTruckEQDomainModule, provideUserRegistrationRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideSecurityQuestionRepositoryProvider.get());
    }

    private NewAccountViewModel newAccountViewModel() {
      // The security question repository passed here is the same cached instance the register use
      // case already holds.
      return new NewAccountViewModel(iRegisterUserUseCase(), provideSecurityQuestionRepositoryProvider.get());
    }

    /**
     * Built fresh per call from the cached database and user repository. In this component only
     * the phone-name update use case consumes it.
     */
    private INgmmAuthDataProvider iNgmmAuthDataProvider() {
      return RealTruckEQRepositoryModule_ProvideNgmmAuthDataProviderFactory.provideNgmmAuthDataProvider(realTruckEQRepositoryModule, provideDatabaseProvider.get(), provideUserRepositoryProvider.get());
    }

    private IUpdatePhoneNameInDeviceUseCase iUpdatePhoneNameInDeviceUseCase() {
      return VoxxBleDomainModule_UpdatePhoneNameInDeviceUseCaseFactory.updatePhoneNameInDeviceUseCase(voxxBleDomainModule, iNgmmAuthDataProvider());
    }

    private IPairAndSaveVehicleUseCase iPairAndSaveVehicleUseCase() {
      // Gathers six inputs. The device-pairing use case comes from voxxBleDomainModule with no
      // arguments, and the phone-name use case brings its own new auth data provider.
      return RealTruckEQDomainModule_ProvidePairAndSaveVehicleUseCaseFactory.providePairAndSaveVehicleUseCase(realTruckEQDomainModule, provideVehicleRepositoryProvider.get(), LocalImplModule_ProvideAppInfoRepositoryFactory.provideAppInfoRepository(localImplModule), VoxxBleDomainModule_ProvideNgmmDevicePairingUseCaseFactory.provideNgmmDevicePairingUseCase(voxxBleDomainModule), iUpdatePhoneNameInDeviceUseCase(), provideUserRepositoryProvider.get());
    }

    private INgmmDeleteTrustedDeviceUseCase iNgmmDeleteTrustedDeviceUseCase() {
      // The whitelist repository is requested from voxxBleRepositoryModule on each call rather
      // than from a cached provider. The read-whitelist use case below requests its own in the
      // same way.
      return VoxxBleDomainModule_ProvideNgmmDeleteTrustedDeviceUseCaseFactory.provideNgmmDeleteTrustedDeviceUseCase(voxxBleDomainModule, VoxxBleRepositoryModule_ProvideNgmmWhitelistRepositoryFactory.provideNgmmWhitelistRepository(voxxBleRepositoryModule));
    }

    private IPutDs4InPairingModeAndValidateUseCase iPutDs4InPairingModeAndValidateUseCase() {
      // Depends only on the shared RxBleClient. It is constructed at more than one point in the
      // pairing graph.
      return VoxxBleDomainModule_ProvidePutDs4InPairingModeAndValidateUseCaseFactory.providePutDs4InPairingModeAndValidateUseCase(voxxBleDomainModule, provideRxBleClientProvider.get());
    }

    private IGetPeripheralInfoByDeviceTypeUseCase iGetPeripheralInfoByDeviceTypeUseCase() {
      // Builds its own pairing-mode use case as a dependency, on top of the shared RxBleClient.
      return VoxxBleDomainModule_ProvideGetPeripheralInfoByDeviceTypeUseCaseFactory.provideGetPeripheralInfoByDeviceTypeUseCase(voxxBleDomainModule, provideRxBleClientProvider.get(), iPutDs4InPairingModeAndValidateUseCase());
    }

    private IReadWhitelistAndGetInfoByDeviceTypeUseCase iReadWhitelistAndGetInfoByDeviceTypeUseCase(
        ) {
      return VoxxBleDomainModule_ProvideReadWhitelistAndGetInfoByDeviceTypeUseCaseFactory.provideReadWhitelistAndGetInfoByDeviceTypeUseCase(voxxBleDomainModule, VoxxBleRepositoryModule_ProvideNgmmWhitelistRepositoryFactory.provideNgmmWhitelistRepository(voxxBleRepositoryModule), iGetPeripheralInfoByDeviceTypeUseCase());
    }

    private IValidateDs4BeforePairingUseCase iValidateDs4BeforePairingUseCase() {
      // Validation chain: vehicle repository plus a whitelist read. The whitelist read builds a
      // peripheral info lookup, which in turn builds a pairing-mode use case.
      return RealTruckEQDomainModule_ProvideValidateDs4BeforePairingUseCaseFactory.provideValidateDs4BeforePairingUseCase(realTruckEQDomainModule, provideVehicleRepositoryProvider.get(), iReadWhitelistAndGetInfoByDeviceTypeUseCase());
    }

    private PairingConfirmationViewModel pairingConfirmationViewModel() {
      // Worked count: one call creates two separate IPutDs4InPairingModeAndValidateUseCase
      // objects. One is the direct fourth argument and one sits inside the validation chain; both
      // use the same RxBleClient.
      return new PairingConfirmationViewModel(iPairAndSaveVehicleUseCase(), iNgmmDeleteTrustedDeviceUseCase(), iValidateDs4BeforePairingUseCase(), iPutDs4InPairingModeAndValidateUseCase());
    }

    private ILoadStartupDataUseCase iLoadStartupDataUseCase() {
      // Reads from the user and vehicle repositories only, both cached.
      return RealTruckEQDomainModule_ProvideLoadStartupDataUseCaseFactory.provideLoadStartupDataUseCase(realTruckEQDomainModule, provideUserRepositoryProvider.get(), provideVehicleRepositoryProvider.get());
    }

    private StartupViewModel startupViewModel() {
      return new StartupViewModel(iLoadStartupDataUseCase());
    }

    private ILogoutUseCase iLogoutUseCase() {
      return RealTruckEQDomainModule_ProvideLogoutUseCaseFactory.provideLogoutUseCase(realTruckEQDomainModule, provideUserRepositoryProvider.get());
    }

    private WelcomeViewModel welcomeViewModel() {
      // Receives the user repository both directly and inside the logout use case; both are the
      // same cached instance. It also gets its own dummy-vehicles use case.
      return new WelcomeViewModel(iLogoutUseCase(), provideUserRepositoryProvider.get(), iAddDummyVehiclesUseCase(), LocalImplModule_ProvideAppInfoRepositoryFactory.provideAppInfoRepository(localImplModule));
    }

    private IResetPasswordUseCase iResetPasswordUseCase() {
      // Needs only the registration repository.
      return RealTruckEQDomainModule_ProvideResetPasswordUseCaseFactory.provideResetPasswordUseCase(realTruckEQDomainModule, provideUserRegistrationRepositoryProvider.get());
    }

    private ForgotPasswordResetPasswordViewModel forgotPasswordResetPasswordViewModel() {
      return new ForgotPasswordResetPasswordViewModel(iResetPasswordUseCase());
    }

    private IVerifyUserSecurityQuestionUseCase iVerifyUserSecurityQuestionUseCase() {
      return RealTruckEQDomainModule_ProvideVerifyUserSecurityQuestionUseCaseFactory.provideVerifyUserSecurityQuestionUseCase(realTruckEQDomainModule, provideUserRegistrationRepositoryProvider.get());
    }

    private ForgotPasswordSecurityQuestionViewModel forgotPasswordSecurityQuestionViewModel() {
      // The registration repository appears both inside the verify use case and as a direct
      // argument, and both refer to the one cached instance.
      return new ForgotPasswordSecurityQuestionViewModel(iVerifyUserSecurityQuestionUseCase(), provideUserRegistrationRepositoryProvider.get(), provideSecurityQuestionRepositoryProvider.get());
    }

    private INgmmExecuteUseCase iNgmmExecuteUseCase() {
      // Each call makes a new execute use case. Both the send-command and the extended-status use
      // cases below call this separately.
      return VoxxBleDomainModule_ProvideNgmmExecuteUseCaseFactory.provideNgmmExecuteUseCase(voxxBleDomainModule, provideRxBleClientProvider.get());
    }

    private IGetNgmmExtendedStatusUseCase iGetNgmmExtendedStatusUseCase() {
      // Combines a new execute use case with an extended-status repository requested from the
      // repository module on each call.
      return VoxxBleDomainModule_ProvideGetNgmmExtendedStatusUseCaseFactory.provideGetNgmmExtendedStatusUseCase(voxxBleDomainModule, iNgmmExecuteUseCase(), VoxxBleRepositoryModule_ProvideNgmmExtendedStatusRepositoryFactory.provideNgmmExtendedStatusRepository(voxxBleRepositoryModule));
    }

    private ISendNgmmCommandUseCase iSendNgmmCommandUseCase() {
      // Builds its own extended-status use case, so one call creates the execute use case twice:
      // once directly and once inside extended status.
      return VoxxBleDomainModule_ProvideSendNgmmCommandUseCaseFactory.provideSendNgmmCommandUseCase(voxxBleDomainModule, iNgmmExecuteUseCase(), iGetNgmmExtendedStatusUseCase());
    }

    private ICCMStatusRepository iCCMStatusRepository() {
      // A new CCM status repository per call, over the shared RxBleClient.
      return VoxxBleRepositoryModule_ProvideCCMStatusRepositoryFactory.provideCCMStatusRepository(voxxBleRepositoryModule, provideRxBleClientProvider.get());
    }

    private IMonitorCCMStatusUseCase iMonitorCCMStatusUseCase() {
      return VoxxBleDomainModule_ProvideMonitorCCMStatusUseCaseFactory.provideMonitorCCMStatusUseCase(voxxBleDomainModule, iCCMStatusRepository());
    }

    private DashboardViewModel dashboardViewModel() {
      // Worked count for one dashboard: iNgmmExecuteUseCase runs three times (twice inside
      // send-command, once inside the extended-status argument) and iGetNgmmExtendedStatusUseCase
      // twice. iCCMStatusRepository also runs twice, so the monitor use case and the view model
      // hold different repository objects.
      return new DashboardViewModel(provideVehicleRepositoryProvider.get(), LocalImplModule_ProvideAppInfoRepositoryFactory.provideAppInfoRepository(localImplModule), iSendNgmmCommandUseCase(), iLogoutUseCase(), iMonitorCCMStatusUseCase(), iGetNgmmExtendedStatusUseCase(), iCCMStatusRepository());
    }

    private IDeleteMyAccountUseCase iDeleteMyAccountUseCase() {
      // Builds a logout use case of its own and adds three cached repositories.
      return RealTruckEQDomainModule_ProvideDeleteMyAccountUseCaseFactory.provideDeleteMyAccountUseCase(realTruckEQDomainModule, provideUserRepositoryProvider.get(), provideUserRegistrationRepositoryProvider.get(), iLogoutUseCase(), provideVehicleRepositoryProvider.get());
    }

    private AccountViewModel accountViewModel() {
      return new AccountViewModel(provideUserRepositoryProvider.get(), iDeleteMyAccountUseCase());
    }

    private IValidateUserAndPasswordUseCase iValidateUserAndPasswordUseCase() {
      // Used by both the password update and the security-question update, but each of those
      // builds a separate instance.
      return RealTruckEQDomainModule_ProvideValidateUserAndPasswordUseCaseFactory.provideValidateUserAndPasswordUseCase(realTruckEQDomainModule, provideUserRegistrationRepositoryProvider.get(), provideUserRepositoryProvider.get());
    }

    private IUpdatePasswordUseCase iUpdatePasswordUseCase() {
      return RealTruckEQDomainModule_ProvideUpdatePasswordUseCaseFactory.provideUpdatePasswordUseCase(realTruckEQDomainModule, iValidateUserAndPasswordUseCase(), provideUserRegistrationRepositoryProvider.get());
    }

    private UpdatePasswordViewModel updatePasswordViewModel() {
      // One call builds the update use case and, inside it, a validation use case.
      return new UpdatePasswordViewModel(iUpdatePasswordUseCase());
    }

    private IUpdateSecurityQuestionUseCase iUpdateSecurityQuestionUseCase() {
      // The security question repository is passed both here and again to the view model below;
      // both are the same cached instance.
      return RealTruckEQDomainModule_ProvideUpdateSecurityQuestionUseCaseFactory.provideUpdateSecurityQuestionUseCase(realTruckEQDomainModule, iValidateUserAndPasswordUseCase(), provideUserRegistrationRepositoryProvider.get(), provideSecurityQuestionRepositoryProvider.get());
    }

    private UpdateSecurityQuestionViewModel updateSecurityQuestionViewModel() {
      return new UpdateSecurityQuestionViewModel(iUpdateSecurityQuestionUseCase(), provideSecurityQuestionRepositoryProvider.get());
    }

    private IListAllVehiclesUseCase iListAllVehiclesUseCase() {
      return RealTruckEQDomainModule_ProvideListAllVehiclesUseCaseFactory.provideListAllVehiclesUseCase(realTruckEQDomainModule, provideUserRepositoryProvider.get(), provideVehicleRepositoryProvider.get());
    }

    private VehiclesViewModel vehiclesViewModel() {
      // Builds its list use case from the cached user and vehicle repositories.
      return new VehiclesViewModel(iListAllVehiclesUseCase());
    }

    private SettingsViewModel settingsViewModel() {
      // Needs only app info from localImplModule, with no repository.
      return new SettingsViewModel(LocalImplModule_ProvideAppInfoRepositoryFactory.provideAppInfoRepository(localImplModule));
    }

    private IDeleteVehicleUseCase iDeleteVehicleUseCase() {
      return RealTruckEQDomainModule_ProvideDeleteVehicleUseCaseFactory.provideDeleteVehicleUseCase(realTruckEQDomainModule, provideVehicleRepositoryProvider.get(), provideUserRepositoryProvider.get());
    }

    private ISaveVehiclePublicInfoUseCase iSaveVehiclePublicInfoUseCase() {
      return RealTruckEQDomainModule_ProvideSaveVehiclePublicInfoUseCaseFactory.provideSaveVehiclePublicInfoUseCase(realTruckEQDomainModule, provideVehicleRepositoryProvider.get(), provideUserRepositoryProvider.get());
    }

    private VehicleDetailViewModel vehicleDetailViewModel() {
      // The vehicle repository reaches this view model three times: directly and inside both use
      // cases. It is the same cached instance each time.
      return new VehicleDetailViewModel(provideVehicleRepositoryProvider.get(), iDeleteVehicleUseCase(), iSaveVehiclePublicInfoUseCase());
    }

    private AcknowledgementsViewModel acknowledgementsViewModel() {
      // The acknowledgements repository comes straight from the repository module on each call and
      // has no database dependency.
      return new AcknowledgementsViewModel(RealTruckEQRepositoryModule_ProvideAcknowledgementsRepositoryFactory.provideAcknowledgementsRepository(realTruckEQRepositoryModule));
    }

    /**
     * Assigns the provider fields in dependency order. Each factory receives Provider objects, not
     * values, so a field must be set before it is passed on, or the factory would capture null.
     * For example, the database needs the context and key providers, the key needs shared
     * preferences, and shared preferences need the key store. DoubleCheck makes a provider build
     * its value on the first get(), return that same object afterwards, and lock so concurrent
     * first calls cannot create two.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RealTruckEQDatabaseModule realTruckEQDatabaseModuleParam,
        final RealTruckEQDomainModule realTruckEQDomainModuleParam,
        final RealTruckEQRepositoryModule realTruckEQRepositoryModuleParam,
        final LocalImplModule localImplModuleParam,
        final VoxxBleDomainModule voxxBleDomainModuleParam,
        final VoxxBleRepositoryModule voxxBleRepositoryModuleParam) {
      this.provideContextProvider = LocalImplModule_ProvideContextFactory.create(localImplModuleParam);
      // Cached, so every shared preferences lookup goes through the one key store instance.
      this.provideRetraxKeyStoreProvider = DoubleCheck.provider(LocalImplModule_ProvideRetraxKeyStoreFactory.create(localImplModuleParam));
      // Needs both the context and key store providers, so it must follow both assignments above.
      this.provideRealTruckEQSharedPreferencesProvider = DoubleCheck.provider(LocalImplModule_ProvideRealTruckEQSharedPreferencesFactory.create(localImplModuleParam, provideContextProvider, provideRetraxKeyStoreProvider));
      // Left uncached; it reads through the cached shared preferences provider.
      this.provideRetraxDatabaseKeyProvider = LocalImplModule_ProvideRetraxDatabaseKeyFactory.create(localImplModuleParam, provideRealTruckEQSharedPreferencesProvider);
      // Nothing is opened here. The database is built only when this provider's get() is first
      // reached; until then only the wrapper exists.
      this.provideDatabaseProvider = DoubleCheck.provider(RealTruckEQDatabaseModule_ProvideDatabaseFactory.create(realTruckEQDatabaseModuleParam, provideContextProvider, provideRetraxDatabaseKeyProvider));
      this.provideUserRegistrationRepositoryProvider = DoubleCheck.provider(RealTruckEQRepositoryModule_ProvideUserRegistrationRepositoryFactory.create(realTruckEQRepositoryModuleParam, provideDatabaseProvider));
      // Each repository provider captures the database provider set just above.
      this.provideUserRepositoryProvider = DoubleCheck.provider(RealTruckEQRepositoryModule_ProvideUserRepositoryFactory.create(realTruckEQRepositoryModuleParam, provideDatabaseProvider));
      // Takes the user repository provider, so the user repository assignment above must stay
      // before it.
      this.provideVehicleRepositoryProvider = DoubleCheck.provider(RealTruckEQRepositoryModule_ProvideVehicleRepositoryFactory.create(realTruckEQRepositoryModuleParam, provideDatabaseProvider, provideUserRepositoryProvider));
      this.provideSecurityQuestionRepositoryProvider = DoubleCheck.provider(RealTruckEQRepositoryModule_ProvideSecurityQuestionRepositoryFactory.create(realTruckEQRepositoryModuleParam, provideDatabaseProvider));
      // Depends only on localImplModule, so its place in this sequence does not affect the others.
      this.provideRxBleClientProvider = DoubleCheck.provider(LocalImplModule_ProvideRxBleClientFactory.create(localImplModuleParam));
    }

    /**
     * Each public overload forwards to a private inject helper. Java picks the overload by the
     * argument's static type, so a subclass passed as its parent type gets the parent's view
     * model.
     */
    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(NewAccountFragment fragment) {
      injectNewAccountFragment(fragment);
    }

    @Override
    public void inject(PairingConfirmationFragment fragment) {
      // Besides the view model, this path also sets the RxBleClient on the fragment.
      injectPairingConfirmationFragment(fragment);
    }

    @Override
    public void inject(PairingInstructionsFragment fragment) {
      injectPairingInstructionsFragment(fragment);
    }

    @Override
    public void inject(PairingSearchFragment fragment) {
      // Like pairing confirmation, this path sets a view model and the RxBleClient.
      injectPairingSearchFragment(fragment);
    }

    @Override
    public void inject(StartupFragment fragment) {
      injectStartupFragment(fragment);
    }

    @Override
    public void inject(WelcomeFragment fragment) {
      injectWelcomeFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordResetPasswordFragment fragment) {
      injectForgotPasswordResetPasswordFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordSecurityQuestionFragment fragment) {
      injectForgotPasswordSecurityQuestionFragment(fragment);
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    @Override
    public void inject(UpdatePasswordFragment fragment) {
      injectUpdatePasswordFragment(fragment);
    }

    @Override
    public void inject(UpdateSecurityQuestionFragment fragment) {
      injectUpdateSecurityQuestionFragment(fragment);
    }

    @Override
    public void inject(VehiclesFragment fragment) {
      injectVehiclesFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(VehicleDetailFragment fragment) {
      injectVehicleDetailFragment(fragment);
    }

    @Override
    public void inject(AcknowledgementsFragment fragment) {
      injectAcknowledgementsFragment(fragment);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      // Passes a new view model to the base-fragment injector. Calling inject again on the same
      // fragment builds and passes a second view model.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, forgotPasswordViewModel());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, loginViewModel());
      return instance;
    }

    private NewAccountFragment injectNewAccountFragment(NewAccountFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, newAccountViewModel());
      return instance;
    }

    private PairingConfirmationFragment injectPairingConfirmationFragment(
        PairingConfirmationFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, pairingConfirmationViewModel());
      // The fragment and the use cases inside its view model receive the same cached RxBleClient.
      PairingConfirmationFragment_MembersInjector.injectRxBleClient(instance, provideRxBleClientProvider.get());
      return instance;
    }

    private PairingInstructionsFragment injectPairingInstructionsFragment(
        PairingInstructionsFragment instance) {
      // Has no dependencies, so it is created directly with new on each injection.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new PairingInstructionsViewModel());
      return instance;
    }

    private PairingSearchFragment injectPairingSearchFragment(PairingSearchFragment instance) {
      // Receives an EmptyViewModel with no dependencies. The RxBleClient set next is its only
      // other injected value.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, new EmptyViewModel());
      PairingSearchFragment_MembersInjector.injectRxBleClient(instance, provideRxBleClientProvider.get());
      return instance;
    }

    private StartupFragment injectStartupFragment(StartupFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, startupViewModel());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, welcomeViewModel());
      return instance;
    }

    private ForgotPasswordResetPasswordFragment injectForgotPasswordResetPasswordFragment(
        ForgotPasswordResetPasswordFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, forgotPasswordResetPasswordViewModel());
      return instance;
    }

    private ForgotPasswordSecurityQuestionFragment injectForgotPasswordSecurityQuestionFragment(
        ForgotPasswordSecurityQuestionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, forgotPasswordSecurityQuestionViewModel());
      return instance;
    }

    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      // Each dashboard injection constructs the full command and CCM monitoring graph counted at
      // dashboardViewModel.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, dashboardViewModel());
      return instance;
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
      // The account view model's delete use case carries its own logout use case.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, accountViewModel());
      return instance;
    }

    private UpdatePasswordFragment injectUpdatePasswordFragment(UpdatePasswordFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, updatePasswordViewModel());
      return instance;
    }

    private UpdateSecurityQuestionFragment injectUpdateSecurityQuestionFragment(
        UpdateSecurityQuestionFragment instance) {
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, updateSecurityQuestionViewModel());
      return instance;
    }

    private VehiclesFragment injectVehiclesFragment(VehiclesFragment instance) {
      // A new list use case is built for each vehicles screen.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, vehiclesViewModel());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The settings view model receives only the app info repository requested from
      // localImplModule.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, settingsViewModel());
      return instance;
    }

    private VehicleDetailFragment injectVehicleDetailFragment(VehicleDetailFragment instance) {
      // One injection creates two new use cases, both over the cached vehicle and user
      // repositories.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, vehicleDetailViewModel());
      return instance;
    }

    private AcknowledgementsFragment injectAcknowledgementsFragment(
        AcknowledgementsFragment instance) {
      // Needs no database or BLE objects, so injecting it never triggers the cached providers.
      BaseViewModelFragment_MembersInjector.injectViewModel(instance, acknowledgementsViewModel());
      return instance;
    }
  }
}
