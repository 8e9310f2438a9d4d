package app.colorize

import android.net.Uri

/**
 * A colorize run's state as DispatchingCollector kind 19 takes it (written from that one call
 * site; nothing emits it yet): Ok while it runs, Image its result, Error a failure (hasMessage: a
 * network error, which names its texts).
 */
sealed class Result {
    object Ok : Result()

    class Image(val uri: Uri) : Result()

    class Error(val hasMessage: Boolean) : Result()
}
