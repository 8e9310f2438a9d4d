package app.permissions.rationale

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.registerComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PhotosPermissionRationaleScreenTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val results = mutableListOf<Boolean>()
    private var granted: Boolean? = null
    private var closed = false
    private var denied = false

    private fun showAndAnswer(grant: Boolean) {
        composeRule.setContent {
            PhotosPermissionRationaleScreen(
                isComingFromWalkThrough = true,
                onGranted = { granted = it },
                onClose = { closed = true },
                onDenied = { denied = true },
                onPermissionResult = { results += it },
            )
        }
        composeRule.onNodeWithText("Allow access").performClick()
        composeRule.waitForIdle()
        val activity = shadowOf(composeRule.activity)
        val request = activity.lastRequestedPermission
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (grant) activity.grantPermissions(*request.requestedPermissions)
        composeRule.activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { answer },
        )
        composeRule.waitForIdle()
    }

    @Test
    fun grantedAccessGoesOnFromTheWalkthrough() {
        showAndAnswer(grant = true)
        assertEquals(listOf(true), results)
        assertEquals(true, granted)
    }

    @Test
    fun deniedAccessHandsOnToTheDeniedDialog() {
        showAndAnswer(grant = false)
        assertEquals(listOf(false), results)
        assertTrue(denied)
        assertFalse(closed)
        assertEquals(null, granted)
    }
}
