package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions

object ExtensionVersionProvider {
    fun getExtensionVersion(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        } else {
            0
        }
}
