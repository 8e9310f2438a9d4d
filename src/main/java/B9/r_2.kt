// Kotlin's lambda base class (kotlin.jvm.internal.Lambda, constructed with its arity) under the shrunk name the lowered lambdas extend.
package B9

typealias r_2 = kotlin.jvm.internal.Lambda<Any?>
