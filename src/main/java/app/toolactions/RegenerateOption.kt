package app.toolactions

/** The dynamic tool result's intent: regenerate. */
object RegenerateOption
