// Other names of the app's own classes that the tree uses.
package clicks

/** The composed click modifier's factory (a click that drops a second tap within 500 ms). */
internal typealias ClickAction = ai.avatars.screen.ComposedModifierLambda
/** The composed click modifier's throttled click (drops a tap within 400 ms of the last accepted one). */
typealias ClickCallback = app.purchase.ThrottledAction
