/*
 * Wraps a Context that may be null and an integer kind fixed at construction, and serves several
 * interfaces from them. It opens and closes raw resources as InputStreams, answers package-manager
 * queries, returns the connectivity service and a preferences file, and builds a provider graph in
 * buildComponent. It can also check whether a binder caller is an instant app. Most methods
 * dereference context with !!, so it must be set before they are called.
 */
package app.device

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Process
import c8.k_2
import com.google.android.gms.internal.ads.Mo
import com.google.android.gms.internal.measurement.C1_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import l5.j
import l5.l_2
import l5.m_2
import l5.q_2
import m5.e_2
import m5.g_2
import q5.b_2
import r5.i_2
import app.core2.V0_2
import app.core2.b1
import G4.A_2
import G4.h_2
import G4.p_2
import G4.t_2
import G4.u_2
import P6.n_2

class AppEnvironment : u_2, h_2, W4.h_2, n_2 {
    /** Selects which of the bundled behaviours this instance provides. */
    @JvmField
    val kind: Int

    /**
     * This stays null after the no-argument constructor until a caller assigns it.
     */
    @JvmField
    var context: Context? = null

    constructor() {
        // Kind 9 is not 2, so j0 picks p_2 for instances made this way.
        this.kind = 9
    }

    /**
     * The flag is ignored, and unlike the two-argument constructor this one accepts a null
     * context.
     */
    constructor(context: Context?, kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        this.context = context
    }

    override fun a(): Any? {
        return context
    }

    /**
     * InputStream is the type that c produces and d closes.
     */
    override fun b(): Class<*> {
        return InputStream::class.java
    }

    /**
     * The theme is ignored, and an unknown id makes openRawResource throw
     * Resources.NotFoundException.
     */
    override fun c(resourceId: Int, theme: Resources.Theme?, resources: Resources): Any {
        return resources.openRawResource(resourceId)
    }

    /**
     * Anything other than an InputStream passed here fails the cast with ClassCastException.
     */
    @Throws(IOException::class)
    override fun d(data: Any?) {
        (data as InputStream).close()
    }

    /** Passes the first matching file of the stored folder on, if there is one. */
    fun handleFirstFile() {
        try {
            val path = C1_2.P(V0_2.a)
            // listFiles returns null when the path is not a readable directory, and its order is
            // unspecified, so "first" is whichever accepted entry it lists first.
            val files = File(path).listFiles(k_2(2))
            val file = if (files != null && files.isNotEmpty()) files[0] else null
            if (file != null) {
                Mo().p(context, file)
            }
        } catch (e: Exception) {
            // Any exception from the lookup or the hand-off is swallowed here, and only b1.a("ds")
            // runs.
            b1.a("ds")
        }
    }

    fun buildComponent(): j {
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = j()
        // Fields a, c, e and f are wrapped by n5.a_2.a, while b and d hold the bare e_2 instances.
        // Each later step reads fields set earlier, so b must be assigned before 98 and 104, and d
        // before 101.
        component.a = n5.a_2.a(l_2.a)
        val contextFactory = e_2(3, context)
        component.b = contextFactory
        val wrappedFactory = e_2(0, contextFactory)
        component.c = n5.a_2.a(g_2(contextFactory, wrappedFactory, 0))
        val baseFactory = component.b
        component.d = e_2(2, baseFactory)
        val innerProvider = n5.a_2.a(e_2(1, baseFactory))
        val sharedProvider = n5.a_2.a(g_2(component.d, innerProvider, 1))
        component.e = sharedProvider
        val defaultFactory = m_2(1)
        val factory = component.b
        // sharedProvider feeds this and is passed several times to each of the three providers
        // combined in f.
        val combinedProvider = q_2(factory, sharedProvider, defaultFactory, 1)
        val firstProvider = component.a
        val secondProvider = component.c
        component.f = n5.a_2.a(
            q_2(
                b_2(firstProvider, secondProvider, combinedProvider, sharedProvider, sharedProvider),
                r5.g_2(factory, secondProvider, sharedProvider, combinedProvider, firstProvider, sharedProvider, sharedProvider),
                i_2(firstProvider, sharedProvider, combinedProvider, sharedProvider),
                0
            )
        )
        return component
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(flags: Int, packageName: String): ApplicationInfo {
        // The arguments are in the reverse order of PackageManager's, and NameNotFoundException
        // propagates for an unknown package.
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    override fun get(): Any? {
        // The nullable cast lets a null service result pass through.
        return context!!.getSystemService("connectivity") as ConnectivityManager?
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationLabel(packageName: String): CharSequence {
        val context = this.context!!
        return context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0))
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }

    fun getPreferences(): SharedPreferences {
        // Mode 0 is MODE_PRIVATE.
        return context!!.getSharedPreferences("rtdnprefs", 0)
    }

    /**
     * The factory argument is unused, and only kind 2 gets G4.b_2 with this instance passed in.
     */
    override fun j0(factory: A_2): t_2 {
        return when (kind) {
            2 -> G4.b_2(context, this)
            else -> p_2(context, 2)
        }
    }

    fun isCallerInstantApp(): Boolean {
        val callingUid = Binder.getCallingUid()
        val myUid = Process.myUid()
        val context = this.context
        // A call from this process's own uid is answered by b6.a_2.y. Any other caller's package
        // name is checked with isInstantApp, and an unknown uid gives false.
        if (callingUid == myUid) {
            return b6.a_2.y(context)
        }
        val nameForUid = context!!.packageManager.getNameForUid(Binder.getCallingUid())
        if (nameForUid != null) {
            return context.packageManager.isInstantApp(nameForUid)
        }
        return false
    }
}
