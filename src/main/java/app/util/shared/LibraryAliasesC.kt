// The names under which the purchase files use the app's classes, joined to the built ones.
package app.util.shared

/** The boost repository the purchase handler credits bought boost packs to. */
typealias TaggedHolder = boost.BoostRepository
