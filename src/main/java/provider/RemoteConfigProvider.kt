package provider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Hands the remote values their Remote Config instance. */
class RemoteConfigProvider(val remoteConfig: FirebaseRemoteConfig)
