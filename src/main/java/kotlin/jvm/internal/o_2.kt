package kotlin.jvm.internal

/** A function reference's base (FunctionReferenceImpl under its shrunk name: arity, owner, name, signature, flags). */
typealias o_2 = FunctionReferenceImpl
