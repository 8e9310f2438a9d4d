package logging

/** How urgent a logged problem is, P0 being the most urgent. */
enum class LogPriority {
    P0,
    P1,
    P2,
}
