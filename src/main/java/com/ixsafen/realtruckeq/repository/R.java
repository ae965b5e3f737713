package com.ixsafen.realtruckeq.repository;

public final class R {
    private R() {}
}
