/*
 * Supplies AcknowledgementsViewModel objects whose single dependency, an acknowledgements
 * repository, is fetched from the stored provider on each get call and passed through newInstance.
 */
package com.ixsafen.realtruckeq.viewmodel;

import com.ixsafen.realtruckeq.repository.IAcknowledgementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcknowledgementsViewModel_Factory implements Factory<AcknowledgementsViewModel> {
  private final Provider<IAcknowledgementsRepository> repositoryProvider;

  public AcknowledgementsViewModel_Factory(
      Provider<IAcknowledgementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcknowledgementsViewModel get() {
    // A new view model is built on every call; only the repository may be shared, depending on its
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AcknowledgementsViewModel_Factory create(
      Provider<IAcknowledgementsRepository> repositoryProvider) {
    return new AcknowledgementsViewModel_Factory(repositoryProvider);
  }

  public static AcknowledgementsViewModel newInstance(IAcknowledgementsRepository repository) {
    return new AcknowledgementsViewModel(repository);
  }
}
