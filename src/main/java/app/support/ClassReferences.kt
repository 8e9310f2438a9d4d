package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import kotlin.reflect.KClass

object ClassReferences {
    /** The content app.carousel.ActionDispatcher kind 8 draws: a full-width area whose tap runs [onClick]. */
    @JvmStatic
    fun ReferenceContent(onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) = app.support.composeIn(composer) {
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick() })
    }

    @JvmStatic
    fun <T : Any> toKotlinClass(type: Class<T>): KClass<T> = type.kotlin
}
