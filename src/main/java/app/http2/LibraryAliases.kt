// The names under which TaggedFunction0's frame-reading branch (OkHttp's HTTP/2 reader loop) uses OkHttp's classes,
// joined to the real ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http2

typealias ErrorCode = okhttp3.internal.http2.ErrorCode
typealias FrameReader = okhttp3.internal.http2.Http2Reader
typealias Http2Session = okhttp3.internal.http2.Http2Connection

/** OkHttp's own close of [connection] with a connection and a stream error code (internal to OkHttp). */
fun closeConnection(connection: Http2Session, connectionCode: ErrorCode, streamCode: ErrorCode, cause: java.io.IOException?) =
    connection.close(connectionCode, streamCode, cause)
