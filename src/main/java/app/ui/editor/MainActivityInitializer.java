/*
 * A context-available listener bound to one MainActivity; the activity's initialized flag makes
 * any later callback return at once, so the fields are filled a single time. The three navigator
 * fields each take a separate getNavigator call, and both remote config listener fields take
 * getRemoteConfigInitializeListener.
 */
package app.ui.editor;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.di.AppComponent;
import app.navigation.ScreenRoute;
import app.settings.LanguageResolver;
import component.ActivityComponent;
import remotevalues.MinVersionCodeRemoteValueProvider;

import tap.photo.boost.restoration.MainActivity;

/**
 * Fills the activity's dependency fields from its component once its context is available.
 */
public final class MainActivityInitializer implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInitializer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity activity = this.activity;
        // The flag is set before any assignment, so a later call returns even if this one throws
        // partway through.
        if (activity.initialized) return;
        activity.initialized = true;
        AppComponent container = ((ActivityComponent) activity.getEntryPoint()).context;
        activity.appNavigator = container.getNavigator();
        activity.appRouter = container.getNavigator();
        activity.navigator = container.getNavigator();
        activity.startingGraphDestinationProvider = container.getStartingGraphDestinationProvider();
        // Reads from the provider assigned on the line above, so this line must stay after it.
        activity.graphFactory = activity.startingGraphDestinationProvider.getGraphFactory();
        activity.showWalkthroughProvider = container.getShowWalkthroughProvider();
        activity.intentHandlerRedirectionsListener = container.getIntentHandlerRedirectionsListener();
        activity.firebaseRemoteConfigInitializeListener = container.getRemoteConfigInitializeListener();
        activity.nordeVexRemoteConfigInitializeListener = container.getRemoteConfigInitializeListener();
        // Built here from the Firebase remote config with argument 1 instead of being taken from
        // the component.
        activity.minVersionCodeRemoteValueProvider =
                new MinVersionCodeRemoteValueProvider(container.getFirebaseRemoteConfig(), 1);
        // The startup forced-update checks navigate here when the build is below the remote
        // minimum version code.
        activity.forceUpdateDestination = new ScreenRoute("ForceUpdateDestination");
        activity.billingClientManager = container.getBillingClientManager();
        // consentManager holds a new LanguageResolver built from the app context.
        activity.consentManager = new LanguageResolver(container.getAppContext());
    }
}
