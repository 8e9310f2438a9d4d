package consent

/**
 * Marks the holder of the ads-consent state that the ads code waits on.
 */
interface ConsentStateHolder
