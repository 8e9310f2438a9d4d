package kotlin.jvm.internal

/** An int a lambda captures and changes (Ref.IntRef under its shrunk name), from [a] (0 when not given). */
class c0_2(@JvmField var a: Int = 0)
