package com.ixsafen.voxxuishared

import android.app.Application

/**
 * Base application that holds the app's dependency-injection component.
 *
 * @param C The type of the component.
 */
abstract class VoxxApplication<C> : Application() {

    /**
     * Set by the subclass, normally in onCreate, and read by the screens to inject themselves.
     */
    abstract var component: C
}
