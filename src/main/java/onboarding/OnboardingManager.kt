/*
 * Decides once per process which onboarding type applies and exposes it through a deferred value
 * that other code can read without suspending. Construction launches an OnboardingTypeUpdater on
 * the given dispatcher. The updater calls resolveOnboardingType, persists the result under
 * ONBOARDING_TYPE_KEY and completes onboardingTypeState. Resolution prefers the stored type.
 * Otherwise it may suspend on the install referrer and, for the avatars listing, on remote config
 * initialization.
 */
package onboarding

import featureflags.FeatureFlag
import installreferrer.InstallReferrerManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import preferences.PreferenceStore
import prefs.RemoteBooleanValue
import prefs.RemoteFlagValue
import remoteconfig.RemoteConfigInitializeListener
import startup.StartupTask

class OnboardingManager(
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    internal val enableCppAvatarsOnboardingRemoteValue: RemoteFlagValue,
    internal val showAvatarsOnboardingRemoteValue: RemoteBooleanValue,
    internal val installReferrerManager: InstallReferrerManager,
    internal val onboardingTypePreferences: PreferenceStore,
    internal val onboardingTypeAnalytics: OnboardingAnalytics,
    internal val firebaseRemoteConfigInitializeListener: RemoteConfigInitializeListener,
    internal val devConfig: PreferenceStore
) : StartupTask {

    /**
     * Completed by OnboardingTypeUpdater after the type is written to preferences; until then it
     * stays pending.
     */
    internal val onboardingTypeState: CompletableDeferred<OnboardingType> = CompletableDeferred()

    /**
     * Non-suspending read: while the deferred is pending it gives false, the same answer as for
     * REGULAR and DEFAULT.
     */
    val isAvatarsOnboarding: Boolean
        get() = (if (onboardingTypeState.isCompleted) onboardingTypeState.getCompleted() else null) == OnboardingType.AVATARS

    init {
        // Runs off the caller's thread, so the manager is usable at once but the type arrives
        // later.
        applicationScope.launch(ioDispatcher) {
            OnboardingTypeUpdater(this@OnboardingManager).update()
        }
    }

    companion object {
        internal const val ONBOARDING_TYPE_KEY = "ONBOARDING_TYPE"

        /**
         * Determines which onboarding implementation type the user should be in.
         * Unless [FeatureFlag.FIRST_SESSION_ON_EVERY_LAUNCH] is set, the last persisted
         * value is used if it exists.
         * Otherwise, if the install referrer listing is "_fb_ai_avatars", it waits for the
         * remote config to be initialized and uses the cpp avatars onboarding value;
         * for any other listing the show avatars onboarding value decides.
         */
        internal suspend fun resolveOnboardingType(onboardingManager: OnboardingManager): OnboardingType {
            val forceFreshLaunch = onboardingManager.devConfig.getFlag(FeatureFlag.FIRST_SESSION_ON_EVERY_LAUNCH) ?: false
            val shouldBeFreshLaunchOnEveryStartup = (forceFreshLaunch)
            // A stored name that matches no OnboardingType constant becomes null through
            // runCatching, so resolution falls through to the referrer check instead of throwing.
            val storedOnboardingType = onboardingManager.onboardingTypePreferences.sharedPreferences
                .getString(ONBOARDING_TYPE_KEY, null)
                ?.let { name ->
                    runCatching {
                        OnboardingType.valueOf(name)
                    }.getOrNull()
                }

            return when {
                !shouldBeFreshLaunchOnEveryStartup && storedOnboardingType != null -> storedOnboardingType
                // Suspends until the referrer is known. A null map or a missing listing key also
                // differs from the avatars listing, so it takes this branch and reads the flag
                // without waiting for remote config.
                onboardingManager.installReferrerManager.referrerSource.await()?.get("listing") != "_fb_ai_avatars" -> {
                    if (onboardingManager.showAvatarsOnboardingRemoteValue.latestValue.value) OnboardingType.AVATARS else OnboardingType.REGULAR
                }

                else -> {
                    // Waits for remote config initialization so the flag below is read only after
                    // it completes.
                    onboardingManager.firebaseRemoteConfigInitializeListener.initializer.await()
                    if (onboardingManager.enableCppAvatarsOnboardingRemoteValue.latestValue.value) {
                        OnboardingType.AVATARS
                    }
                    else OnboardingType.REGULAR
                }
            }
        }
    }
}
