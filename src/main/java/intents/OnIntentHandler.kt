// Home's one-argument intent adapters under the name home's lowered pieces call: the first commit's
// app.ui.compose.CallbackAdapter (its kind 24 hands a chosen gallery filter on as OnEnhanceFilterChanged).
package intents

typealias OnIntentHandler = app.ui.compose.CallbackAdapter
