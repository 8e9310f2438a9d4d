package bf

typealias ErrorMessageSink = toast.ErrorMessageSink
