package com.google.android.gms.internal.ads

import java.util.concurrent.atomic.AtomicBoolean

/** The ads flags SharedUtils reads: whether debug logging may follow the developer settings (off). */
object AdFlags {
    @JvmField val debugLogging: AtomicBoolean = AtomicBoolean(false)
}
