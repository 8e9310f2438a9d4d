// The app's classes under the names the export entry imports them by.
package app.navigation.restoration

/** The export entry's directions: the restoration directions (the media picker's route builder and the app's navigator). */
typealias RestorationDirections = com.google.android.gms.internal.ads.Sh_2
