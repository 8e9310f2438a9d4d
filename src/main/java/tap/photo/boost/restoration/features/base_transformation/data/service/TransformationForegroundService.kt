/*
 * Runs image and video transformations in a started Android foreground service. Callers go through
 * the companion's start, which parks the request in a static pending map under its transformation
 * id and then sends an intent. onStartCommand takes that entry out and builds a repository from
 * the factory. It then launches an event collector and the transformation call in one supervisor
 * scope on the IO dispatcher, and records the run in activeTransformations. Resume follows the
 * same path from pendingResumeRequests. Every entry removed through cancelTransformation is
 * followed by a check that stops the service once the map is empty, and onDestroy cancels the
 * whole scope.
 */
package tap.photo.boost.restoration.features.base_transformation.data.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.transform.TransformationManager
import app.transformation.video.VideoTransformationManager
import duration.AiImageDefaultDurationProvider
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import app.content.model.ServiceType
import app.di.AppComponent
import app.loader.TransformationRequest
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import log.Logger
import logging.LoggerHolder
import repository.TransformationRepositoryFactory
import tap.photo.boost.restoration.R
import transformation.ActiveTransformation
import transformation.PendingNewRequest
import transformation.PendingResumeRequest
import transformation.TransformationEventCollector

class TransformationForegroundService : Service() {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var transformationRepositoryFactory: TransformationRepositoryFactory

    @Inject
    lateinit var transformationManager: TransformationManager

    @Inject
    lateinit var videoTransformationManager: VideoTransformationManager

    @Inject
    lateinit var aiImageDefaultDurationProvider: AiImageDefaultDurationProvider

    /**
     * Assigned in onCreate, so it must not be read before the service is created.
     */
    lateinit var serviceScope: CoroutineScope

    /**
     * Keyed by transformation id, with one entry per running transformation. An existing key makes
     * a repeated start or resume a no-op, and an empty map is what lets stopServiceIfIdle stop the
     * service.
     */
    val activeTransformations = mutableMapOf<String, ActiveTransformation>()

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        // The fields are taken from the application's graph before the service starts any work.
        @Suppress("UNCHECKED_CAST")
        val component = (application as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        // The casts require the application to implement GeneratedComponentManager and to hand
        // back an AppComponent; otherwise creation throws ClassCastException.
        ioDispatcher = component.ioDispatcher
        transformationRepositoryFactory = component.transformationRepositoryFactory
        transformationManager = component.transformationManager
        videoTransformationManager = component.videoTransformationManager
        aiImageDefaultDurationProvider = component.aiImageDefaultDurationProvider
        super.onCreate()

        LoggerHolder.logger.tag(TAG)
        Logger.logWarn()

        // SupervisorJob keeps a failing child, such as one transformation's collector, from
        // cancelling the coroutines of the other transformations.
        serviceScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        LoggerHolder.logger.tag(TAG)
        Logger.logWarn()

        when (intent?.action) {
            ACTION_START_TRANSFORMATION -> {
                val transformationId = intent.getStringExtra(EXTRA_TRANSFORMATION_ID) ?: return START_NOT_STICKY

                // Promotion to foreground happens before the duplicate and pending checks, so
                // every intent sent through startForegroundService gets a startForeground call
                // even when the request is then dropped.
                startForegroundNotification()

                if (activeTransformations.containsKey(transformationId)) {
                    LoggerHolder.logger.tag(TAG)
                    Logger.logWarn()
                    return START_NOT_STICKY
                }

                // remove consumes the entry, so a second intent for the same id finds nothing and
                // takes the early return below.
                val pending = pendingStartRequests.remove(transformationId)
                if (pending == null) {
                    LoggerHolder.logger.tag(TAG)
                    "No pending request found for $transformationId"
                    Logger.logInfo()
                    // force is false, so the service keeps running if other transformations are
                    // still active.
                    stopServiceIfIdle(force = false)
                    return START_NOT_STICKY
                }

                // The branches are checked in order: service "video-upscaler" gets 5500 even when
                // isOutputVideo is true, and any other video output gets 120000.
                val fallbackDurationMs = when {
                    pending.request.serviceType.serviceName == "video-upscaler" -> 5500
                    pending.isOutputVideo -> 120000
                    else -> {
                        // Accessing the provider fails if it was not injected; grid models get the longer estimate
                        aiImageDefaultDurationProvider
                        val imageModel: String? = null
                        if (imageModel == "seedream-grid") 45000 else 15000
                    }
                }
                val uploader = transformationRepositoryFactory.create(pending.request.serviceType.serviceName, pending.isOutputVideo, fallbackDurationMs)

                // The collector is launched before the transformation call. Its job is the one
                // stored in ActiveTransformation, so cancelTransformation cancels this collector
                // and not the separate startTransformation coroutine below.
                val job = serviceScope.launch {
                    TransformationEventCollector(this@TransformationForegroundService, transformationId, uploader, pending.isOutputVideo).collect()
                }

                // The entry is added before updateNotification so that the new run is included in
                // the title counts.
                activeTransformations[transformationId] = ActiveTransformation(
                    transformationId = transformationId,
                    repository = uploader,
                    isOutputVideo = pending.isOutputVideo,
                    job = job
                )

                updateNotification()

                serviceScope.launch {
                    // If savedId is set it is passed through. Otherwise a video output first saves
                    // a new entry through saveVideoEntry with the fallback duration, and an image
                    // passes null.
                    uploader.startTransformation(pending.request, idUser = pending.savedId ?: if (pending.isOutputVideo) transformationRepositoryFactory.saveVideoEntry(transformationId, pending.request, fallbackDurationMs) else null)
                }

                LoggerHolder.logger.tag(TAG)
                Logger.logWarn()
            }

            // Mirrors the start branch, but the pending resume entry stores a service name,
            // request id and image uri instead of a full request.
            ACTION_RESUME_TRANSFORMATION -> {
                val transformationId = intent.getStringExtra(EXTRA_TRANSFORMATION_ID) ?: return START_NOT_STICKY

                startForegroundNotification()

                if (activeTransformations.containsKey(transformationId)) {
                    LoggerHolder.logger.tag(TAG)
                    Logger.logWarn()
                    return START_NOT_STICKY
                }

                val pending = pendingResumeRequests.remove(transformationId)
                if (pending == null) {
                    LoggerHolder.logger.tag(TAG)
                    "No pending resume request found for $transformationId"
                    Logger.logInfo()
                    stopServiceIfIdle(force = false)
                    return START_NOT_STICKY
                }

                val fallbackDurationMs = when {
                    pending.serviceName == "video-upscaler" -> 5500
                    pending.isOutputVideo -> 120000
                    else -> {
                        // Accessing the provider fails if it was not injected; grid models get the longer estimate
                        aiImageDefaultDurationProvider
                        val imageModel: String? = null
                        if (imageModel == "seedream-grid") 45000 else 15000
                    }
                }
                val uploader = transformationRepositoryFactory.create(pending.serviceName, pending.isOutputVideo, fallbackDurationMs)

                val job = serviceScope.launch {
                    TransformationEventCollector(this@TransformationForegroundService, transformationId, uploader, pending.isOutputVideo).collect()
                }

                activeTransformations[transformationId] = ActiveTransformation(
                    transformationId = transformationId,
                    repository = uploader,
                    isOutputVideo = pending.isOutputVideo,
                    job = job
                )

                updateNotification()

                serviceScope.launch {
                    // The request is rebuilt with only image1Uri set, and the non-null assertion
                    // requires the stored service name to map to a ServiceType.
                    uploader.startTransformation(TransformationRequest(requestId = pending.requestId, serviceType = ServiceType.fromServiceName(pending.serviceName)!!, image1Uri = pending.imageUri), idUser = pending.savedId)
                }

                LoggerHolder.logger.tag(TAG)
                Logger.logWarn()
            }

            ACTION_STOP -> {
                // force stops the service even with transformations still active; their coroutines
                // end when onDestroy cancels the scope.
                stopServiceIfIdle(force = true)
            }
        }

        // Every path returns START_NOT_STICKY, so the system does not recreate the service after
        // killing it, and the in-memory pending maps would be gone by then anyway.
        return START_NOT_STICKY
    }

    /**
     * Posts the notification with zero counts under id 2001. updateNotification reuses the same
     * id, so later posts replace this one instead of adding another.
     */
    private fun startForegroundNotification() {
        val notification = buildNotification(0, 0)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                ServiceCompat.startForeground(this, 2001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                ServiceCompat.startForeground(this, 2001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            }

            else -> {
                startForeground(2001, notification)
            }
        }

        LoggerHolder.logger.tag(TAG)
        Logger.logWarn()
    }

    internal fun updateNotification() {
        // Entries are split on isOutputVideo; for example two image runs and one video run give
        // imageCount 2 and videoCount 1.
        val imageCount = activeTransformations.values.count { !it.isOutputVideo }
        val videoCount = activeTransformations.values.count { it.isOutputVideo }
        val notification = buildNotification(imageCount, videoCount)
        NotificationManagerCompat.from(this).notify(2001, notification)
    }

    private fun buildNotification(imageCount: Int, videoCount: Int): Notification {
        // For example, 2 images and 1 video give the mixed title, 0 images and 3 videos give the
        // video plural, and 2 images give the image plural. Zero counts, as used at
        // startForeground, fall to the last branch.
        val title = when {
            imageCount > 0 && videoCount > 0 -> getString(R.string.notification_processing_mixed_title)
            videoCount > 1 -> getString(R.string.notification_processing_video_title_plural)
            videoCount == 1 -> getString(R.string.notification_processing_video_title)
            imageCount > 1 -> getString(R.string.notification_processing_title_plural)
            else -> getString(R.string.notification_processing_title)
        }

        // Uses the "transformations" channel. Minimum priority, ongoing and silent keep the
        // frequent replacements of this notification from alerting the user or being dismissed.
        return NotificationCompat.Builder(this, "transformations").apply {
            setSmallIcon(R.drawable.ic_notification_bell)
            setContentTitle(title)
            setContentText(getString(R.string.notification_processing_body))
            priority = Notification.PRIORITY_MIN
            setOngoing(true)
            setSilent(true)
        }.build()
    }

    /**
     * Without force, the service stops only once no transformation is left in
     * activeTransformations.
     */
    fun stopServiceIfIdle(force: Boolean) {
        if (force || activeTransformations.isEmpty()) {
            LoggerHolder.logger.tag(TAG)
            Logger.logWarn()

            // STOP_FOREGROUND_REMOVE also takes the notification down before stopSelf.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onDestroy() {
        LoggerHolder.logger.tag(TAG)
        Logger.logWarn()

        // Cancelling the scope ends every collector and transformation call that is still running.
        serviceScope.cancel()

        super.onDestroy()
    }

    companion object {

        private const val TAG = "TransformationFgService"

        const val ACTION_START_TRANSFORMATION = "action_start_transformation"
        const val ACTION_RESUME_TRANSFORMATION = "action_resume_transformation"
        const val ACTION_STOP = "action_stop"
        const val EXTRA_TRANSFORMATION_ID = "extra_transformation_id"

        /**
         * Companion-level maps live for the whole process and carry requests from the caller of
         * start to the service instance, keyed by transformation id.
         */
        val pendingStartRequests = mutableMapOf<String, PendingNewRequest>()
        val pendingResumeRequests = mutableMapOf<String, PendingResumeRequest>()

        /**
         * Hands request over under transformationId and starts the service on it; savedId is the
         * saved entry the run updates, if any.
         */
        fun start(context: Context, transformationId: String, request: TransformationRequest, isOutputVideo: Boolean, savedId: Long?) {
            // The entry is written before the intent is sent, so it is present when onStartCommand
            // runs. Starting again with the same id before then overwrites the earlier pending
            // request.
            pendingStartRequests[transformationId] = PendingNewRequest(request, isOutputVideo, savedId)
            context.startForegroundService(
                Intent(context, TransformationForegroundService::class.java)
                    .setAction(ACTION_START_TRANSFORMATION)
                    .putExtra(EXTRA_TRANSFORMATION_ID, transformationId)
            )
        }

        /**
         * Cancels only the stored collector job, drops the entry, and stops the service if nothing
         * else is running.
         */
        internal fun TransformationForegroundService.cancelTransformation(transformationId: String) {
            LoggerHolder.logger.tag(TAG)
            Logger.logWarn()

            activeTransformations[transformationId]?.job?.cancel()
            activeTransformations.remove(transformationId)

            stopServiceIfIdle(force = false)
        }
    }
}
