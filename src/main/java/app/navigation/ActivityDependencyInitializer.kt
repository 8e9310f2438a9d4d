/*
 * Fills the fields of `MainActivity` in one pass. Most values come from providers on the singleton
 * component; the starting-destination provider comes from the activity-retained component. The
 * rest are built here from those providers: destination descriptors, remote value providers, a
 * walkthrough provider and a storage trimmer. The other tasks in this package read these fields
 * from the activity, so they depend on this having run first.
 */
package app.navigation

import adapters.FactoryAdapter
import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import dagger.internal.DoubleCheck
import app.navigation.destinations.DestinationDescriptor
import di.ActivityComponentImpl
import dispatchers.DispatchersModule
import app.navigation.destination.EnhancedDestination
import redirection.RedirectionResolver
import remotevalues.MinVersionCodeRemoteValueProvider
import remotevalues.MixPanelRemoteValueProvider
import routing.IntentHandlerRedirectionsListener
import storage.StorageTrimmer
import tap.photo.boost.restoration.MainActivity
import walkthrough.ShowWalkthroughProvider

/**
 * Injects the dependencies of [MainActivity] from its generated component
 * the first time a context becomes available. Later calls do nothing.
 */
class ActivityDependencyInitializer(
    private val activity: MainActivity
) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        // The flag is set before any injection starts, so a repeated callback returns at once and
        // never assigns the fields twice.
        if (activity.injected) return
        activity.injected = true

        // Both casts must succeed, or a ClassCastException is thrown before any field is set.
        val deps = (activity.generatedComponent() as MainActivityGeneratedInjector) as ActivityComponentImpl
        // Almost every dependency below is pulled from this singleton-scope holder.
        val holder = deps.singletonComponent

        activity.navigator = holder.navigatorProvider.get()
        activity.appConfig = holder.appConfigProvider.get()
        activity.graphFactory = holder.graphFactoryProvider.get()
        // Unlike the other fields, this one is resolved from the activity-retained component.
        activity.startingGraphDestinationProvider =
            deps.activityRetainedComponent.startingGraphDestinationProvider.get()

        // The listener gets its own `ShowWalkthroughProvider`, separate from the instance assigned
        // to the activity further down. Both are built from the same factory and walkthrough
        // storage.
        activity.intentHandlerRedirectionsListener = IntentHandlerRedirectionsListener(
            holder.applicationScopeProvider.get(),
            holder.navigatorProvider.get(),
            DestinationDescriptor(2),
            EnhancedDestination(19),
            EnhancedDestination(3),
            RedirectionResolver(),
            holder.trackerProvider.get(),
            holder.consentManagerProvider.get(),
            ShowWalkthroughProvider(
                DispatchersModule.provideDispatcher(),
                FactoryAdapter(holder.factoryProvider.get(), 0),
                holder.walkthroughStorage()
            ),
            holder.redirectionHandlers()
        )

        activity.adsManager = holder.adsManagerProvider.get()

        activity.billingPurchaseProcessor = holder.billingPurchaseProcessorProvider.get()

        activity.firebaseRemoteConfigInitializeListener = holder.firebaseRemoteConfigInitializeListenerProvider.get()

        activity.nordeVexRemoteConfigInitializeListener = holder.nordeVexRemoteConfigInitializeListenerProvider.get()

        // `ForceUpdateCheck` and `StartupNavigation` both navigate to this descriptor's route.
        activity.forceUpdateDestination = DestinationDescriptor(11)

        activity.notificationHelper = DestinationDescriptor(5)

        // Wraps the Firebase remote config. The startup tasks read "android_min_version_code"
        // through it.
        activity.minVersionCodeRemoteValueProvider =
            MinVersionCodeRemoteValueProvider(holder.firebaseRemoteConfigProvider.get(), 1)

        // The default preferences are resolved here even though nothing keeps them.
        holder.defaultPreferencesProvider.get()
        activity.consentManager = holder.consentManagerProvider.get()
        holder.defaultPreferencesProvider.get()

        activity.showWalkthroughProvider = ShowWalkthroughProvider(
            DispatchersModule.provideDispatcher(),
            FactoryAdapter(holder.factoryProvider.get(), 0),
            holder.walkthroughStorage()
        )

        activity.installReferrerManager = holder.installReferrerManagerProvider.get()

        activity.reviewHelper = holder.reviewHelperProvider.get()

        activity.mixPanelRemoteValueProvider =
            MixPanelRemoteValueProvider(holder.firebaseRemoteConfigProvider.get(), 1)

        // `DoubleCheck.lazy` defers resolving temporary storage until the trimmer first asks for
        // it, and then keeps that one instance.
        activity.trimTemporaryStorageProvider = StorageTrimmer(
            DoubleCheck.lazy(holder.temporaryStorageProvider),
            DispatchersModule.provideDispatcher(),
            holder.applicationScopeProvider.get()
        )
    }
}
