// The name under which the tree's app.toast files use the app's toaster.
package app.toast

typealias Toaster = toast.Toaster
