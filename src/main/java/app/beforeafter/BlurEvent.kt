package app.beforeafter

/**
 * Loading states that the blur screen shows.
 */
sealed class BlurEvent

object LoadingStarted : BlurEvent()

object LoadingFailed : BlurEvent()

object LoadingFinished : BlurEvent()
