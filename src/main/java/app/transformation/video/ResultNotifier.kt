/*
 * Runs as a suspending function of a coroutine scope for one transformationId, and reads
 * everything it needs through owner: its savedContentRepository, transformationNotificationManager
 * and context. Kind 0 hands the id to a SavedContentTask on the repository's dispatcher. Kind 1
 * posts the result notification. Every other kind rebuilds a TransformationRequest from the saved
 * entry and starts the service again. VideoTransformationManager launches kind 1 after a completed
 * result, and both kind 1 and the restart stop quietly when no saved entry has the id.
 */
package app.transformation.video

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.common.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.common.CoroutineScope
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat as ContextPermissions
import app.content.model.ServiceType
import app.content.tasks.SavedContentTask
import app.content.uris.sourceUri
import app.content.uris.targetUri
import logging.AppLogger as Logger
import app.loader.TransformationRequest
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

/**
 * Work launched for one transformation: a saved-content task, the result
 * notification, or a restart in [TransformationForegroundService], chosen by [switchingField].
 */
class ResultNotifier(
        val owner: VideoTransformationManager,
        val transformationId: String,
        val switchingField: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(switchingField) {
            0 -> {
                // Run a saved-content task on the repository's dispatcher
                val repository = owner.savedContentRepository
                // withContext switches to the repository's dispatcher and suspends until the task
                // has finished.
                withContext(repository.dispatcher) { SavedContentTask(repository, transformationId, null, 1).invoke(this) }
            }
            1 -> {
                // Post a notification that opens the video result
                val entity = owner.savedContentRepository.getById(transformationId) ?: return
                val notificationManager = owner.transformationNotificationManager
                val targetUri = entity.targetUri().toString()
                val originalUri = entity.sourceUri().toString()
                val presetId = entity.presetId
                val themeId = entity.themeId
                val prompt = entity.prompt
                val model = entity.model
                val context = notificationManager.context

                // From Android 13, posting needs the runtime POST_NOTIFICATIONS grant; without it
                // the run stops before the id is cached or anything is built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextPermissions.checkSelfPermission(
                                notificationManager.context,
                                Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                )
                    return

                // Stable id in the range 20000..29999 derived from the transformation id
                val notificationId = (transformationId.hashCode() and 0x7fffffff) % 10000 + 20000
                // The notification id is stored as a string, keyed by transformation id, in the
                // notification manager's cache.
                notificationManager.cache[transformationId] = notificationId.toString()

                val intent = Intent("tap.photo.boost.ACTION_VIEW_VIDEO_RESULT").apply {
                    setClassName(context, "tap.photo.boost.restoration.MainActivity")
                    putExtra("extra_video_transformation_id", transformationId)
                    putExtra("extra_video_uri", targetUri)
                    putExtra("extra_video_original_uri", originalUri)
                    // Optional fields are added only when present, so the receiver sees absent
                    // extras rather than nulls; preset and theme ids are sent as Long.
                    if (presetId != null) putExtra("extra_video_preset_id", presetId.toLong())
                    if (themeId != null) putExtra("extra_video_theme_id", themeId.toLong())
                    if (prompt != null) putExtra("extra_video_prompt", prompt)
                    if (model != null) putExtra("extra_video_model", model)
                    // NEW_TASK lets the activity start from outside an activity task, and
                    // CLEAR_TOP closes the activities above an existing MainActivity instead of
                    // stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The notification id doubles as the request code, so each transformation gets its
                // own PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of one already
                // made for the same id.
                val contentIntent =
                        PendingIntent.getActivity(
                                context,
                                notificationId,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                val notification =
                        NotificationCompat.Builder(context, "transformations").run {
                            setSmallIcon(R.drawable.ic_notification_bell)
                            setContentTitle(context.getString(R.string.ai_video_notification_title))
                            setContentText(context.getString(R.string.ai_video_notification_body))
                            // 0 is the default notification priority.
                            priority = 0
                            setContentIntent(contentIntent)
                            // The notification dismisses itself when tapped.
                            setAutoCancel(true)
                            build()
                        }
                NotificationManagerCompat.from(context).notify(notificationId, notification)
            }
            else -> {
                // Start the transformation again in the foreground service from the saved entry
                val entity = owner.savedContentRepository.getById(transformationId)
                // A missing entry is logged as a warning, and nothing restarts.
                if (entity == null) {
                    Logger.warn()
                    return
                }
                val prompt = entity.prompt
                val sourceUri = entity.sourceUri()
                // A null model falls back to image-to-video, and a key that fromKey does not
                // recognise falls back to AI_VIDEO.
                val modelString = entity.model ?: "image-to-video"
                val serviceType = ServiceType.fromKey(modelString)
                        ?: ServiceType.AI_VIDEO
                Logger.debug()
                val request = TransformationRequest(
                        serviceType = serviceType,
                        image1Uri = sourceUri,
                        isRegeneration = entity.isRegeneration,
                        presetId = entity.presetId,
                        themeId = entity.themeId,
                        presetName = entity.presetName,
                        presetThemeName = entity.presetThemeName,
                        presetBoostCost = entity.presetBoostCost,
                        customPrompt = prompt?.takeIf { it.isNotEmpty() }
                )
                // Restarts under the same transformationId and also passes the saved entry's own
                // id.
                TransformationForegroundService.start(owner.context, transformationId, request, true, entity.id)
            }
        }
    }
}
