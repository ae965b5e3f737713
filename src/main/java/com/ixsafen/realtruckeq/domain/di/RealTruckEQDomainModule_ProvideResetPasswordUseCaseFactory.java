/*
 * Supplies IResetPasswordUseCase to Dagger by resolving the user registration repository from its
 * provider and passing it to RealTruckEQDomainModule.provideResetPasswordUseCase.
 */
package com.ixsafen.realtruckeq.domain.di;

import com.ixsafen.realtruckeq.domain.usecase.IResetPasswordUseCase;
import com.ixsafen.realtruckeq.repository.IUserRegistrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealTruckEQDomainModule_ProvideResetPasswordUseCaseFactory implements Factory<IResetPasswordUseCase> {
  private final RealTruckEQDomainModule module;

  private final Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider;

  public RealTruckEQDomainModule_ProvideResetPasswordUseCaseFactory(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider) {
    this.module = module;
    this.userRegistrationRepositoryProvider = userRegistrationRepositoryProvider;
  }

  // Resolves the repository only when asked, so constructing this factory never touches the
  // repository; a null from the module throws NullPointerException.
  @Override
  public IResetPasswordUseCase get() {
    return provideResetPasswordUseCase(module, userRegistrationRepositoryProvider.get());
  }

  // Equivalent to the constructor; it stores the module and the provider without resolving
  // anything.
  public static RealTruckEQDomainModule_ProvideResetPasswordUseCaseFactory create(
      RealTruckEQDomainModule module,
      Provider<IUserRegistrationRepository> userRegistrationRepositoryProvider) {
    return new RealTruckEQDomainModule_ProvideResetPasswordUseCaseFactory(module, userRegistrationRepositoryProvider);
  }

  // Static path for a repository that is already resolved; it shares the non-null check with get.
  public static IResetPasswordUseCase provideResetPasswordUseCase(
      RealTruckEQDomainModule instance, IUserRegistrationRepository userRegistrationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetPasswordUseCase(userRegistrationRepository));
  }
}
