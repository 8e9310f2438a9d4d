package intents

/** Something the user did on a screen, handed to the screen's handler. */
interface ScreenIntent
