// The modifier helper under the package ComposeBlockLambda imports it from.
package modifiers

typealias ModifierHelper = decor.ModifierHelper
