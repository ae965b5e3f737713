package com.ixsafen.realtruckeq.domain;

public final class R {
    private R() {}
}
