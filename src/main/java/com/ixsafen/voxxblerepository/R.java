package com.ixsafen.voxxblerepository;

public final class R {
    private R() {
    }
}
