// The name under which the enhance retry (app/enhance2/RetryCoroutine.kt) takes the retry's answer: the retry
// directions of the enhance dialog, whose onEnabled takes the retry dialog's answer.
package app.enhance.error

typealias EnhanceErrorViewModel = app.retry.RetryDirections
