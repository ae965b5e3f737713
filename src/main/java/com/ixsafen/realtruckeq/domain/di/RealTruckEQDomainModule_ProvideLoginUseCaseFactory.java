/*
 * Builds an ILoginUseCase for Dagger by pulling four dependencies from their providers and handing
 * them to RealTruckEQDomainModule.provideLoginUseCase. Dagger obtains an instance through create,
 * then calls get each time the login use case is needed. get resolves the user registration
 * repository, the vehicle repository, the user repository and the demo-user use case, in that
 * order, before invoking the module. The static provideLoginUseCase makes the same call for
 * dependencies that are already resolved and rejects a null result.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IAddDemoUserUseCase;
import com.ixsafen.realtruckeq.domain.usecase.ILoginUseCase;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;
import com.ixsafen.realtruckeq.repository.IVehicleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideLoginUseCaseFactory implements Factory<ILoginUseCase> {
  // Module instance whose provideLoginUseCase method does the real construction; every get call on
  // this factory uses the same module.
  private final RealTruckEQDomainModule module;

  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  private final Provider<IVehicleRepository> vehicleRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IAddDemoUserUseCase> addDemoUserUseCaseProvider;

  public RealTruckEQDomainModule_ProvideLoginUseCaseFactory(RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAddDemoUserUseCase> addDemoUserUseCaseProvider) {
    this.module = module;
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.addDemoUserUseCaseProvider = addDemoUserUseCaseProvider;
  }

  // Keeps no cached result, so every call resolves all four providers again and asks the module
  // again; if any provider throws, the module method is never reached.
  @Override
  public ILoginUseCase get() {
    return provideLoginUseCase(module, userRegistrationRepositoryProvider.get(), vehicleRepositoryProvider.get(), userRepositoryProvider.get(), addDemoUserUseCaseProvider.get());
  }

  public static RealTruckEQDomainModule_ProvideLoginUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<IVehicleRepository> vehicleRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAddDemoUserUseCase> addDemoUserUseCaseProvider) {
    return new RealTruckEQDomainModule_ProvideLoginUseCaseFactory(module, userRegistrationRepositoryProvider, vehicleRepositoryProvider, userRepositoryProvider, addDemoUserUseCaseProvider);
  }

  // Throws NullPointerException when the module method returns null, so a null binding is caught
  // here rather than where the use case is later used.
  public static ILoginUseCase provideLoginUseCase(RealTruckEQDomainModule instance,
      IUserRegistrationRepository userRegistrationRepository,
      IVehicleRepository vehicleRepository, IUserRepository userRepository,
      IAddDemoUserUseCase addDemoUserUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(userRegistrationRepository, vehicleRepository, userRepository, addDemoUserUseCase));
  }
}
