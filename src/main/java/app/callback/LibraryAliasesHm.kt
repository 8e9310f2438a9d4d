// The names under which the image helpers use these library classes, joined to the real ones.
package app.callback

/** The activity that hosts a context (ImageUtils.findHostContext unwraps to it). */
typealias HostActivity = android.app.Activity
