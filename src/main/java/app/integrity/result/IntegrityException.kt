package app.integrity.result

import com.google.android.gms.internal.ads.a_2

/**
 * The message is built from a fixed prefix plus the error type's name, so each type reads
 * distinctly.
 */
class IntegrityException(val errorType: IntegrityErrorType) : Exception(a_2.h("Integrity Error. type: ", errorType.name))
