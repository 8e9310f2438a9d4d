/*
 * Pairs an animation use case with a start size that can be replaced.
 */
package animation

import app.home.loader.EnhanceUseCase
import app.density.PackedOffset

internal data class AnimData(
    val anim: EnhanceUseCase,
    var startSize: PackedOffset,
)
