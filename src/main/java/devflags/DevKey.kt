package devflags

/**
 * The developer options' one-tap actions (the options screen's handler matches their names):
 * clear the stored home content, open the walkthrough, open the session-recording consent.
 */
enum class DevKey {
    CLEAR_MAIN_DATA,
    OPEN_WALKTHROUGH,
    OPEN_SESSION_RECORDING;

    /** The row's text, which is also the key the screen hands back on a tap. */
    val actionTitle: String get() = name
}
