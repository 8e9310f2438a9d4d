// The avatar set-up's holder of its controller, as the merged nav renderer names it (variant 4): the first commit's
// app.navigation.host.NavHostControllerHolder, through which its disposal hands the screen below its result.
package camera

typealias CameraDirections = app.navigation.host.NavHostControllerHolder
