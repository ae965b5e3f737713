package com.ixsafen.voxxWare;

public final class R {
  private R() { /** Not publicly instantiable. */  }
}
