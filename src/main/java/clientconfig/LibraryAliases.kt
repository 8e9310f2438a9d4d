// SharedUtils' name for the Google API client's settings.
package clientconfig

typealias ClientSettings = com.google.android.gms.common.internal.ClientSettings
