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
import androidx.lifecycle.n0_2
import androidx.lifecycle.w_2
import app.camera.BackgroundContextTask
import ba0.Sharer
import com.bumptech.glide.Glide
import ct.AppContextInitializer
import cu.BillingPurchaseFlow
import app.facedetection.WorkerFactory
import typeface.AppContextModule
import analytics2.AnalyticsProvider
import app.makeup.NoOpStartupTask
import app.zenrono.LifecycleTrackerHolder
import app.startup2.StartupInitializer
import app.lifecycle.ActivityTrackerProvider
import gv.AppComponentSupplier
import hn.LazyFactory
import hn.LazyValue
import ht.UserInfoAnalyticsManager
import ia.MultiDexInstaller
import app.workdb.ProvisionChecks
import app.face.mnn.MnnFaceDetector
import j.NightModeState
import app.dispatch9.AppLazyInitializer
import java.io.File
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.regex.Pattern
import app.di.AppModule
import kv.StartupTask
import ls.BuildSettings
import m30.InstallReferrerManager
import md.EvmeZaRepository
import premium2.PremiumHandler
import app.runtime.ContextHolder
import om.AppComponentManager
import oq.AdCache
import oq.CoroutineLauncher
import oq.TaskScope
import org.opencv.core.Core
import pv.RemoteConfigInitializeListener
import qm.ComponentManager
import r7.StartupHelper
import app.photo.coroutines.EvmeZaSyncTask
import app.launch.FirstLaunchManager
import tap.photo.boost.restoration.R
import th.Lists
import wt.BillingClientStateHolder
import app.avatars.jobs.DispatcherProvider
import app.ui.helpers2.SdkInitializer

/**
 * Process-wide entry point; the dependency component is built lazily by componentManager on first
 * request.
 */
class ZenroNoApp : Application(), AppConfigurationProvider, w_2, ComponentManager {
    companion object {
        @JvmField
        val stableVersion = 0
    }

    val componentManager = AppComponentManager(AppComponentSupplier(this))
    val deferredValue: LazyValue = LazyFactory.create(AppLazyInitializer(this, 5))

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Dex installation must finish here, before any class from a secondary dex is loaded. It is
     * skipped on VMs with native multidex support and on test contexts.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        Log.i("MultiDex", "Installing application")
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // On test contexts getApplicationInfo can throw; that case is treated like a missing
            // ApplicationInfo and skipped, not rethrown.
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
            // Any other failure aborts startup. Only the message of the cause goes into the new
            // exception; the full stack trace is in the log line.
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    var initialized = false
    lateinit var startupHelper: StartupHelper
    lateinit var activityTrackerProvider: ActivityTrackerProvider
    lateinit var dispatcherProvider: DispatcherProvider
    lateinit var remoteConfig: WorkerFactory
    lateinit var notificationChannelManager: ContextHolder
    lateinit var appBuildConfig: BuildSettings

    override fun onCreate() {
        super.onCreate()

        // This can come back empty, so two fallbacks follow; each runs only while the name is
        // still empty.
        var processName: String? = Application.getProcessName()

        // Fallback: ask the ActivityThread behind the loaded APK for the process name
        if (TextUtils.isEmpty(processName)) {
            val appContext = applicationContext
            if (appContext is Application) {
                // Reflection into framework internals; any failure is logged and leaves the name
                // null for the next fallback.
                processName = try {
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
            // runningAppProcesses may be null, and if no entry matches this pid the name stays
            // null.
            var currentProcessName: String? = null
            val myPid = Process.myPid()
            val systemService = getSystemService("activity")
            if (systemService is ActivityManager) {
                val manager = systemService
                val runningAppProcesses = manager.runningAppProcesses
                if (runningAppProcesses != null) {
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

        // An empty name after all lookups falls through to the main-process branch, so full
        // initialization runs whenever the name is unknown.
        if (!TextUtils.isEmpty(processName) && packageName != processName) {
            // Secondary process: no dependency setup
            Logger.logInfo()
            SdkInitializer.initialize(this)
        } else {
            Logger.logInfo()
            SdkInitializer.initialize(this)
            // The lateinit fields are assigned only inside this guarded block, which must run
            // before activityTrackerProvider and notificationChannelManager are read below.
            if (!initialized) {
                initialized = true

                val component = componentManager.generatedComponent() as AppModule
                val analyticsProvider = component.analyticsProviderProvider.get() as AnalyticsProvider
                val contextModule: AppContextModule = component.contextModule
                val analyticsContextInitializer = AppContextInitializer(analyticsProvider, contextModule.context)
                val startupInitializer = StartupInitializer(
                    component.applicationScopeProvider.get() as TaskScope,
                    Sharer.ioDispatcher(),
                    component.analyticsProviderProvider.get() as AnalyticsProvider,
                    component.remoteConfigInitializeListenerProvider.get() as RemoteConfigInitializeListener,
                    component.firebaseMessagingHelper(),
                    component.userInfoAnalyticsManagerProvider.get() as UserInfoAnalyticsManager
                )
                val userInfoTask = component.userInfoAnalyticsManagerProvider.get() as StartupTask
                val startupTask = component.startupTaskProvider.get() as StartupTask

                val openCvInitializer = NoOpStartupTask()
                Log.d("OpenCV/StaticHelper", "First attempt to load libs")
                Log.d("OpenCV/StaticHelper", "Trying to load library opencv_java4")
                // A missing native library is caught and startup continues; version details are
                // logged only after a successful load, one log line per line of the Core.b() text.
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

                val backgroundContext = contextModule.context
                val backgroundScope = component.applicationScopeProvider.get() as TaskScope
                val ioDispatcher = Sharer.ioDispatcher()
                val backgroundInitializer = NoOpStartupTask()
                // Runs on the IO dispatcher so the main thread is not held during onCreate.
                CoroutineLauncher.launch(backgroundScope, ioDispatcher, null, BackgroundContextTask(3, backgroundContext, null), 2)

                val lateStartupTask = component.lateStartupTaskProvider.get() as StartupTask
                val purchaseScope = component.applicationScopeProvider.get() as TaskScope
                val premiumHandler = component.premiumHandlerProvider.get() as PremiumHandler
                val evmeZaRepository: EvmeZaRepository = component.evmeZaRepository()
                val installReferrerManager = component.installReferrerManagerProvider.get() as InstallReferrerManager
                val firstLaunchManager = component.firstLaunchManagerProvider.get() as FirstLaunchManager
                val evmeZaInitializer = NoOpStartupTask()
                // Web purchase sync is launched on every main-process start; the install-referrer
                // sync only on the first launch.
                CoroutineLauncher.launch(purchaseScope, null, null, EvmeZaSyncTask(premiumHandler, evmeZaRepository, null, 20), 3)
                if (firstLaunchManager.isFirstLaunch) {
                    CoroutineLauncher.launch(purchaseScope, null, null, EvmeZaSyncTask(installReferrerManager, evmeZaRepository, null, 21), 3)
                }

                val billingScope = component.applicationScopeProvider.get() as TaskScope
                val defaultDispatcher = AdCache.defaultDispatcher
                ProvisionChecks.requireNonNull(defaultDispatcher)
                val billingAnalyticsProvider = component.analyticsProviderProvider.get() as AnalyticsProvider
                val billingClientStateHolder = component.billingClientStateHolderProvider.get() as BillingClientStateHolder
                val billingPurchaseFlow = component.billingPurchaseFlowProvider.get() as BillingPurchaseFlow
                val billingInitializer = NoOpStartupTask()
                CoroutineLauncher.launch(
                    billingScope,
                    defaultDispatcher,
                    null,
                    n0_2(billingClientStateHolder, billingPurchaseFlow, billingAnalyticsProvider, null, 22),
                    2
                )

                val appContext = contextModule.context
                component.appBuildInfo()
                val contextInitializer = AppContextInitializer(appContext)
                val remoteConfigTask = component.remoteConfigInitializeListenerProvider.get() as StartupTask
                val configStartupTask = component.configStartupTaskProvider.get() as StartupTask
                val buildSettings = component.appBuildConfigProvider.get() as BuildSettings
                val buildSettingsInitializer = NoOpStartupTask()
                val buildConfig = component.appBuildConfigProvider.get() as BuildSettings
                val buildConfigInitializer = NoOpStartupTask()

                // The order of this list is the order in which the entries are logged below.
                val initializers = Lists.of(
                    analyticsContextInitializer,
                    startupInitializer,
                    userInfoTask,
                    startupTask,
                    openCvInitializer,
                    backgroundInitializer,
                    arrayOf<StartupTask>(
                        lateStartupTask,
                        evmeZaInitializer,
                        billingInitializer,
                        contextInitializer,
                        remoteConfigTask,
                        configStartupTask,
                        buildSettingsInitializer,
                        buildConfigInitializer
                    )
                )

                // Switch the app-wide night mode to 2 and re-apply it to live delegates
                if (NightModeState.defaultNightMode != 2) {
                    NightModeState.defaultNightMode = 2
                    synchronized(NightModeState.activeDelegatesLock) {
                        for (reference in NightModeState.activeDelegates) {
                            if ((reference as WeakReference<*>).get() != null) {
                                throw ClassCastException()
                            }
                        }
                    }
                }

                // Each entry is converted to text and followed by one log call, in list order.
                for (initializer in initializers) {
                    Objects.toString(initializer)
                    Logger.logInfo()
                }

                // These assignments satisfy the lateinit fields read after this block and by other
                // components.
                this.startupHelper = StartupHelper()
                this.activityTrackerProvider = component.activityTrackerProviderProvider.get() as ActivityTrackerProvider
                this.dispatcherProvider = component.dispatcherProviderProvider.get() as DispatcherProvider
                this.remoteConfig = component.workerFactoryProvider.get() as WorkerFactory
                val mnnFaceDetector = component.mnnFaceDetectorProvider.get() as MnnFaceDetector
                this.notificationChannelManager = component.notificationChannelManagerProvider.get() as ContextHolder
                val lifecycleTrackerHolder = component.lifecycleTrackerHolderProvider.get() as LifecycleTrackerHolder
                this.appBuildConfig = component.appBuildConfigProvider.get() as BuildSettings
            }

            // Registered on every main-process onCreate, after the guarded block has set
            // activityTrackerProvider.
            this.registerActivityLifecycleCallbacks(activityTrackerProvider)

            val notificationChannelManager = this.notificationChannelManager
            // Creating a channel that already exists keeps the user's importance setting and only
            // refreshes its name and description, so repeating this on each start is harmless.
            val transformationsChannelId = "transformations"
            val context = notificationChannelManager.context

            val channelName = context.getString(R.string.notification_channel_transformations_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(transformationsChannelId, channelName, importance)
            val description = context.getString(R.string.notification_channel_transformations_description)
            channel.description = description

            val notificationManager = context.getSystemService(NotificationManager::class.java)

            notificationManager.createNotificationChannel(channel)
        }

        appBuildConfig
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Passes the low-memory callback on to the instance returned by Glide.a.
        Glide.a(this).onLowMemory()
    }
}
