// Stand-in for loading the app's native image library (libnative.so, absent here): the native
// entry points are served by the stand-ins in stubs/, so there is nothing to load.
package app.nativelib

import android.content.Context

fun loadNativeLibrary(context: Context): Boolean = true
