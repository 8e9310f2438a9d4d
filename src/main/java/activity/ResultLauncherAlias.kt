// The tree's name of the screens' activity-result launcher.
package activity

typealias ResultLauncher = e.k
