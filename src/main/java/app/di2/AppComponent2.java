/*
 * Holds forty-nine SwitchingProviders, one for each index from 0 to 48, all tied to the shared
 * AppComponent and to this instance; nineteen of them are wrapped before being stored. The create
 * methods then assemble repositories, configs and preference wrappers, either from this
 * component's providers or straight from the AppComponent's providers, and build a new object on
 * every call. The SavedStateHandle is kept as owner, while the ScopedComponent argument is not
 * stored.
 */
package app.di2;

import screens.ScreenshotBlockConfig;

import avatars.AvatarStore;

import remote.RemoteConfigClient;

import app.analytics4.UxCamInitializer;
import app.callback.CallbackAdapter;
import app.flags.PremiumStatus;
import app.remoteconfig2.RemoteConfigHolder;
import app.render.FreeLimitPrefs;
import app.util.ObjectHolder;
import app.viewmodel.ViewModelFactoryComponent;

import repository.AiAvatarsRepository;

import remotevalues.RemoteValueProvider;

import components.ComponentMarker;

import providers.AdManagerProvider;
import com.google.firebase.inject.Provider;
import providers.ProviderFactory;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import tap.photo.boost.restoration.features.ai_avatars.data.service.TalneRixService;

public final class AppComponent2 implements ViewModelFactoryComponent, ComponentMarker {
    /**
     * The create methods read providers straight from this shared component, and every
     * SwitchingProvider built here also receives it.
     */
    public final AppComponent singletonComponent;
    public final SavedStateHandle owner;

    /**
     * preferences, avatarStore and talneRixService hold wrapped providers for indexes 3, 2 and 1.
     */
    public final Provider preferences;
    public final Provider avatarStore;
    public final Provider talneRixService;

    /**
     * Raw providers are typed SwitchingProvider and wrapped ones Provider; each field's number is
     * the index it was built with, and every index from 0 to 48 appears in exactly one field.
     */
    public final SwitchingProvider switchingProvider0;
    public final Provider provider5;
    public final SwitchingProvider switchingProvider4;
    public final Provider provider7;
    public final SwitchingProvider switchingProvider6;
    public final Provider provider9;
    public final SwitchingProvider switchingProvider8;
    public final SwitchingProvider switchingProvider10;
    public final SwitchingProvider switchingProvider11;
    public final Provider provider13;
    public final SwitchingProvider switchingProvider12;
    public final SwitchingProvider switchingProvider14;
    public final Provider provider16;
    public final SwitchingProvider switchingProvider15;
    public final Provider provider18;
    public final SwitchingProvider switchingProvider17;
    public final Provider provider20;
    public final SwitchingProvider switchingProvider19;
    public final SwitchingProvider switchingProvider21;
    public final Provider provider23;
    public final SwitchingProvider switchingProvider22;
    public final Provider provider25;
    public final SwitchingProvider switchingProvider24;
    public final Provider provider27;
    public final SwitchingProvider switchingProvider26;
    public final SwitchingProvider switchingProvider28;
    public final Provider provider30;
    public final SwitchingProvider switchingProvider29;
    public final SwitchingProvider switchingProvider31;
    public final Provider provider33;
    public final SwitchingProvider switchingProvider32;
    public final SwitchingProvider switchingProvider34;
    public final Provider provider36;
    public final SwitchingProvider switchingProvider35;
    public final SwitchingProvider switchingProvider37;
    public final SwitchingProvider switchingProvider38;
    public final Provider provider40;
    public final SwitchingProvider switchingProvider39;
    public final SwitchingProvider switchingProvider41;
    public final Provider provider43;
    public final SwitchingProvider switchingProvider42;
    public final Provider provider45;
    public final SwitchingProvider switchingProvider44;
    public final SwitchingProvider switchingProvider46;
    public final SwitchingProvider switchingProvider47;
    public final SwitchingProvider switchingProvider48;

    /**
     * Each SwitchingProvider receives this component before the constructor has finished; no
     * provider's value is requested here, and fields assigned further down are still null while
     * the earlier lines run.
     */
    public AppComponent2(AppComponent singletonComponent, ScopedComponent scopedComponent, SavedStateHandle owner) {
        this.singletonComponent = singletonComponent;
        this.owner = owner;
        // Indexes 1 and 2 are wrapped with ProviderFactory.provide, while index 3 and every later
        // wrapped index use AdManagerProvider.provider; every SwitchingProvider here takes 1 as
        // its last argument, where ScopedComponent passes 0.
        this.talneRixService = ProviderFactory.provide(new SwitchingProvider(singletonComponent, this, 1, 1));
        this.avatarStore = ProviderFactory.provide(new SwitchingProvider(singletonComponent, this, 2, 1));
        this.preferences = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 3, 1));
        this.switchingProvider0 = new SwitchingProvider(singletonComponent, this, 0, 1);
        // From index 5 on, each wrapped provider is assigned just before the raw provider one
        // index below it, for example provider16 before switchingProvider15; the order has no
        // effect because no line reads another field.
        this.provider5 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 5, 1));
        this.switchingProvider4 = new SwitchingProvider(singletonComponent, this, 4, 1);
        this.provider7 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 7, 1));
        this.switchingProvider6 = new SwitchingProvider(singletonComponent, this, 6, 1);
        this.provider9 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 9, 1));
        this.switchingProvider8 = new SwitchingProvider(singletonComponent, this, 8, 1);
        this.switchingProvider10 = new SwitchingProvider(singletonComponent, this, 10, 1);
        this.switchingProvider11 = new SwitchingProvider(singletonComponent, this, 11, 1);
        this.provider13 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 13, 1));
        this.switchingProvider12 = new SwitchingProvider(singletonComponent, this, 12, 1);
        this.switchingProvider14 = new SwitchingProvider(singletonComponent, this, 14, 1);
        this.provider16 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 16, 1));
        this.switchingProvider15 = new SwitchingProvider(singletonComponent, this, 15, 1);
        this.provider18 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 18, 1));
        this.switchingProvider17 = new SwitchingProvider(singletonComponent, this, 17, 1);
        this.provider20 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 20, 1));
        this.switchingProvider19 = new SwitchingProvider(singletonComponent, this, 19, 1);
        this.switchingProvider21 = new SwitchingProvider(singletonComponent, this, 21, 1);
        this.provider23 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 23, 1));
        this.switchingProvider22 = new SwitchingProvider(singletonComponent, this, 22, 1);
        this.provider25 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 25, 1));
        this.switchingProvider24 = new SwitchingProvider(singletonComponent, this, 24, 1);
        this.provider27 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 27, 1));
        this.switchingProvider26 = new SwitchingProvider(singletonComponent, this, 26, 1);
        this.switchingProvider28 = new SwitchingProvider(singletonComponent, this, 28, 1);
        this.provider30 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 30, 1));
        this.switchingProvider29 = new SwitchingProvider(singletonComponent, this, 29, 1);
        this.switchingProvider31 = new SwitchingProvider(singletonComponent, this, 31, 1);
        this.provider33 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 33, 1));
        this.switchingProvider32 = new SwitchingProvider(singletonComponent, this, 32, 1);
        this.switchingProvider34 = new SwitchingProvider(singletonComponent, this, 34, 1);
        this.provider36 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 36, 1));
        this.switchingProvider35 = new SwitchingProvider(singletonComponent, this, 35, 1);
        this.switchingProvider37 = new SwitchingProvider(singletonComponent, this, 37, 1);
        this.switchingProvider38 = new SwitchingProvider(singletonComponent, this, 38, 1);
        this.provider40 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 40, 1));
        this.switchingProvider39 = new SwitchingProvider(singletonComponent, this, 39, 1);
        this.switchingProvider41 = new SwitchingProvider(singletonComponent, this, 41, 1);
        this.provider43 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 43, 1));
        this.switchingProvider42 = new SwitchingProvider(singletonComponent, this, 42, 1);
        this.provider45 = AdManagerProvider.provider(new SwitchingProvider(singletonComponent, this, 45, 1));
        this.switchingProvider44 = new SwitchingProvider(singletonComponent, this, 44, 1);
        this.switchingProvider46 = new SwitchingProvider(singletonComponent, this, 46, 1);
        this.switchingProvider47 = new SwitchingProvider(singletonComponent, this, 47, 1);
        this.switchingProvider48 = new SwitchingProvider(singletonComponent, this, 48, 1);
    }

    /**
     * Returns a new repository on each call, built from the values of the index-1 and index-2
     * providers; the casts throw ClassCastException if those providers yield other types.
     */
    public final AiAvatarsRepository createAvatarService() {
        return new AiAvatarsRepository((TalneRixService) talneRixService.get(), (AvatarStore) avatarStore.get());
    }

    /**
     * Reads three AppComponent providers at call time: the evmeZaRepository value is used as
     * PremiumStatus, the networkClient value is wrapped in a new RemoteValueProvider with argument
     * 4, and the remoteConfig value is used as UxCamInitializer.
     */
    public final ScreenshotBlockConfig createSessionStore() {
        return new ScreenshotBlockConfig((PremiumStatus) singletonComponent.evmeZaRepository.get(),
                new RemoteValueProvider((RemoteConfigClient) singletonComponent.networkClient.get(), 4),
                (UxCamInitializer) singletonComponent.remoteConfig.get());
    }

    /**
     * Each call wraps the shared SharedPreferences value in a new FreeLimitPrefs, passing 3 as its
     * second argument.
     */
    public final FreeLimitPrefs createPreferenceStore() {
        return new FreeLimitPrefs((SharedPreferences) singletonComponent.sharedPreferences.get(), 3);
    }

    /**
     * Returns an ObjectHolder that holds the evmeZaRepository value, read as PremiumStatus.
     */
    public final ObjectHolder createBillingClient() {
        return new ObjectHolder((PremiumStatus) singletonComponent.evmeZaRepository.get());
    }

    /**
     * Builds two layers: the networkClient value goes into a RemoteConfigHolder with argument 0,
     * and that holder goes into a CallbackAdapter, both created fresh on each call.
     */
    public final CallbackAdapter createRemoteConfig() {
        return new CallbackAdapter(new RemoteConfigHolder((RemoteConfigClient) singletonComponent.networkClient.get(), 0));
    }
}
