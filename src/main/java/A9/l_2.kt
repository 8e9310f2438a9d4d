// A function of three arguments (Kotlin's Function3) under the shrunk name the lowered composable lambdas implement.
package A9

typealias l_2 = Function3<Any?, Any?, Any?, Any?>
