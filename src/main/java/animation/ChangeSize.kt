package animation

import app.home.loader.AnimationSpec
import ui.Alignment

data class ChangeSize(
    val alignment: Alignment,
    val size: Function1<*, *>,
    val animationSpec: AnimationSpec,
) {
    // Clipping is always enabled, so it is part of the hash and the text form.
    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + animationSpec.hashCode()
        // The constant clip term shifts every hash equally, so equal instances still hash alike.
        return result * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
    }
}
