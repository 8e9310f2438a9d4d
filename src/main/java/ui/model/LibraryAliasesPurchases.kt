// Compose's Color under the name ComposeContentLambda kind 1 receives a menu icon's tint by.
package ui.model

typealias ColorValues = androidx.compose.ui.graphics.Color
