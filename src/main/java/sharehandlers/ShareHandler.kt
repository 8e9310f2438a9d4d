package sharehandlers

import app.analytics.ProcessingViewModel as AnalyticsViewModel
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.enhance.ui.ScreenDestinationRenderer
import app.navigation2.ScreenDestination
import navgraph.upscale.VideoResultActions
import shareargs.ShareArguments
import shareintents.CloseIntent
import shareintents.EnhanceIntent
import shareintents.FacebookShareIntent
import shareintents.InstagramShareIntent
import shareintents.SaveIntent
import shareintents.ShareScreenIntent
import shareintents.SystemShareIntent
import shareintents.TargetedShareIntent
import shareintents.WhatsAppShareIntent
import sharing.ShareBuilder
import tap.photo.boost.restoration.R
import videoresult.UpscaleResultAction

/**
 * The taps of two screens the merged nav renderer draws, by [kind]: 0 the share screen after a
 * save (close, done to home, "enhance another photo" through the system picker, the share
 * targets with the saved photo); 1 the video upscale result (back, save, share, upscale another).
 */
class ShareHandler private constructor(private val kind: Int, private val slots: Array<Any?>) : (Any?) -> Unit {
    constructor(
        analytics: AnalyticsViewModel, onBack: Function0<*>, onHome: Function0<*>, context: Context, renderer: ScreenDestinationRenderer,
        launcher: ActivityResultLauncher<Any?>, arguments: ShareArguments, permissions: mediapermission.MediaPermissionViewModel,
    ) : this(0, arrayOf(analytics, onBack, onHome, context, renderer, launcher, arguments, permissions))

    constructor(
        controller: NavController, analytics: AnalyticsViewModel, arguments: videoargs.VideoResultArguments, renderer: ScreenDestinationRenderer,
        context: Context, saver: saving.Saver, viewModel: videoresult.VideoResultViewModel, pickingNew: MutableState<Any?>,
    ) : this(1, arrayOf(controller, analytics, arguments, renderer, context, saver, viewModel, pickingNew))

    override fun invoke(action: Any?) {
        if (kind == 0) onShareScreen(action as ShareScreenIntent) else onVideoResult(action as UpscaleResultAction)
    }

    private fun onShareScreen(intent: ShareScreenIntent) {
        val analytics = slots[0] as AnalyticsViewModel
        val context = slots[3] as Context
        // A share is logged before it starts, so it counts even when the start fails.
        if (intent is TargetedShareIntent) analytics.logEvent("share", mapOf("target" to intent.target()))
        when (intent) {
            CloseIntent -> (slots[1] as Function0<*>).invoke()
            SaveIntent -> (slots[2] as Function0<*>).invoke()
            EnhanceIntent -> try {
                @Suppress("UNCHECKED_CAST")
                (slots[5] as ActivityResultLauncher<Any?>).launch(Unit)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show()
            }
            is InstagramShareIntent -> share(context, "com.instagram.android", R.string.share_instagram_failed)
            is WhatsAppShareIntent -> share(context, "com.whatsapp", R.string.share_whatsapp_failed)
            is FacebookShareIntent -> share(context, "com.facebook.katana", R.string.share_facebook_failed)
            is SystemShareIntent -> share(context, null, R.string.share_failed)
        }
    }

    /** The saved photo (the screen's "image" argument) to [packageName], or any receiver; a failure is told by [failedRes]. */
    private fun share(context: Context, packageName: String?, failedRes: Int) {
        try {
            val image = navargs.NavArgs.getUri(slots[6] as ShareArguments, "image") ?: throw IllegalStateException("no image to share")
            val builder = ShareBuilder(context)
            builder.shareIntent.setType("image/*")
            builder.addStream(image)
            if (packageName != null) builder.buildIntent().setPackage(packageName)
            builder.startChooser()
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(context, failedRes, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onVideoResult(action: UpscaleResultAction) {
        val controller = slots[0] as NavController
        val context = slots[4] as Context
        when (action) {
            UpscaleResultAction.Back -> controller.popBackStack()
            // The saver runs the save (its onSaved: the screen's save trigger) once it may write.
            UpscaleResultAction.Save -> (slots[5] as saving.Saver).save {}
            UpscaleResultAction.Share -> {
                val video = navargs.NavArgs.getUri(slots[2] as videoargs.VideoResultArguments, "videoUri") ?: return
                (slots[1] as AnalyticsViewModel).logEvent("share", mapOf("target" to "other"))
                if (!VideoResultActions.share(context, video)) Toast.makeText(context, R.string.unable_to_share_video, Toast.LENGTH_SHORT).show()
            }
            UpscaleResultAction.UpscaleAnother -> {
                @Suppress("UNCHECKED_CAST")
                (slots[7] as MutableState<Any?>).value = true
                controller.navigate(ScreenDestination(0).mediaPickerRoute(1, "video_upscale", "video_upscaler_result_screen", null, "VIDEO"))
            }
        }
    }
}
