// What continuing after an enhance runs, as the enhance-continue view model holds it.
package enhance

typealias ContinueAction = () -> Unit
