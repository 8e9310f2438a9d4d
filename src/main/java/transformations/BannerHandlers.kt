// Other names of the app's own classes that the tree uses.
package transformations

/** Home's banners of its AI video runs (SwitchLambda kind 9 hides a run's banner through them, by the run's id). */
typealias VideoTransformationHandler = inappupdate.InAppUpdateViewModel

/** Home's banners of its video upscales, the runs of kind 9's second map (inferred: home's banners show these two). */
typealias TransformationHandler = inappupdate.UpdateStateViewModel
