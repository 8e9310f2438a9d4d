package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import app.serialization.SoftRef
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * An instance is the per-class table of the serializer caches (app.dispatch6.Dispatcher kinds 6 and 7): one
 * SoftRef entry per class, made on first use. The static members are the helpers other files call by this name.
 */
class ClassReferences {
    private val entries = ConcurrentHashMap<Class<*>, SoftRef>()

    fun get(type: Class<*>): SoftRef = entries.getOrPut(type) { SoftRef() }

    companion object {
        /** The content app.carousel.ActionDispatcher kind 8 draws: a full-width area whose tap runs [onClick]. */
        @JvmStatic
        fun ReferenceContent(onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) = app.support.composeIn(composer) {
            androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick() })
        }

        @JvmStatic
        fun <T : Any> toKotlinClass(type: Class<T>): KClass<T> = type.kotlin
    }
}
