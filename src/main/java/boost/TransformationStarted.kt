package boost

/**
 * A transformation was accepted by the server and its boosts are spent there: the balance is read
 * again so the screens show what is left.
 */
suspend fun BoostRepository.setTransformationStarted(started: Boolean) {
    if (started) refreshBalance()
}
