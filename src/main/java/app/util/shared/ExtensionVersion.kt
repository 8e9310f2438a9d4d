package app.util.shared

import android.os.Build
import android.os.ext.SdkExtensions

/** The device's SDK extension level for Android R (the system photo picker needs 2 or more). */
object ExtensionVersion {
    fun current(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
