// The names under which the tree's billing receiver uses the app's classes, joined to the built ones.
package app.startup

typealias LoggerHolder = logging.LoggerHolder
