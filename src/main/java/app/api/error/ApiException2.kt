package app.api.error

import com.google.android.gms.common.internal.Preconditions

abstract class ApiException2 : Exception {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)

    /**
     * Unlike the other forms, this one rejects a null or empty message through checkNotEmpty
     * before anything is built.
     */
    constructor(message: String?, cause: Throwable?) : super(
        Preconditions.checkNotEmpty(
            message,
            "Detail message must not be empty"
        ), cause
    )

    // Kind 2 keeps the message as given; any other kind marks it as an API response error.
    constructor(message: String, kind: Int) : super(
        if (kind == 2) Preconditions.checkNotEmpty(message, "Detail message must not be empty")
        else "Api Response Error. $message"
    )

    /**
     * The kind is ignored here; message and cause pass through unchecked, null included.
     */
    constructor(message: String?, cause: Throwable?, kind: Int) : super(message, cause)

}
