/*
 * Main activity that sets up the locale, dependency injection, the splash screen, startup work,
 * Compose content and Play Billing in-app messages. attachBaseContext first applies the resolved
 * locales to the configuration. onCreate then installs the splash hold and builds the state holder
 * from the lazily created HiltComponent. It records first-launch and session analytics only when
 * there is no saved state, launches the navigation coroutines and installs the Compose host.
 * onCreate ends by requesting in-app messages, or returns early if the billing client is not ready
 * or lacks support. onResume relaunches a startup task each time, and onDestroy clears the builder
 * extras.
 */
package tap.photo.boost.restoration

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import app.background.tasks.MultiTaskSuspendLambda
import app.billing.BillingClient
import app.billing.BillingRunnable
import app.billing.ResultReceiverCallback
import app.callback.CallbackActivity
import app.startup3.SuspendTask
import app.navigation.StartupNavigation
import component.ActivityComponent as ComponentFactory
import app.launch.FirstLaunchState
import app.lambdas.LayoutParamsHolder
import component.ViewModelComponentBuilder as TaggedHolder
import app.media.parse.CoroutineTask
import app.navigation.screens.AppScreenDependencies
import app.settings.LanguageResolver
import app.startup3.StartupLaunchLambda
import app.startup3.StartupViewModel
import app.support.ClassReferences
import app.ui.editor.ActivityViewModelLambda
import app.ui.editor.MainActivityCoroutine
import app.ui.editor.MainActivityInitializer
import app.ui.editor.NavHostContent
import args.ArgEncoder
import billingmanager.BillingClientManager
import cache.CacheStore
import camera.zoom.ClientActionCallback
import app.billing.BillingLog as zzc
import app.billing.executorService
import app.billing.inAppMessagingSupported
import app.billing.playBillingLibraryVersion
import app.billing.playBillingLibraryWrapperVersion
import app.billing.uiThreadHandler
import analytics2.track
import com.google.firebase.crashlytics.FirebaseCrashlytics
import component.HiltComponent
import component.ViewModelFactoryImpl
import composehost.ComposeHostView
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineDispatcher
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import entrypoint.EntryPointProvider
import events.EventFactory
import java.util.Collections
import java.util.Locale
import java.util.Objects
import locale.LocaleListWrapper
import locale.LocaleWrapper
import localehelper.LocaleListHelper
import photo.PhotoMultiHandler
import resolution.ResolutionProvider
import services.ServiceProvider
import splash.SplashScreenController
import splashcondition.KeepOnScreenCondition
import stateholder.ViewModelBuilder
import viewmodel.ViewModelEntryPoint
import viewmodel.ViewModelFactoryWrapper
import viewmodel.lazy.LazyViewModel
import app.navigation.ScreenRoute
import app.navigation.factory.PurchaseGraphFactory
import app.navigation.screens.PurchaseGraphConfig
import app.navigation4.NavDestinationSender
import kotlinx.coroutines.CompletableDeferred
import remoteconfig.RemoteConfigInitializeListener
import remotevalues.MinVersionCodeRemoteValueProvider
import routing.IntentHandlerRedirectionsListener
import walkthrough.ShowWalkthroughProvider

/**
 * The entryPoint required by EntryPointProvider is served from the same HiltComponent that
 * getHiltComponent creates.
 */
public class MainActivity : CallbackActivity(),
    EntryPointProvider {
    public lateinit var navigationHost: AppScreenDependencies
    public lateinit var billingClientManager: BillingClientManager
    public lateinit var consentManager: LanguageResolver

    /**
     * This is assigned only in setupStateHolder, and only when the application is an
     * EntryPointProvider; otherwise it stays null. onDestroy clears its extras but keeps the
     * reference.
     */
    @JvmField
    public var stateHolder: ViewModelBuilder? = null

    /**
     * Holds the single, shared instance of the [HiltComponent].
     *
     * The `@Volatile` annotation ensures that writes to this field are immediately
     * visible to all other threads, preventing issues where a thread might see a
     * stale, `null` value and create a duplicate component instance in a race condition.
     */
    @Volatile
    @JvmField
    public var hiltComponent: HiltComponent? = null

    /**
     * A simple lock object used as the synchronization monitor in the
     * [getHiltComponent] function to ensure initialization is atomic.
     */
    @JvmField
    public val componentLock: Any = Any()

    @JvmField
    public var componentInjected: Boolean = false

    public lateinit var appNavigator: ServiceProvider
    public lateinit var appRouter: CacheStore

    @JvmField
    public val viewModelLazy: LazyViewModel<StartupViewModel>

    /**
     * This runs during construction, before attachBaseContext, so context-dependent setup goes
     * through MainActivityInitializer instead of running inline.
     */
    init {
        // Register the listener that runs once the activity context is available
        val contextListener = MainActivityInitializer(this)
        val registry = contextRegistry
        // If the registry already holds a context, the initializer runs at once. It is added to
        // the listeners in either case.
        val availableContext = registry.context as CallbackActivity?
        if (availableContext != null) {
            contextListener.onContextAvailable(availableContext)
        }
        registry.listeners.add(contextListener)
        val factoryProducer = ActivityViewModelLambda<ViewModelProvider.Factory>(this, 0)
        // The view model is not built here. It is read through viewModelLazy when mainViewModel is
        // first accessed, which in onCreate happens after setupStateHolder.
        viewModelLazy = LazyViewModel(
            StartupViewModel::class,
            ActivityViewModelLambda(this, 1),
            factoryProducer,
            ActivityViewModelLambda(this, 2)
        )
    }

    @JvmField
    public var edgeToEdgeEnabled: Boolean = true

    // Read by StartupNavigation, ForceUpdateCheck and the NavHost; filled by MainActivityInitializer.
    @JvmField
    public var initialized: Boolean = false
    public lateinit var navigator: NavDestinationSender
    public lateinit var graphFactory: PurchaseGraphFactory
    public lateinit var startingGraphDestinationProvider: PurchaseGraphConfig
    public lateinit var showWalkthroughProvider: ShowWalkthroughProvider
    public lateinit var intentHandlerRedirectionsListener: IntentHandlerRedirectionsListener
    public lateinit var firebaseRemoteConfigInitializeListener: RemoteConfigInitializeListener
    public lateinit var nordeVexRemoteConfigInitializeListener: RemoteConfigInitializeListener
    public lateinit var minVersionCodeRemoteValueProvider: MinVersionCodeRemoteValueProvider
    public lateinit var forceUpdateDestination: ScreenRoute
    public val navigationReady: CompletableDeferred<Boolean> = CompletableDeferred()
    public var restored: Boolean = true

    /**
     * Reading entryPoint creates the HiltComponent if it does not exist yet.
     */
    override val entryPoint: Any?
        get() = getHiltComponent().component()

    /**
     * Each read builds a new wrapper around the superclass factory, the ViewModelEntryPoint
     * registry and a TaggedHolder; nothing is cached between reads.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val providerFactory = super.defaultViewModelProviderFactory
        val viewModelDependencies =
            ArgEncoder.resolve(ViewModelEntryPoint::class.java, this) as ComponentFactory
        val viewModelRegistry = viewModelDependencies.createRegistry()
        val wrapperFactory = TaggedHolder(
            27,
            viewModelDependencies.context,
            viewModelDependencies.owner
        )
        // requireNonNull throws NullPointerException if the superclass returns no default factory.
        return ViewModelFactoryWrapper(
            viewModelRegistry,
            Objects.requireNonNull(providerFactory),
            wrapperFactory
        )
    }

    /**
     * Provides access to the lazily-created Hilt dependency container.
     *
     * This function implements a thread-safe "double-checked locking" singleton
     * pattern for the [HiltComponent].
     *
     */
    public fun getHiltComponent(): HiltComponent {
        // The unlocked check avoids taking the lock once the component exists.
        if (hiltComponent == null) {
            synchronized(componentLock) {
                // The second check, made under the lock, stops a thread that waited on the lock
                // from replacing a component another thread has just created.
                if (hiltComponent == null) {
                    hiltComponent = HiltComponent(this, 0)
                }
            }
        }
        // The field is non-null here because one of the paths above assigned it, and nothing in
        // this class resets it.
        return hiltComponent!!
    }

    override fun attachBaseContext(newBase: Context) {
        // The copy lets the locale be changed without touching the incoming context's own
        // configuration object.
        val configuration = Configuration(newBase.resources.configuration)

        // Resolve locale (either saved or default system locale)
        var resolvedLocales: LocaleWrapper = com.bumptech.glide.d_2.v(newBase)
        // An empty saved locale list triggers the fallbacks. On API 33+ the locales come from
        // LOCALE_SERVICE, and a null service leaves the empty wrapper in place. Below API 33 the
        // system resources' locales are copied through their language tags.
        if (resolvedLocales.wrapper.localeList.isEmpty()) {
            resolvedLocales = LocaleWrapper.empty
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val systemService = newBase.getSystemService(Context.LOCALE_SERVICE)
                if (systemService != null) {
                    val localeList = LocaleListHelper.getLocales(systemService)
                    resolvedLocales = LocaleWrapper(LocaleListWrapper(localeList))
                }
            } else {
                resolvedLocales = LocaleWrapper.fromLanguageTags(
                    Resources.getSystem().configuration.locales.toLanguageTags()
                )
            }
        }
        // A two-locale list such as en-US and fr-FR gives "en-US,fr-FR", and forLanguageTags
        // rebuilds the same two-entry LocaleList.
        val savedLocale = resolvedLocales.wrapper.localeList.toLanguageTags()

        // Update the configuration only if the resolved locale is not blank
        if (!savedLocale.isBlank()) {
            configuration.setLocales(LocaleList.forLanguageTags(savedLocale))
        }

        // Apply the configuration to the activity context
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    public val mainViewModel: StartupViewModel
        get() = viewModelLazy.value

    /**
     * This calls super.onCreate, so it must run once per onCreate. onCreate calls it after the
     * splash setup and before the first read of mainViewModel.
     */
    public fun setupStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application is not an EntryPointProvider, this whole block is skipped and
        // stateHolder stays null.
        if (application is EntryPointProvider) {
            // The casts expect the component's delegate to be a HiltComponent whose own delegate
            // is this MainActivity; anything else throws ClassCastException.
            val retainedComponent = getHiltComponent().delegate as HiltComponent
            val parentComponent = HiltComponent.createViewModelProvider(
                retainedComponent.source,
                retainedComponent.delegate as MainActivity
            )

            val item = parentComponent.get(ClassReferences.toKotlinClass(ViewModelFactoryImpl::class.java))
            val builder = item.viewModelBuilder
            stateHolder = builder
            // Extras are filled only when unset, so existing extras survive. Because onDestroy
            // resets them to null, a recreated activity refills them with its own creation extras.
            if (builder.extras == null) {
                builder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag stays on the window for the activity's whole lifetime, since nothing here
        // clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // This coroutine is launched before super.onCreate, which only runs later inside
        // setupStateHolder.
        CoroutineLauncher.launch(lifecycleScope, null, null, MainActivityCoroutine(this, null, 0), 3)

        // On API 31+ the SplashScreenController is used, and on API 31-32 it also watches
        // hierarchy changes on the decor view. Older versions use the base PhotoMultiHandler. Both
        // get the theme call first and the keep-on-screen condition second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenController(this)
        } else {
            PhotoMultiHandler(this)
        }.run {
            applySplashTheme()
            installSplashHold(KeepOnScreenCondition(this@MainActivity, 6))
        }

        setupStateHolder(savedInstanceState)

        val viewModel = mainViewModel
        val launchIntent = intent
        val startupHandler = viewModel.startupHandler
        var locale: Locale? = null
        // Any Throwable while reading the first configured locale leaves locale null, and
        // Locale.getDefault() is used instead.
        try {
            locale = viewModel.context.resources.configuration.locales.get(0)
        } catch (e: Throwable) {
            // Falls back to the default locale below
        }
        val languageTag = (locale ?: Locale.getDefault()).toLanguageTag()
        // The Crashlytics key is set on every create, restorations included.
        FirebaseCrashlytics.getInstance().setCustomKey("language", languageTag)
        // A null bundle means a fresh start. Any recreation with saved state, configuration
        // changes included, takes the else branch and logs app_process_death_restoration instead.
        if (savedInstanceState == null) {
            val firstLaunchState = startupHandler.firstLaunchState as FirstLaunchState
            if (firstLaunchState.isFirstLaunch) {
                // This stores the version code of the first launch and clears IS_FIRST_LAUNCH.
                // apply() updates the preferences in memory and writes them to disk in the
                // background.
                val editor = firstLaunchState.preferences.edit()
                editor.putInt("FIRST_LAUNCH_VERSION_CODE", firstLaunchState.buildConfig.VERSION_CODE)
                editor.putBoolean("IS_FIRST_LAUNCH", false)
                editor.apply()
            }
            val resolutionProvider = startupHandler.resolutionProvider as ResolutionProvider
            // The resolution task runs on the provider's own scope and dispatcher, not on the
            // activity lifecycle, so it is not cancelled when the activity is destroyed.
            CoroutineLauncher.launch(
                resolutionProvider.scope as CoroutineScope,
                resolutionProvider.dispatcher as CoroutineDispatcher,
                null,
                CoroutineTask(23, resolutionProvider, null),
                2
            )
            val analytics = startupHandler.analytics as Analytics
            analytics.logEvent("session_start")
            if (firstLaunchState.isFirstLaunch) {
                analytics.logEvent("app_first_open")
            }
            // The launch intent is handed to the startup task only on fresh starts, so a recreated
            // activity does not handle its intent again here.
            CoroutineLauncher.launch(
                startupHandler.scope as CoroutineScope,
                startupHandler.dispatcher as CoroutineDispatcher,
                null,
                MultiTaskSuspendLambda(startupHandler, launchIntent, null, 21),
                2
            )
        } else {
            (startupHandler.analytics as Analytics).track(EventFactory.create("app_process_death_restoration"))
        }
        // Navigation setup runs on every create and receives savedInstanceState whether or not it
        // is null.
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            SuspendTask { StartupNavigation(this, savedInstanceState)() },
            3
        )
        // This second MainActivityCoroutine is launched after the navigation task, on the same
        // lifecycle scope.
        CoroutineLauncher.launch(lifecycleScope, null, null, MainActivityCoroutine(this, null, 2), 3)

        // Reuse an existing compose host view or install a new one as the content view
        val composeContent: @Composable () -> Unit = { NavHostContent(this, 1).Wrapped() }
        // getChildAt(0) returns null when the content view has no children, and as? yields null
        // for any other view type, so a new host is created in both cases.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
            .getChildAt(0) as? ComposeHostView
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(composeContent)
        } else {
            val composeView = ComposeHostView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(composeContent)
            val decorView = window.decorView
            // The owners are attached only when absent, so owners set earlier on the decor view
            // are kept. Compose content needs a lifecycle owner on the view tree.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            // The third owner uses the same only-if-absent rule.
            if (com.bumptech.glide.c_2.w(decorView) == null) {
                com.bumptech.glide.c_2.F(decorView, this)
            }
            setContentView(composeView, LayoutParamsHolder.defaultLayoutParams)
        }

        // The in-app message request below runs on every create. Each failed precondition logs and
        // returns, which ends onCreate because nothing follows the request.
        val billingClient = billingClientManager.billingClient()
        // The one-element set {2} becomes an unmodifiable list, which is later copied into an
        // ArrayList for the bundle.
        val categoryIds = hashSetOf(2)
            .let { Collections.unmodifiableList(ArrayList(it)) }
        val showInAppMessagesResultListener = ClientActionCallback(billingClientManager, 9)

        if (!billingClient.isReady()) {
            zzc.zzo("BillingClient", "Service disconnected.")
            return
        }

        if (!billingClient.inAppMessagingSupported) {
            zzc.zzo(
                "BillingClient",
                "Current client doesn't support showing in-app messages."
            )
            return
        }

        // The window token and the content view's visible bounds, in global coordinates, go into
        // the request bundle under the KEY_ entries.
        val contentView = findViewById<View>(android.R.id.content)!!
        val windowToken = contentView.windowToken
        val rect = Rect()
        contentView.getGlobalVisibleRect(rect)
        val extraParams = Bundle()
        extraParams.putBinder("KEY_WINDOW_TOKEN", windowToken)
        extraParams.putInt("KEY_DIMEN_LEFT", rect.left)
        extraParams.putInt("KEY_DIMEN_TOP", rect.top)
        extraParams.putInt("KEY_DIMEN_RIGHT", rect.right)
        extraParams.putInt("KEY_DIMEN_BOTTOM", rect.bottom)
        extraParams.putString(
            "playBillingLibraryVersion",
            billingClient.playBillingLibraryVersion
        )
        // The wrapper version is added only when the client reports one; otherwise the key is
        // absent from the bundle.
        val playBillingLibraryWrapperVersion = billingClient.playBillingLibraryWrapperVersion
        playBillingLibraryWrapperVersion?.let {
            extraParams.putString(
                "playBillingLibraryWrapperVersion",
                it
            )
        }
        extraParams.putIntegerArrayList(
            "KEY_CATEGORY_IDS",
            ArrayList<Int?>(categoryIds)
        )

        // The same UI-thread handler is passed to the result receiver and to executeAsync.
        val callback = billingClient.uiThreadHandler
        val resultReceiver =
            ResultReceiverCallback(
                billingClient,
                callback,
                showInAppMessagesResultListener
            )

        // The runnable is handed to the client's executor, and onCreate returns without waiting
        // for the result.
        BillingClient.executeAsync(
            BillingRunnable(billingClient, extraParams, this, resultReceiver),
            5000L, null,
            callback,
            billingClient.executorService()
        )
    }

    override fun onResume() {
        super.onResume()
        val viewModel = mainViewModel
        // This is launched on every resume, so the task runs again each time the activity returns
        // to the foreground. viewModelScope outlives the activity across configuration changes.
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, StartupLaunchLambda(viewModel, null, 7), 3)
    }

    public companion object {
        public const val DEFAULT_CODE: Int = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The builder itself is kept but its extras are dropped. setupStateHolder sets them again
        // on the next create because they are then null.
        stateHolder?.extras = null
    }
}
