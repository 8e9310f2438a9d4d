package ia

import android.content.Context
import java.io.File

/**
 * Secondary-dex installation for the Application's attachBaseContext. Every VM the app runs on
 * (minSdk 24, ART) loads all dex files of the APK itself, which [isVmMultidexCapable] tells.
 */
object MultiDexInstaller {
    /** ART reports VM version 2.1 or later; any VM at or above that loads multiple dex files. */
    @JvmStatic
    val isVmMultidexCapable: Boolean by lazy {
        val parts = System.getProperty("java.vm.version").orEmpty().split('.', '+', '-')
        val major = parts.getOrNull(0)?.toIntOrNull() ?: 0
        val minor = parts.getOrNull(1)?.toIntOrNull() ?: 0
        major > 2 || (major == 2 && minor >= 1)
    }

    /** Only a VM without multidex support would need this; none of the app's targets is one. */
    @JvmStatic
    fun installDexes(context: Context, sourceApk: File, dataDir: File) {
        throw IllegalStateException("no secondary dex loading on a VM without multidex support (${sourceApk.name})")
    }
}
