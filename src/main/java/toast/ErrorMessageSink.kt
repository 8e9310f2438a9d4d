package toast

typealias ErrorMessageSink = Toaster
