// The name under which the tree's toaster files use the app's toaster.
package toaster

typealias Toaster = toast.Toaster
