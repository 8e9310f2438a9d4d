// The name under which the settings action handler launches the first commit's merged task (kind 9: the data-sharing switch).
package appnav

typealias SettingsTask = app.camera.TaskSuspendLambda
