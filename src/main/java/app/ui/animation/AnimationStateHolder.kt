package app.ui.animation

/** An animation state that SuspendBlock kind 1 springs back to 0 (nothing starts that kind yet). */
interface AnimationStateHolder {
    val animationState: Any?
}
