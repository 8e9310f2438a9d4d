// Stand-in for the GrowthBook SDK's error (see com.sdk.growthbook.GrowthBookSDK).
package com.sdk.growthbook.utils

class GBError(val error: Throwable?) {
    val errorMessage: String = error?.message.orEmpty()
    val stackTrace: String = error?.stackTraceToString().orEmpty()

    override fun toString(): String = "GBError(errorMessage=$errorMessage)"
}
