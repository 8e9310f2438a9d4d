// The tree's name of the activity a view model binds the review prompt to.
package activity

typealias HostActivity = android.app.Activity
