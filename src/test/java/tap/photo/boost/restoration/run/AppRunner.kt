package tap.photo.boost.restoration.run

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import standin.backend.BackendStandIn
import java.io.File
import java.time.Duration

/**
 * The start command: runs the real app (its Application, then MainActivity) in Robolectric, lets it
 * settle, writes a PNG of the screen and a text file of what it shows, then taps nodes by their
 * text one after another, writing both again after each step. See the README ("Running the app").
 *
 * Settings (system properties, e.g. `mvn -B -o test -Dtest=AppRunner -Drun.out=/tmp/run`):
 * - run.out: folder for the step files (default target/run)
 * - run.intent: launcher (default), send (ACTION_SEND with run.image), view (ACTION_VIEW of run.url)
 * - run.image: image file shared by run.intent=send (it goes into the gallery first)
 * - run.url: the URL opened by run.intent=view
 * - run.media: folder whose images and videos are put into the gallery (the media store)
 * - run.taps: steps separated by ';': a text or content description to tap (exact, else part of
 *   it), `<back>` to press back, `<wait:ms>` to let more time pass, `<allow>` / `<deny>` to answer the
 *   app's last permission request as the system dialog's Allow / Don't allow would, `<type:text>` to
 *   type text into the first text field on screen, `<drag:x1,y1,x2,y2>` to drag a finger (pixels, as in
 *   the step files' bounds)
 * - run.keep: folder that keeps the app's data (and the gallery) between runs
 * - run.grant: permissions granted before the start, comma-separated (e.g. android.permission.READ_MEDIA_IMAGES)
 * - run.activity: the activity class the intent names (default MainActivity)
 * - run.settle: milliseconds to let the app settle after the start and after each step (default 4000)
 * The back-end stand-in (standin.backend.BackendStandIn) starts before the app and stops at the end.
 * A service the app starts (e.g. the foreground transformation service) runs while time passes.
 * logcat.txt holds what the app logged (e.g. its analytics events and user properties).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppRunner {
    private val pkg = "tap.photo.boost.restoration"
    private val out = File(System.getProperty("run.out") ?: "target/run").absoluteFile
    private val keep = System.getProperty("run.keep")?.let { File(it).absoluteFile }
    private val settleMs = (System.getProperty("run.settle") ?: "4000").toLong()
    private val log = StringBuilder()

    private val compose = createEmptyComposeRule()

    /** Puts the kept app data in place before the rules (and so the app) start. */
    private val restoreData = TestRule { base, _ ->
        object : org.junit.runners.model.Statement() {
            override fun evaluate() {
                val saved = keep?.let { File(it, "data") }
                if (saved != null && saved.isDirectory) saved.copyRecursively(dataDir(), overwrite = true)
                base.evaluate()
            }
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(restoreData).around(compose)

    private fun dataDir(): File = RuntimeEnvironment.getTempDirectory().createIfNotExists("$pkg-dataDir").toFile()

    @Test
    fun run() {
        out.mkdirs()
        out.listFiles()?.filter { it.name.startsWith("step-") }?.forEach { it.delete() }
        val backend = startBackend()
        val failures = ArrayList<String>()
        try {
            val app = RuntimeEnvironment.getApplication()
            note("application: ${app.javaClass.name}")
            // The host's process is the app's default process, as on a device (WorkManager runs work only there).
            org.robolectric.shadows.ShadowApplication.setProcessName(app.packageName); app.applicationInfo.processName = app.packageName
            val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
            gallery.open(File(keep ?: File(out, "work"), "gallery").apply { mkdirs() })
            System.getProperty("run.media")?.let { gallery.addImages(File(it)) }
            System.getProperty("run.grant")?.let { shadowOf(app).grantPermissions(*it.split(',').toTypedArray()) }
            // The phone the run stands for gives each app a phone's memory (Robolectric's default, 16 MB, is below any phone):
            // the app's performance class measures it (PerformanceClassCalculator).
            shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setMemoryClass(256)

            val intent = launchIntent(gallery)
            note("intent: $intent ${intent.extras?.keySet()?.joinToString() ?: ""}")
            val scenario = try {
                ActivityScenario.launch<Activity>(intent)
            } catch (e: Throwable) {
                File(out, "error.txt").writeText(e.stackTraceToString())
                throw e
            }
            compose.mainClock.autoAdvance = false
            settle(settleMs)
            gallery.refresh()
            write(0, "start")

            val steps = (System.getProperty("run.taps") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
            for ((i, step) in steps.withIndex()) {
                val done = when {
                    step == "<back>" -> { pressBack(); true }
                    step.startsWith("<wait:") -> { settle(step.removePrefix("<wait:").removeSuffix(">").toLong()); true }
                    step.startsWith("<type:") -> typeText(step.removePrefix("<type:").removeSuffix(">"))
                    step.startsWith("<drag:") -> drag(step.removePrefix("<drag:").removeSuffix(">").split(',').map { it.trim().toFloat() })
                    step == "<allow>" || step == "<deny>" -> answerPermissions(step == "<allow>")
                    else -> tap(step)
                }
                if (!done) {
                    failures.add("step ${i + 1}: nothing to tap with text \"$step\"")
                    note(failures.last())
                    break
                }
                settle(settleMs)
                gallery.refresh()
                write(i + 1, step)
            }
            runCatching { scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED) }
            settle(500)
            keep?.let { saveData(File(it, "data")) }
        } finally {
            (backend as? AutoCloseable)?.close()
            File(out, "run.log").writeText(log.toString())
            File(out, "logcat.txt").writeText(ShadowLog.getLogs().joinToString("") { "${it.type} ${it.tag}: ${it.msg}\n" })
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun launchIntent(gallery: GalleryProvider): Intent {
        val intent = when (System.getProperty("run.intent") ?: "launcher") {
            "send" -> {
                val image = File(System.getProperty("run.image") ?: error("run.intent=send needs run.image"))
                gallery.addImages(image.absoluteFile.parentFile!!)
                val uri = gallery.uriOf(image.name) ?: error("not an image: $image")
                Intent(Intent.ACTION_SEND).setType(gallery.getType(uri)).putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            "view" -> Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("run.url") ?: error("run.intent=view needs run.url")))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            else -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        }
        return intent.setClassName(pkg, System.getProperty("run.activity") ?: "$pkg.MainActivity")
    }

    /** The app's services, made when the app first starts them (Robolectric only records a start). */
    private val services = HashMap<String, android.app.Service>()
    private var serviceStarts = 0
    private var toastsSeen = 0

    /** Hands each service start the app asked for to the service, as the system would. */
    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.forEach { intent ->
            val name = intent.component?.className ?: return@forEach
            val service = services[name]?.takeUnless { shadowOf(it).isStoppedBySelf }
                ?: Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), intent).create().get()
            services[name] = service
            note("service start: $name ${intent.action}")
            service.onStartCommand(intent, 0, ++serviceStarts)
        }
    }

    /** Lets time pass: the main looper, Compose's clock and the app's background threads. */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100L)
            runStartedServices()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            compose.mainClock.advanceTimeBy(step)
            Thread.sleep(20)
            left -= step
        }
        InstrumentationRegistry.getInstrumentation().waitForIdleSync()
        InstrumentationRegistry.getInstrumentation().runOnMainSync { windows().forEach(::layOutCompose) }
    }

    /**
     * Compose runs a pending layout of a dialog window's content in that window's draw pass, which
     * Robolectric never runs (it stays pending and Compose never idles): run it as the draw would.
     */
    private fun layOutCompose(v: View) {
        if (v is androidx.compose.ui.platform.ViewRootForTest && v.hasPendingMeasureOrLayout) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOutCompose(v.getChildAt(i))
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    /** Back goes where a device sends it: to the top focusable window (a dialog's), else to the activity. */
    private fun pressBack() {
        val activity = topActivity()
        val top = windows().lastOrNull { it.isShown && ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        if (top != null && top !== activity?.window?.decorView) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        } else activity?.let { (it as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: it.onBackPressed() }
    }

    private fun topActivity(): Activity? {
        var top: Activity? = null
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            top = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).lastOrNull()
        }
        return top
    }

    /** Taps the first node whose text or description is [label], else contains it. */
    /** Answers the top activity's last permission request (false when it asked for none). */
    private fun answerPermissions(allow: Boolean): Boolean {
        val activity = topActivity() ?: return false
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        val permissions = request.requestedPermissions
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        note("answered ${permissions.joinToString()} with ${if (allow) "allow" else "deny"}")
        return true
    }

    private fun tap(label: String): Boolean {
        for (exact in listOf(true, false)) {
            val matcher = hasText(label, substring = !exact) or hasContentDescription(label, substring = !exact)
            for (merged in listOf(true, false)) {
                val nodes = compose.onAllNodes(matcher, useUnmergedTree = !merged)
                val found = nodes.fetchSemanticsNodes(atLeastOneRootRequired = false)
                if (found.isEmpty()) continue
                val clickable = found.indexOfFirst { clickTarget(it) != null }
                if (clickable < 0) continue
                val target = clickTarget(found[clickable])!!
                note("tap \"$label\": node ${target.id}")
                compose.onAllNodes(SemanticsMatcher("id ${target.id}") { it.id == target.id }, useUnmergedTree = true)
                    .onFirst().performClick()
                return true
            }
            val view = topActivity()?.window?.decorView?.let { findView(it, label, exact) }
            if (view != null) {
                note("tap \"$label\": view $view")
                InstrumentationRegistry.getInstrumentation().runOnMainSync { view.performClick() }
                return true
            }
        }
        return false
    }

    private fun clickTarget(node: SemanticsNode): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null) {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) return n
            n = n.parent
        }
        return null
    }

    private fun findView(v: View, label: String, exact: Boolean): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView) {
            val t = v.text?.toString() ?: ""
            if (if (exact) t == label else t.contains(label)) {
                var c: View? = v
                while (c != null && !c.isClickable) c = c.parent as? View
                return c
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), label, exact)?.let { return it }
        return null
    }

    /** step-NN.png (the top activity's window) and step-NN.txt (the texts on screen). */
    private fun write(index: Int, title: String) {
        val name = "step-%02d".format(index)
        val text = StringBuilder("# step $index: $title\n")
        val activity = topActivity()
        text.append("# activity: ${activity?.javaClass?.name}\n")
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(atLeastOneRootRequired = false)
        for (root in roots) dump(root, 0, text)
        activity?.window?.decorView?.let { dumpViews(it, text) }
        // What the app asked the system to start since the last step (a share chooser, another app).
        val app = shadowOf(InstrumentationRegistry.getInstrumentation().targetContext.applicationContext as android.app.Application)
        generateSequence { app.nextStartedActivity }.forEach { started ->
            val inner = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            text.append("# started: ${started.action} ${inner?.let { "${it.action} ${it.type} ${it.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)}${it.dataString?.let { d -> " $d" }.orEmpty()}" } ?: started.dataString.orEmpty()}\n")
        }
        // A toast shown since the last step (the latest one, as the screen would show it).
        org.robolectric.shadows.ShadowToast.shownToastCount().takeIf { it > toastsSeen }?.let { toastsSeen = it; text.append("# toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}\n") }
        File(out, "$name.txt").writeText(text.toString())
        val decor = activity?.window?.decorView ?: return
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            if (decor.width > 0 && decor.height > 0) {
                val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                decor.draw(canvas)
                drawOtherWindows(decor, canvas)
                File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        note("wrote $name (${activity.javaClass.simpleName})")
    }

    /** Draws the windows above the activity's (dialogs, popups), each over its dimmed background. */
    private fun drawOtherWindows(decor: View, canvas: Canvas) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        for (view in views.filterIsInstance<View>()) {
            if (view === decor || !view.isShown || view.width == 0 || view.height == 0) continue
            val params = view.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val x = if (at[0] == 0) (decor.width - view.width) / 2 else at[0]
            val y = if (at[1] == 0) (decor.height - view.height) / 2 else at[1]
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
    }

    private fun dump(node: SemanticsNode, depth: Int, text: StringBuilder) {
        val c = node.config
        val words = ArrayList<String>()
        c.getOrNull(SemanticsProperties.Text)?.forEach { words.add(it.text) }
        c.getOrNull(SemanticsProperties.EditableText)?.let { words.add("[field] " + it.text) }
        c.getOrNull(SemanticsProperties.ContentDescription)?.forEach { words.add("[image] $it") }
        if (words.isNotEmpty()) {
            val b = node.boundsInRoot
            val click = if (clickTarget(node) != null) " (tap)" else ""
            text.append("  ".repeat(depth)).append(words.joinToString(" | ")).append(click)
                .append("  @").append("${b.left.toInt()},${b.top.toInt()},${b.right.toInt()},${b.bottom.toInt()}").append('\n')
        }
        for (child in node.children) dump(child, if (words.isEmpty()) depth else depth + 1, text)
    }

    private fun dumpViews(v: View, text: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && !v.text.isNullOrEmpty()) text.append("[view] ").append(v.text).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dumpViews(v.getChildAt(i), text)
    }

    private fun saveData(target: File) {
        target.deleteRecursively()
        dataDir().copyRecursively(target, overwrite = true)
        note("kept app data in $target")
    }

    /** The back-end stand-in (its port: system property backend.standin.port). */
    private fun startBackend(): Any {
        val server = BackendStandIn.start()
        note("back-end stand-in at ${server.url}")
        return AutoCloseable { BackendStandIn.stop() }
    }

    /** Types [text] into the first text field on screen (what the keyboard would), replacing its text; false without one. */
    /** Drags a finger on the screen from (x1, y1) to (x2, y2), in the step files' pixels. */
    private fun drag(at: List<Float>): Boolean {
        if (at.size != 4) return false
        compose.onAllNodes(isRoot()).onFirst().performTouchInput { swipe(Offset(at[0], at[1]), Offset(at[2], at[3]), 600) }
        note("dragged from ${at[0]},${at[1]} to ${at[2]},${at[3]}")
        return true
    }

    private fun typeText(text: String): Boolean {
        val fields = compose.onAllNodes(hasSetTextAction())
        if (fields.fetchSemanticsNodes(atLeastOneRootRequired = false).isEmpty()) return false
        fields.onFirst().performTextReplacement(text)
        note("typed \"$text\"")
        return true
    }

    private fun note(line: String) {
        println("[run] $line")
        log.append(line).append('\n')
    }
}
