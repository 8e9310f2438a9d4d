package app.player

/** A video player's session of a screen; StateSupplier's kind 1 asks whether a screen holds none yet. */
class PlayerSession
