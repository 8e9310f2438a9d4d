// The throttled click of the clickable modifiers under the name ClickableModifierFactory builds it by.
package app.player

typealias DebouncedClick = ThrottleLambda
