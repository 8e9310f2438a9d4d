package app.dispatch

/** A holder of an optional callback (NavArgumentAction kind 8 runs it). */
class l1_2 {
    @JvmField
    var a: (() -> Any?)? = null
}
