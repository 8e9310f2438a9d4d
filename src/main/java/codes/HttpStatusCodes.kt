package codes

import http.HttpStatus

/**
 * Maps a numeric HTTP status code to its HttpStatus; codes the app does not tell apart give UNKNOWN.
 */
fun toHttpStatus(code: Int): HttpStatus = HttpStatus.entries.firstOrNull { it.code == code } ?: HttpStatus.UNKNOWN
