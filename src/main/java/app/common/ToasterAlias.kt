// The name under which the tree's app.common files use the app's toaster.
package app.common

typealias Toaster = toast.Toaster
