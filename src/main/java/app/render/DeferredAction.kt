// A click action the lowered modifiers run later (a plain () -> Unit).
package app.render

typealias DeferredAction = () -> Unit
