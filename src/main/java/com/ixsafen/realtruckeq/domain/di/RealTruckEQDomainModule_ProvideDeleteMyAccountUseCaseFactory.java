/*
 * Builds IDeleteMyAccountUseCase for Dagger from the user, user-registration and vehicle
 * repositories plus an ILogoutUseCase. get() resolves them in the order user, registration,
 * logout, vehicle, hands them to RealTruckEQDomainModule.provideDeleteMyAccountUseCase and returns
 * its non-null result. ILogoutUseCase is a use case rather than a repository, so its own
 * dependencies are created while this one is being resolved.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IDeleteMyAccountUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ILogoutUseCase;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealTruckEQDomainModule_ProvideDeleteMyAccountUseCaseFactory implements Factory<IDeleteMyAccountUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  /**
   * This is the only input that is itself a use case; resolving it may create further objects
   * before the vehicle repository is fetched.
   */
  private final Provider<ILogoutUseCase> logoutUseCaseProvider;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  public RealTruckEQDomainModule_ProvideDeleteMyAccountUseCaseFactory(
      RealTruckEQDomainModule module, Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public IDeleteMyAccountUseCase get() {
    // If any provider throws, the later ones are never asked and the module method is not reached.
    return provideDeleteMyAccountUseCase(module, userRepositoryProvider.get(), userRegistrationRepositoryProvider.get(), logoutUseCaseProvider.get(), vehicleRepositoryProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideDeleteMyAccountUseCaseFactory create(
      RealTruckEQDomainModule module, Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<ILogoutUseCase> logoutUseCaseProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideDeleteMyAccountUseCaseFactory(module, userRepositoryProvider, userRegistrationRepositoryProvider, logoutUseCaseProvider, vehicleRepositoryProvider);
  }

  /**
   * Accepts resolved instances, so it can be called without building a factory; get() relies on it
   * for both the call and the null check.
   */
  public static IDeleteMyAccountUseCase provideDeleteMyAccountUseCase(
      RealTruckEQDomainModule instance, IUserRepository userRepository,
      IUserRegistrationRepository userRegistrationRepository, ILogoutUseCase logoutUseCase,
      IVehicleRepository vehicleRepository) {
    // A null from the module fails with a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteMyAccountUseCase(userRepository, userRegistrationRepository, logoutUseCase, vehicleRepository));
  }
}
