// The tree's names of the Compose runtime helpers.
package app.compose.runtime

typealias EmptySlot = Any
