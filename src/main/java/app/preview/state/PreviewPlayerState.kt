package app.preview.state

/** The player state SlotLambda case 0 hands its preview box (no file constructs that case or calls a member). */
class PreviewPlayerState
