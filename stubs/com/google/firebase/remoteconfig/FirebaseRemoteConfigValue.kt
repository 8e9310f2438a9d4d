// Stand-in for Firebase Remote Config's value type (not served by the registry): one value as text.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
}
