package app.util.shared

/** The route argument encoder, as the dialog destinations name it. */
typealias ArgEncoder = encoding.ArgEncoder
