// The composed click modifier's throttled click under the name ComposedModifier calls: the app's ThrottledAction.
package app.purchase

typealias ClickAction = ThrottledAction
