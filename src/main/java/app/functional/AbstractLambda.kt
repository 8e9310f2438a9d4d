package app.functional

/** Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under the tree's name: it holds the arity. */
abstract class AbstractLambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
