// The names under which the tree's settings code uses the app's build settings.
package build

typealias BuildSettings = config.BuildSettings
