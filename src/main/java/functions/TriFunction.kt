package functions

/** A three-argument function (Kotlin's Function3), as the lowered one-argument composable lambdas implement it. */
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
