// The merged nav renderer's name of the remembered composable lambda (rememberComposableLambda).
package composables

typealias ComposableLambdaHolder = ComposableLambdas
