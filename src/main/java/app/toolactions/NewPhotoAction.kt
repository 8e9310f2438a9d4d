package app.toolactions

/** The dynamic tool result's intent: pick a new photo. */
object NewPhotoAction
