package app.ui.editor

/** What a push message was: a subscription notice (RTDN) or one the app does not know. */
enum class MessageType {
    RTDN,
    UNKNOWN,
}
