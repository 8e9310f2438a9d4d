// Another name under which the merged nav renderer takes the app's toaster.
package toasts

typealias ErrorMessageSink = toast.ErrorMessageSink
