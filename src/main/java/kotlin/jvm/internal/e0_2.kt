package kotlin.jvm.internal

/** A value a lambda captures and changes (Ref.ObjectRef under its shrunk name). */
class e0_2 {
    @JvmField
    var a: Any? = null
}
