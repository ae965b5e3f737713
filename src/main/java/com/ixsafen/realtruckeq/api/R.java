package com.ixsafen.realtruckeq.api;

public final class R {
  private R() {
  }
}
