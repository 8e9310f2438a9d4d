/*
 * Waits for consent, then rewrites the global ads request configuration and then starts, joins or
 * skips SDK initialization. The new configuration uses the test device ids from the callbacks and
 * sets both the child-directed and under-age tags to 0. After that, one of three things happens:
 * the listener is queued behind an initialization already in progress, ads are loaded right away
 * if the SDK is already initialized, or a new initialization starts. All shared state lives in the
 * MobileAdsSettingManager singleton. That state is guarded by its settingLock for the
 * configuration and service, and by its initLock for the initialization flags and pending
 * listeners.
 */
package app.ads

import adsclient.AdsConfigFlags
import adsclient.ClientRegistry
import adsclient.InitListener
import adsclient.InitTask
import adsclient.MobileAdsInternal
import adsclient.MobileAdsSettingManager
import adsclient.RequestConfigurationParcel
import adsclient.SettingManagerBuilder
import builders.RequestConfigurationBuilder
import adsutil.Log
import adsutil.ThreadPools
import adsconfig.RequestConfiguration
import com.google.android.gms.internal.ads.F7_2
import com.google.android.gms.internal.ads.da_2
import com.google.android.gms.internal.ads.h7_2
import android.app.Activity
import android.os.RemoteException
import logging.AppGlobals

internal suspend fun MobileAdsInitCoroutine(
  adsActivityCallbacks: AdsActivityCallbacks,
  activity: Activity
) {
  with(adsActivityCallbacks) {
    // Wait for consent
    adsConsentManager.consentReady.await()

    // Set test devices
    val current = MobileAdsSettingManager.getInstance().requestConfiguration
    val builder = RequestConfigurationBuilder()
    builder.setChildDirectedTag(current.childDirectedTag)
    builder.setUnderAgeTag(current.underAgeTag)
    val currentIds = current.testDeviceIds
    val copiedIds = builder.testDeviceIds as ArrayList<Any?>
    copiedIds.clear()
    if (currentIds != null) {
      copiedIds.addAll(currentIds)
    }
    // The test device list applied here comes from testDevices; if that list is null, the
    // builder's list stays empty.
    val deviceIds = testDevices.ids
    val builderIds = builder.testDeviceIds as ArrayList<Any?>
    builderIds.clear()
    if (deviceIds != null) {
      builderIds.addAll(deviceIds)
    }
    // Both tags are forced to 0 whatever the current configuration held. For example, a current
    // child-directed tag of 1 becomes 0.
    builder.setChildDirectedTag(0)
    builder.setUnderAgeTag(0)
    val configuration = RequestConfiguration(
      builder.childDirectedTag,
      builder.underAgeTag,
      builder.testDeviceIds as ArrayList<Any?>,
      builder.contentRating
    )

    // Apply the new request configuration
    val settings = MobileAdsSettingManager.getInstance()
    // The configuration is swapped under settingLock, the same lock held when the service is
    // created and configured further down.
    synchronized(settings.settingLock) {
      val previous = settings.requestConfiguration
      settings.requestConfiguration = configuration
      val service = settings.settingService
      // The running service is updated only when a tag changed. A change that affects only the
      // test device ids is stored but not pushed here.
      if (service != null &&
        (previous.childDirectedTag != configuration.childDirectedTag ||
          previous.underAgeTag != configuration.underAgeTag)
      ) {
        try {
          service.setRequestConfiguration(RequestConfigurationParcel(configuration))
        } catch (e: RemoteException) {
          Log.warn("Unable to set request configuration parcel.", e)
        }
      }
    }

    // Initialize the SDK, or load ads right away if it is already initialized
    val listener = AdsInitListener(adsActivityCallbacks, activity)
    val manager = MobileAdsSettingManager.getInstance()
    // Under initLock exactly one of three outcomes happens: join a running initialization, load
    // ads at once, or become the initializer.
    synchronized(manager.initLock) {
      // Another caller is already initializing, so this listener is queued for that run and the
      // coroutine returns.
      if (manager.isInitializing) {
        manager.pendingListeners.add(listener)
        return
      }
      // The SDK is already initialized, so both providers load ads directly and no listener is
      // registered.
      if (manager.isInitialized) {
        manager.getInitializationStatus()
        AppGlobals.logger.debug()
        rewardedAdProvider.loadAd(activity)
        interstitialAdProvider.loadAd(activity)
        return
      }
      // The flag is set before the lock is released, so any later caller takes the queuing branch
      // above.
      manager.isInitializing = true
      manager.pendingListeners.add(listener)
    }
    if (activity == null) {
      throw IllegalArgumentException("Context cannot be null.")
    }
    synchronized(manager.settingLock) {
      try {
        // The service is created from the client factory only when none exists; later calls reuse
        // the stored instance.
        if (manager.settingService == null) {
          val factory = ClientRegistry.instance.clientFactory
          manager.settingService =
            SettingManagerBuilder(factory, activity).create(activity, false) as MobileAdsInternal
        }
        manager.settingService.registerInitListener(InitListener(0, manager))
        manager.settingService.setAdapterCreator(da_2())
        val pending = manager.requestConfiguration
        // The stored configuration is pushed only when a tag differs from -1. Because both tags
        // were set to 0 above, this check passes here.
        if (pending.childDirectedTag != -1 || pending.underAgeTag != -1) {
          try {
            manager.settingService.setRequestConfiguration(RequestConfigurationParcel(pending))
          } catch (e: RemoteException) {
            Log.warn("Unable to set request configuration parcel.", e)
          }
        }
      } catch (e: RemoteException) {
        Log.error("MobileAdsSettingManager initialization failed", e)
      }
      h7_2.a(activity)
      // Where initialization runs depends on two conditions, each paired with the same stored
      // flag. When neither pair holds, initialization runs synchronously on the calling thread
      // while settingLock is held.
      if ((F7_2.a.p() as Boolean) && (AdsConfigFlags.instance.flagStore.get(h7_2.Ya) as Boolean)) {
        Log.info("Initializing on bg thread")
        ThreadPools.backgroundExecutor.execute(InitTask(manager, activity, 0))
      } else if ((F7_2.b.p() as Boolean) && (AdsConfigFlags.instance.flagStore.get(h7_2.Ya) as Boolean)) {
        ThreadPools.lightweightExecutor.execute(InitTask(manager, activity, 1))
      } else {
        Log.info("Initializing on calling thread")
        manager.initializeInternal(activity)
      }
    }
  }
}
