package app.home.loader

/** A value that follows a fraction (ActionRunner kind 10 scales a width by it). */
interface EnhanceUseCase {
    fun current(): Number
}
