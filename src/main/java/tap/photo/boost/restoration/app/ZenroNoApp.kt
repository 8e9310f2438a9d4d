/*
 * Sets up the app process. attachBaseContext installs secondary dex files when the VM lacks
 * built-in multidex support. onCreate works out the current process name and runs SdkInitializer
 * in every process. Only in the main process does it go further: it builds the startup objects
 * from the DI component, loads OpenCV, starts billing, forces night mode, keeps the worker
 * factories, sets Coil's image loader, registers lifecycle callbacks and creates the
 * "transformations" notification channel. The WorkManager configuration is read through
 * deferredValue, and component creation is delegated to AppComponentManager.
 */
package tap.photo.boost.restoration.app

import app.ads.vungle.Logger
import ac.AppConfigurationProvider
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.bumptech.glide.Glide
import app.facedetection.WorkerFactory
import app.startup2.StartupInitializer
import app.lifecycle.ActivityTrackerProvider
import gv.AppComponentSupplier
import hn.LazyFactory
import hn.LazyValue
import ia.MultiDexInstaller
import app.dispatch9.AppLazyInitializer
import java.io.File
import java.util.Objects
import java.util.regex.Pattern
import app.di.AppComponent
import startup.StartupTask
import app.runtime.ContextHolder
import om.AppComponentManager
import org.opencv.core.Core
import qm.ComponentManager
import tap.photo.boost.restoration.R
import app.ui.helpers2.SdkInitializer

class ZenroNoApp : Application(), AppConfigurationProvider, ComponentManager {
    companion object {
        @JvmField
        val stableVersion = 0
    }

    val componentManager = AppComponentManager(AppComponentSupplier(this))
    val deferredValue: LazyValue = LazyFactory.create(AppLazyInitializer(this, 5))

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** WorkManager starts on demand with this configuration: the app's worker factories. */
    override val workManagerConfiguration: Configuration
        get() = deferredValue.value as Configuration

    /**
     * Runs before onCreate. On a multidex-capable VM it returns at once. Otherwise it passes the
     * APK's sourceDir and the app's dataDir to MultiDexInstaller.installDexes. Any failure there
     * is rethrown as a RuntimeException carrying the cause's message, which stops the app from
     * starting.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        Log.i("MultiDex", "Installing application")
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // A RuntimeException from getApplicationInfo is treated as a test Context: patching is
            // skipped instead of failing.
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            MultiDexInstaller.installDexes(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    /**
     * initialized guards the main-process setup block so that it runs once per Application
     * instance. The lateinit fields below are assigned only inside that block, and reading one
     * before then throws UninitializedPropertyAccessException.
     */
    var initialized = false
    lateinit var activityTrackerProvider: ActivityTrackerProvider
    var mainRepositoryWorker: WorkerFactory? = null
    lateinit var faceDetectionWorkerFactory: WorkerFactory
    lateinit var workerFactory: WorkerFactory
    lateinit var notificationChannelManager: ContextHolder

    override fun onCreate() {
        super.onCreate()

        // Application.getProcessName requires API 28. A null or empty result falls through to the
        // two fallbacks below, tried in order.
        var processName: String? = Application.getProcessName()

        // Fallback: ask the ActivityThread behind the loaded APK for the process name
        if (TextUtils.isEmpty(processName)) {
            val appContext = applicationContext
            if (appContext is Application) {
                processName = try {
                    // Reads framework-private fields by reflection. Any failure, such as a missing
                    // field, denied access or a failed cast, is logged and leaves processName
                    // null, so the next fallback runs.
                    val loadedApkField = appContext.javaClass.getField("mLoadedApk")
                    loadedApkField.isAccessible = true
                    val loadedApk = loadedApkField.get(appContext)
                    val activityThreadField = loadedApk.javaClass.getDeclaredField("mActivityThread")
                    activityThreadField.isAccessible = true
                    val activityThread = activityThreadField.get(loadedApk)
                    activityThread.javaClass.getDeclaredMethod("getProcessName")
                        .invoke(activityThread) as String
                } catch (e: Exception) {
                    Logger.logFailure()
                    null
                }
            }
        }

        // Last resort: look up this pid among the running app processes
        if (TextUtils.isEmpty(processName)) {
            var currentProcessName: String? = null
            val myPid = Process.myPid()
            val systemService = getSystemService("activity")
            if (systemService is ActivityManager) {
                val manager = systemService
                val runningAppProcesses = manager.runningAppProcesses
                if (runningAppProcesses != null) {
                    // Stops at the first running process whose pid matches. If nothing matches, or
                    // the service or the process list is missing, processName ends up null.
                    for (info in runningAppProcesses) {
                        if (info.pid == myPid) {
                            currentProcessName = info.processName

                            break
                        }
                    }
                }
            }

            processName = currentProcessName
        }

        // A null or empty name counts as the main process, so the full setup also runs when the
        // name can't be found. For example, a process named packageName + ":worker" takes the
        // first branch.
        if (!TextUtils.isEmpty(processName) && packageName != processName) {
            // Secondary process: no dependency setup
            Logger.logInfo()
            SdkInitializer.initialize(this)
        } else {
            Logger.logInfo()
            SdkInitializer.initialize(this)
            if (!initialized) {
                initialized = true

                val component = componentManager.generatedComponent() as AppComponent
                val startupInitializer = StartupInitializer(
                    component.applicationScope,
                    component.ioDispatcher,
                    component.analytics,
                    component.remoteConfigInitializeListener,
                    component.remoteConfigProvider,
                    component.userInfoAnalyticsManager
                )
                // Both casts require the objects to implement StartupTask; otherwise a
                // ClassCastException ends onCreate.
                val userInfoTask = component.userInfoAnalyticsManager as StartupTask
                val startupTask = component.onboarding.onboardingManager as StartupTask

                Log.d("OpenCV/StaticHelper", "First attempt to load libs")
                Log.d("OpenCV/StaticHelper", "Trying to load library opencv_java4")
                // A failed OpenCV load is caught and only logged, so startup continues. The text
                // from Core.b() is split on the line separator and logged line by line only after
                // a successful load.
                val openCvLoaded = try {
                    System.loadLibrary("opencv_java4")
                    Log.d("OpenCV/StaticHelper", "Library opencv_java4 loaded")
                    true
                } catch (e: UnsatisfiedLinkError) {
                    Log.d("OpenCV/StaticHelper", "Cannot load library \"opencv_java4\"")
                    e.printStackTrace()
                    Log.d("OpenCV/StaticHelper", "First attempt to load libs fails")
                    false
                }
                if (openCvLoaded) {
                    Log.d("OpenCV/StaticHelper", "First attempt to load libs is OK")
                    val lineSeparator = System.getProperty("line.separator")
                    for (line in Pattern.compile(lineSeparator).split(Core.b())) {
                        Log.i("OpenCV/StaticHelper", line)
                    }
                }

                // Billing: the store's listeners, purchase updates to the handler, owned purchases on each ready state.
                component.startBilling()

                val initializers = listOf<StartupTask>(startupInitializer, userInfoTask, startupTask)

                // The app is always drawn in its dark theme
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

                for (initializer in initializers) {
                    Logger.logInfo(Objects.toString(initializer))
                }

                // These assignments give the lateinit fields their values.
                // registerActivityLifecycleCallbacks below reads activityTrackerProvider, so it
                // has to come after this block.
                this.activityTrackerProvider = ActivityTrackerProvider(component.activityLifecycleCallbacks)
                this.mainRepositoryWorker = component.mainRepositoryWorkerFactory
                this.faceDetectionWorkerFactory = component.faceDetectionWorkerFactory
                this.workerFactory = component.purchaseRtdnWorkerFactory
                this.notificationChannelManager = ContextHolder(component.appContext)
                // Images the screens load by URL go through the app's client, whose last interceptor
                // points the code's CDN host at the back-end stand-in.
                coil.Coil.setImageLoader { coil.ImageLoader.Builder(this).okHttpClient { component.okHttpClient }.build() }
            }

            this.registerActivityLifecycleCallbacks(activityTrackerProvider)

            val notificationChannelManager = this.notificationChannelManager
            // Notification channels need API 26. Creating a channel with an id that already exists
            // does not add a second channel, so repeating this on every launch leaves one
            // "transformations" channel.
            val transformationsChannelId = "transformations"
            val context = notificationChannelManager.context

            val channelName = context.getString(R.string.notification_channel_transformations_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(transformationsChannelId, channelName, importance)
            val description = context.getString(R.string.notification_channel_transformations_description)
            channel.description = description

            val notificationManager = context.getSystemService(NotificationManager::class.java)

            notificationManager!!.createNotificationChannel(channel)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Passes the low-memory callback on to the app's Glide instance.
        Glide.get(this).onLowMemory()
    }
}
