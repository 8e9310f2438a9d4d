// The group helper under the name the panel lambdas import it by, joined to the app's.
package app.helpers

typealias ComposeLayoutHelper = fd.ComposeLayoutHelper
