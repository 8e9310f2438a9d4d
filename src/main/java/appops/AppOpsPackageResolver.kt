package appops

import android.content.Context

/** The package an app op is checked for on this context (androidx.core's PermissionChecker: the op package name). */
object AppOpsPackageResolver {
    @JvmStatic
    fun resolve(context: Context): String = context.opPackageName
}
