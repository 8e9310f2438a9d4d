package app.ui.editor;

import analytics2.Analytics;
import app.billing.BillingClientManager;
import app.di.AppModule;
import app.di.ComponentFactory;
import app.di.SettingsDataSource;
import app.errors.ErrorMessageSink;
import app.settings.LanguageResolver;
import app.navigation.ServiceProvider;
import app.navigation.destination.DestinationConfig;
import app.destinations.AppDestination;
import app.navigation.purchase.PurchaseRoute;
import app.navigation.screens.AppScreenDependencies;
import app.navigation.DestinationSpec;
import app.navigation3.NavigationChannel;
import app.settings.BillingChecker;
import app.sharing.Sharer;
import app.storage.PrefsWrapper;

import tap.photo.boost.restoration.MainActivity;

/**
 * Fills the activity's dependency fields from the DI module when a is called.
 */
public final class MainActivityInitializer implements f.b_2 {
    public final MainActivity activity;

    public MainActivityInitializer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.n_2 owner) {
        MainActivity activity = this.activity;
        // Runs at most once per activity instance. Later calls return without fetching
        // dependencies again.
        if (activity.initialized) return;
        activity.initialized = true;
        // The entry point must be castable to ActivityEntryPoint and then to ComponentFactory;
        // otherwise this throws ClassCastException.
        AppModule container = ((ComponentFactory) (ActivityEntryPoint) activity.getEntryPoint()).module;
        activity.appNavigator = (ServiceProvider) container.appNavigatorProvider.get();
        activity.appRouter = (NavigationChannel) container.navigatorChannel.get();
        // The arguments must follow the AppScreenDependencies constructor order. The destination
        // objects are built fresh on each run, and the others come from the module.
        AppScreenDependencies screenDeps = new AppScreenDependencies(
                (oq.z_2) container.applicationScope.get(),
                (NavigationChannel) container.navigatorChannel.get(),
                new DestinationSpec(1),
                new DestinationConfig(4),
                new AppDestination(0),
                new PurchaseRoute(),
                new AppDestination(0xd),
                new AppDestination(0xf),
                new AppDestination(0x16),
                (ErrorMessageSink) container.toaster.get(),
                (Analytics) container.analyticsTracker.get(),
                new BillingChecker(
                        Sharer.create(),
                        new PrefsWrapper((SettingsDataSource) container.prefsSettingsFactory.get(), 0),
                        container.createSettingsPreferences()),
                container.createPurchaseRepository());
        activity.navigationHost = screenDeps;
        activity.billingClientManager = (BillingClientManager) container.billingClientManager.get();
        activity.consentManager = (LanguageResolver) container.languageResolver.get();
    }
}
