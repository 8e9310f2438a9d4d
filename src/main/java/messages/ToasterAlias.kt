// The name under which the share screen's handler takes the app's toaster.
package messages

typealias Toaster = toast.Toaster
