/*
 * Supplies a full-width bottom bar with a back icon and an apply icon, plus a permission check
 * that also consults app ops. The composable places the two icons at the row's ends. An overload
 * that takes a Composer and a nullable Modifier forwards to it with the plain modifier. The check
 * first asks the context for the runtime permission. Only when that permission maps to an app op
 * does it ask AppOpsManager whether the op is allowed, and it folds the resulting mode into 0 or
 * -2.
 */
package app.ui4

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import appops.AppOpsPackageResolver
import tap.photo.boost.restoration.R
import theme.BarBackgroundColor
import java.util.Objects

object ActionButtonHelper {
    @Composable
    fun ActionButtonRow(
        modifier: Modifier = Modifier,
        onBackClick: () -> Unit,
        onDoneClick: () -> Unit,
    ) {
        Row(
            modifier = modifier.fillMaxWidth().background(BarBackgroundColor),
        ) {
            Image(
                painterResource(id = R.drawable.ic_arrow_back_24),
                contentDescription = stringResource(R.string.editor_tool_close),
                modifier = Modifier.composed { clickable(onClick = onBackClick) }.padding(16.dp),
            )
            // The weighted spacer takes all leftover width, which pushes the apply icon to the far
            // end.
            Spacer(Modifier.weight(1f))
            Image(
                painterResource(id = R.drawable.ic_check_24),
                contentDescription = stringResource(R.string.editor_tool_apply),
                modifier = Modifier.composed { clickable(onClick = onDoneClick) }.padding(16.dp),
            )
        }
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied
    fun checkOpPermission(
        context: Context,
        permission: String,
    ): Int {
        val pid = Process.myPid()
        val uid = Process.myUid()
        var packageName: String? = context.packageName
        // -1 is PERMISSION_DENIED. A granted permission that has no app op returns 0 at once on
        // the next line.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1
        }
        val opCode = AppOpsManager.permissionToOp(permission) ?: return 0
        // Without a package name, the first package sharing this uid is used, and a uid with no
        // packages reports denial.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.size <= 0) {
                return -1
            }
            packageName = packages[0]
        }
        val mode: Int
        // When the package name came from the uid lookup, it differs from the context's own name
        // and the op goes through noteProxyOpNoThrow instead.
        if (Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                // A missing AppOpsManager is treated as mode 1, which ends as -2.
                var result = if (appOpsManager == null) {
                    1
                } else {
                    appOpsManager.checkOpNoThrow(opCode, callingUid, packageName)
                }
                // A second check runs, for this uid with the resolver's result, only when the
                // first one returned mode 0. Both checks must return 0 for a grant.
                if (result == 0) {
                    val attributionTag = AppOpsPackageResolver.resolve(context)
                    result = if (appOpsManager != null) {
                        appOpsManager.checkOpNoThrow(opCode, uid, attributionTag)
                    } else {
                        1
                    }
                }
                mode = result
            } else {
                // The !! throws if the service is unavailable, rather than producing a code.
                mode = context.getSystemService(AppOpsManager::class.java)!!
                    .noteProxyOpNoThrow(opCode, packageName)
            }
        } else {
            mode = context.getSystemService(AppOpsManager::class.java)!!
                .noteProxyOpNoThrow(opCode, packageName)
        }
        // Any mode other than 0 maps to -2.
        return if (mode == 0) 0 else -2
    }

    /** The bar from lowered code (a null modifier is the plain one). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ActionButtonRow(modifier: Modifier?, onBackClick: Function0<*>, onDoneClick: Function0<*>, composer: Composer, changed: Int) =
        app.support.composeIn(composer) {
            // The casts only relabel zero-argument functions, and the bar ignores their results.
            ActionButtonRow(modifier ?: Modifier, onBackClick as () -> Unit, onDoneClick as () -> Unit)
        }
}
