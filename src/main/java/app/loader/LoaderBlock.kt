// The under-eye tool's photo loader is the merged task class's task 1 (app.camera.TaskSuspendLambda: the "image"
// argument decoded within the device's resolution) under the name ApplyFilterCoroutine calls.
package app.loader

typealias LoaderBlock = app.camera.TaskSuspendLambda
