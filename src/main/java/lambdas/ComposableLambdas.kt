// SharedUtils' name for the remembered composable lambdas (composables.ComposableLambdas).
package lambdas

typealias ComposableLambdas = composables.ComposableLambdas
