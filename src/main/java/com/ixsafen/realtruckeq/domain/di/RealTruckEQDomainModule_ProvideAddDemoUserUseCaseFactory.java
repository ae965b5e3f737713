/*
 * Assembles IAddDemoUserUseCase for Dagger from four repositories and one other use case. The
 * constructor and create() only store Providers. get() resolves all five in the order
 * registration, security question, vehicle, dummy-vehicles use case, user, then passes them to
 * RealTruckEQDomainModule.provideAddDemoUserUseCase and null-checks the result. Because the module
 * also builds IAddDummyVehiclesUseCase from an IVehicleRepository, one get() can request a vehicle
 * repository twice; whether both are the same object depends on how that binding is scoped.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IAddDemoUserUseCase;
import com.ixsafen.realtruckeq.domain.usecase.IAddDummyVehiclesUseCase;
import com.ixsafen.realtruckeq.repository.ISecurityQuestionRepository;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQDomainModule_ProvideAddDemoUserUseCaseFactory implements Factory<IAddDemoUserUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  private final Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  /**
   * Unlike the other inputs, this yields a use case, so resolving it runs another module method
   * before this one.
   */
  private final Provider<IAddDummyVehiclesUseCase> addDummyVehiclesUseCaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQDomainModule_ProvideAddDemoUserUseCaseFactory(RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IAddDummyVehiclesUseCase> addDummyVehiclesUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
    this.securityQuestionRepositoryProvider = securityQuestionRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.addDummyVehiclesUseCaseProvider = addDummyVehiclesUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IAddDemoUserUseCase get() {
    // The arguments must follow the module method's parameter list, and that order also fixes when
    // each dependency is created.
    return provideAddDemoUserUseCase(module, userRegistrationRepositoryProvider.get(), securityQuestionRepositoryProvider.get(), vehicleRepositoryProvider.get(), addDummyVehiclesUseCaseProvider.get(), userRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideAddDemoUserUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<ISecurityQuestionRepository> securityQuestionRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IAddDummyVehiclesUseCase> addDummyVehiclesUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideAddDemoUserUseCaseFactory(module, userRegistrationRepositoryProvider, securityQuestionRepositoryProvider, vehicleRepositoryProvider, addDummyVehiclesUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers that hold instances can skip the factory;
   * get() goes through it, which keeps the null check in one place.
   */
  public static IAddDemoUserUseCase provideAddDemoUserUseCase(RealTruckEQDomainModule instance,
      IUserRegistrationRepository userRegistrationRepository,
      ISecurityQuestionRepository securityQuestionRepository,
      IVehicleRepository vehicleRepository,
      IAddDummyVehiclesUseCase addDummyVehiclesUseCase,
      IUserRepository userRepository) {
    // A null use case from the module ends here in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddDemoUserUseCase(userRegistrationRepository, securityQuestionRepository, vehicleRepository, addDummyVehiclesUseCase, userRepository));
  }
}
