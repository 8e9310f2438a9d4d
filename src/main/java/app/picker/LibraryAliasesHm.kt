// Other names of the app's own classes that the tree uses.
package app.picker

/** Where a picker that cannot open tells the user (home's toasts). */
typealias MediaPickerRequest = toast.ToastViewModel
