package app.home.loader

import androidx.compose.animation.core.Animatable

/** The loader's animated value, starting at the given one. */
object LoaderValues {
    @JvmStatic
    fun from(initial: Float) = Animatable(initial)
}
