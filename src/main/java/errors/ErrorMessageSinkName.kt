package errors

typealias ErrorMessageSink = toast.ErrorMessageSink
