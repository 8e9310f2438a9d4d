/*
 * Builds the Hilt component for a service by hand and injects a TransformationForegroundService
 * with fields assembled from it. generatedComponent creates the ServiceComponentManager lazily
 * under double-checked locking. onCreate injects once, before calling super. injectIfNeeded casts
 * this instance to TransformationForegroundService and the component to the injector and
 * LazyHolder types, so a subclass of another type fails there. Most collaborators are constructed
 * right here rather than fetched from the graph.
 */
package transformation

import android.app.Service
import config.RemoteConfigKeys
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DoubleCheck
import dependencies.TransformationDependencies
import app.background.tasks.FaceDetectionConfig
import app.di.LazyHolder
import dispatch.Sharer
import durationprefs.PreferenceStore
import filesaver.PermanentFileSaver
import app.util.dispatch.TypedHolder
import app.imaging.ImageCompressor
import media.TaggedHolder
import app.util3.MiscHelpers
import network.NetworkTypeProvider
import app.gradient.ColorStopParser
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

abstract class InjectableTransformationService : Service(), GeneratedComponentManager<Any> {
    /**
     * Guards against injecting twice if onCreate runs again on the same instance.
     */
    private var injected = false

    /**
     * Volatile is needed for the double-checked lock, so another thread sees the manager only
     * after it is fully constructed.
     */
    @Volatile
    private var componentHolder: ServiceComponentManager? = null
    private val lock = Any()

    final override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = ServiceComponentManager(this)
                }
            }
        }
        // Non-null here, because this thread either saw it set or set it inside the lock.
        return componentHolder!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            // Injection runs before super.onCreate, so the fields are set by the time a subclass's
            // onCreate continues after its super call.
            injectIfNeeded(this)
        }
        super.onCreate()
    }

    private fun injectIfNeeded(service: Service) {
        val injector = (generatedComponent() as TransformationForegroundServiceInjector)
        val service = (service as TransformationForegroundService)
        val component = (injector as LazyHolder)

        service.ioDispatcher = Sharer.provideIoDispatcher()
        val transformationService = component.transformationServiceProvider.get()
        val baseUrlProvider = RemoteConfigKeys()
        val singletonComponent = component.singletonComponent
        val contextModule = singletonComponent.applicationContextModule
        val preferences = singletonComponent.sharedPreferencesProvider.get()
        val durationPreferences = PreferenceStore(
            preferences,
            0,
        )
        val preparerDispatcher = Sharer.provideIoDispatcher()
        // DoubleCheck.lazy defers creating the dependency until the first get and then reuses the
        // same instance.
        val lazyPreparerDependency = DoubleCheck.lazy(singletonComponent.mediaPreparerDependencyProvider)
        val context = contextModule.provideContext()
        val preparerNetworkTypeProvider = NetworkTypeProvider(context, 1)
        val remoteConfig = singletonComponent.remoteConfig.get()
        val moshi = singletonComponent.moshi.get()
        val remoteConfigHolder = TypedHolder(
            remoteConfig,
            moshi,
        )
        // Each consumer gets its own provideIoDispatcher call rather than one shared value.
        val detectionDispatcher = Sharer.provideIoDispatcher()
        val mediaSource = singletonComponent.mediaSourceProvider.get()
        val mediaSourceDispatcher = Sharer.provideIoDispatcher()
        val mediaHolder = TaggedHolder(
            mediaSource,
            mediaSourceDispatcher,
        )
        val detectionConfig = FaceDetectionConfig(
            detectionDispatcher,
            mediaHolder,
        )
        val mediaPreparer = ImageCompressor(
            preparerDispatcher,
            lazyPreparerDependency,
            context,
            preparerNetworkTypeProvider,
            remoteConfigHolder,
            detectionConfig,
        )
        // A second NetworkTypeProvider is built for the dependencies, separate from the one the
        // media preparer uses.
        val context1 = contextModule.provideContext()
        val networkTypeProvider = NetworkTypeProvider(context1, 1)
        val requestIdProvider = MiscHelpers()
        val userIdProvider = singletonComponent.analytics.get()
        val remoteConfig2 = singletonComponent.remoteConfig.get()
        val maxAutoRetryProvider = ColorStopParser()
        val maxAutoRetryCount = remoteConfig2.getLong("android_max_auto_retry_count")
        // The remote values 0 and -1 fall back to 3, so 5 gives 5 and 0 gives 3. Other negatives
        // such as -2 pass through unchanged, and toInt truncates values beyond Int range.
        maxAutoRetryProvider.index = if (maxAutoRetryCount != 0L && maxAutoRetryCount != -1L) maxAutoRetryCount.toInt() else 3
        val boostRepository = singletonComponent.createBoostRepository()
        val boostBalanceUpdateScheduler = singletonComponent.boostBalanceUpdateSchedulerProvider.get()
        val savedContentRepository = singletonComponent.createSavedContentStore()
        val fileSaverDispatcher = Sharer.provideIoDispatcher()
        val persistentStorage = DoubleCheck.lazy(singletonComponent.persistentStorageFactory)
        val fileSaverDependency = singletonComponent.fileSaverDependencyProvider.get()
        val fileSaverParser = ColorStopParser(
            fileSaverDependency,
        )
        val permanentFileSaver = PermanentFileSaver(
            context,
            fileSaverDispatcher,
            persistentStorage,
            fileSaverParser,
        )
        // The dependencies object is filled by property assignment after construction, so every
        // field must be assigned before the service reads it.
        val dependencies = TransformationDependencies(0)
        dependencies.transformationService = transformationService
        dependencies.transformationServiceBaseUrlProvider = baseUrlProvider
        dependencies.transformationDurationPreferences = durationPreferences
        dependencies.transformationMediaPreparer = mediaPreparer
        dependencies.networkTypeProvider = networkTypeProvider
        dependencies.requestIdProvider = requestIdProvider
        dependencies.userIdProvider = userIdProvider
        dependencies.maxAutoRetryRemoteValueProvider = maxAutoRetryProvider
        dependencies.boostRepository = boostRepository
        dependencies.boostBalanceUpdateScheduler = boostBalanceUpdateScheduler
        dependencies.savedContentRepository = savedContentRepository
        dependencies.permanentTransformationFileSaver = permanentFileSaver

        // These four service fields are set last, after the dependencies object is complete.
        service.transformationDependencies = dependencies
        service.imageTransformationManager = singletonComponent.imageTransformationManagerProvider.get()
        service.videoTransformationManager = singletonComponent.videoTransformationManagerProvider.get()
        service.durationStore = singletonComponent.durationStoreProvider.get()
    }
}
