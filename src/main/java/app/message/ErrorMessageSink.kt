// The app's toaster under the name ActionRunner uses.
package app.message

typealias ErrorMessageSink = toast.Toaster
