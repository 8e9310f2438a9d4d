package app.permissions.rationale

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import tap.photo.boost.restoration.R

/** The runtime permissions that give read access to the device's photos and videos. */
fun photoPermissions(): Array<String> = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
    )
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
    )
    else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/**
 * Access counts as granted when full image access, or (Android 14) access to the photos the user
 * selected, is granted.
 */
fun hasPhotoAccess(context: Context): Boolean {
    fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
            granted(Manifest.permission.READ_MEDIA_IMAGES) || granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> granted(Manifest.permission.READ_MEDIA_IMAGES)
        else -> granted(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

/**
 * Explains why photo access is needed and asks for it. A grant runs [onGranted]; a denial runs
 * [onDenied] (the entry opens the photo-access denied dialog). Back reports the close through
 * [onClosed] first.
 */
@Composable
fun PhotosPermissionRationaleScreen(
    isComingFromWalkThrough: Boolean,
    onGranted: (isComingFromWalkThrough: Boolean) -> Unit,
    onClose: () -> Unit,
    onDenied: () -> Unit,
    onPermissionResult: (Boolean) -> Unit = {},
    onClosed: (isComingFromWalkThrough: Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val granted = hasPhotoAccess(context)
        onPermissionResult(granted)
        if (granted) onGranted(isComingFromWalkThrough) else onDenied()
    }
    BackHandler {
        onClosed(isComingFromWalkThrough)
        onClose()
    }
    Box(Modifier.fillMaxSize().background(Color(0xFF101014)).safeDrawingPadding()) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(R.string.permission_rationale_title),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.permission_rationale_message),
                color = Color.LightGray,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.weight(1f))
            Button(
                onClick = {
                    if (hasPhotoAccess(context)) {
                        onPermissionResult(true)
                        onGranted(isComingFromWalkThrough)
                    } else {
                        launcher.launch(photoPermissions())
                    }
                },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7C4DFF), contentColor = Color.White),
            ) {
                Text(stringResource(R.string.permission_rationale_allow), fontSize = 16.sp)
            }
            TextButton(onClick = { onClosed(isComingFromWalkThrough); onClose() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.permission_rationale_not_now), color = Color.LightGray)
            }
        }
    }
}
