package effects

/** A player's listener that an effect adds while it shows and DeferredAction kind 17 removes when it leaves. */
typealias EffectListener = androidx.media3.common.Player.Listener
