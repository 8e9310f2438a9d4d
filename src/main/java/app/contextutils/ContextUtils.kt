// The context helpers under the name app/camera/ActionRunner kind 3 (the rewarded save) finds the activity by.
package app.contextutils

typealias ContextUtils = app.context.ContextUtils
