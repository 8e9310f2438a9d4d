// A function of four arguments (Kotlin's Function4) under the shrunk name the lowered composable lambdas implement.
package A9

typealias m_2 = Function4<Any?, Any?, Any?, Any?, Any?>
