package app.export

/** The outcome of saving a file to the device's media (Success carries its content URI). Written from its subclass beside it. */
abstract class EnhanceOutcome
