package app.export

/** A file copied to the device's photos without a content URI to show for it. */
class EnhanceSuccess : EnhanceOutcome()
