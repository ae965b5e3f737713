package com.ixsafen.realtruckeq.viewmodel;

public final class R {
  private R() {}
}
