package app.compose.lifecycle

import androidx.lifecycle.x_2
import app.compose.ui.FactoryDispatcher
import app.dispatch.EagerOwner
import app.dispatch.LifecycleOwnerLocal
import markers.DeprecationMarker

/**
 * Reuses Compose UI's own `getLocalLifecycleOwner` when it can be loaded and is not marked with
 * [DeprecationMarker]; otherwise falls back to a local default.
 */
val LocalLifecycleOwner: LifecycleOwnerLocal = (try {
    val method = x_2::class.java.classLoader!!
        .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        .getMethod("getLocalLifecycleOwner")
    if (method.annotations.any { it is DeprecationMarker }) null
    else method.invoke(null) as? LifecycleOwnerLocal
} catch (e: Throwable) { null }) ?: EagerOwner(FactoryDispatcher(9))
