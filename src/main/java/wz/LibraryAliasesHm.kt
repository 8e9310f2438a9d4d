// Other names of the app's own classes that the tree uses.
package wz

/** The banner sources home hands its intent handler (AI video runs, video upscales). */
typealias ExtraB = inappupdate.InAppUpdateViewModel
typealias ExtraC = inappupdate.UpdateStateViewModel
