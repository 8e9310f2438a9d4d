package app.functional

/** The base of the lowered lambda classes: Kotlin's lambda of the given arity. */
abstract class AbstractLambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
