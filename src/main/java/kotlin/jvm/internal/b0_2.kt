package kotlin.jvm.internal

/** A float a lambda captures and changes (Ref.FloatRef under its shrunk name). */
class b0_2 {
    @JvmField
    var a: Float = 0f
}
