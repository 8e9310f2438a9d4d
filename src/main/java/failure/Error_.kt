package failure

import app.api.error.ApiException2

/**
 * A transformation step that could not go on (input not prepared, nothing to retry with).
 */
class Error_ : ApiException2 {
    constructor() : super()

    constructor(message: String, kind: Int) : super(message, kind)
}
