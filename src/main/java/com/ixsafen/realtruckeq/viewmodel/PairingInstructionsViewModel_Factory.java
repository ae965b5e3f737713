/*
 * Builds PairingInstructionsViewModel, which has no dependencies, through one shared factory
 * instance.
 */
package com.ixsafen.realtruckeq.viewmodel;

import dagger.internal.Factory;

public final class PairingInstructionsViewModel_Factory implements Factory<PairingInstructionsViewModel> {
  @Override
  public PairingInstructionsViewModel get() {
    return newInstance();
  }

  public static PairingInstructionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PairingInstructionsViewModel newInstance() {
    return new PairingInstructionsViewModel();
  }

  /**
   * Lazy holder: INSTANCE is created when create first touches this class, and JVM class
   * initialization guarantees this happens once even across threads.
   */
  private static final class InstanceHolder {
    private static final PairingInstructionsViewModel_Factory INSTANCE = new PairingInstructionsViewModel_Factory();
  }
}
