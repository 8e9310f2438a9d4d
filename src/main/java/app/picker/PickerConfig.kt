package app.picker

/** How the photo gallery was opened (IntentHandler kind 0 hands it on when the selection is done). */
class PickerConfig
