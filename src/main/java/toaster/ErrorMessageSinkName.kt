package toaster

typealias ErrorMessageSink = toast.ErrorMessageSink
