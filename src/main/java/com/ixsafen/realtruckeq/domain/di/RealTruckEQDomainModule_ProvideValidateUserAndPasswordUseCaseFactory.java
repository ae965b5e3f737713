/*
 * Supplies an IValidateUserAndPasswordUseCase by handing a user-registration repository and a user
 * repository to the module's own provider method. The factory keeps the module and the two
 * repository providers. Each get() resolves both providers afresh and asks the module again, so
 * this class caches nothing. The static helper rejects a null result from the module through
 * Preconditions.checkNotNullFromProvides.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IValidateUserAndPasswordUseCase;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;
import com.ixsafen.realtruckeq.repository.IUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideValidateUserAndPasswordUseCaseFactory implements Factory<IValidateUserAndPasswordUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RealTruckEQDomainModule_ProvideValidateUserAndPasswordUseCaseFactory(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IValidateUserAndPasswordUseCase get() {
    // Resolves the registration repository before the user repository, so any side effects of
    // those providers happen in that order on every call.
    return provideValidateUserAndPasswordUseCase(module, userRegistrationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  // Gives the same result as calling the constructor; nothing is resolved until get() is called.
  public static RealTruckEQDomainModule_ProvideValidateUserAndPasswordUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideValidateUserAndPasswordUseCaseFactory(module, userRegistrationRepositoryProvider, userRepositoryProvider);
  }

  public static IValidateUserAndPasswordUseCase provideValidateUserAndPasswordUseCase(
      RealTruckEQDomainModule instance, IUserRegistrationRepository userRegistrationRepository,
      IUserRepository userRepository) {
    // A null from the module method makes checkNotNullFromProvides throw instead of passing null
    // on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideValidateUserAndPasswordUseCase(userRegistrationRepository, userRepository));
  }
}
