package com.ixsafen.voxxbledomain;

public final class R {
  private R() { /** Not publicly instantiable. */  }
}
