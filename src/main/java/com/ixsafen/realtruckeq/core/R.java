package com.ixsafen.realtruckeq.core;

public final class R {
  private R() {
  }
}
