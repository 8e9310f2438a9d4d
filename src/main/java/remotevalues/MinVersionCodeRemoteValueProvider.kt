package remotevalues

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote minimum version code ("android_min_version_code"); below it the app must update. */
class MinVersionCodeRemoteValueProvider(val remoteValue: FirebaseRemoteConfig, private val kind: Int)
