package app.picker

/** Where the photo gallery's selection goes: the opening screen's saved state under [key]. */
class PickerResult(val key: String)
