/*
 * Routes Handler messages to one of three behaviours fixed by id at construction, with obj cast to
 * a different holder type in each mode. In GL mode, TaggedHolder is the shared state across
 * messages: primary holds the renderer, secondary a Handler, tertiary the RenderState, quaternary
 * the BillingChecker, and extra a TaggedPair linking that checker to the pbuffer surface. Message
 * 1 must run before message 2, and message 3 tears everything down. Setup requires NOT_INITIALIZED
 * and teardown sets DESTROYED, so the GL cycle cannot be started again on the same holder.
 */
package app.collections

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.Message
import android.util.Log
import billing.BillingChecker
import flags.FlagsBuilder
import holders.TaggedPair
import messaging.MessageCallbacks
import app.render.FrameRenderer
import renderstate.RenderState
import app.util.shared.TaggedHolder
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Handler callback whose behaviour depends on [id]:
 * 0 delivers pending listener flags, 1 forwards messages 1-4 to callbacks,
 * any other value drives an offscreen EGL render loop.
 */
class MessageHandler(val obj: Any, val id: Int) : Handler.Callback {
    /**
     * Returns true for every handled case; only mode 1 with an unrecognised what returns false,
     * and GL mode throws instead.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (id) {
            0 -> {
                val listenerSet = obj as ListenerSet
                val callback = listenerSet.iterationCallback
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // inside onIterationFinished do not disturb this loop.
                for (holder in listenerSet.listeners as CopyOnWriteArraySet<ListenerHolder>) {
                    if (!holder.released && holder.hasPendingFlags) {
                        // The accumulated flags are built before the builder is swapped, so the
                        // callback gets everything gathered so far and later additions start from
                        // an empty builder.
                        val flags = holder.flagsBuilder.build()

                        val builder = FlagsBuilder(0)

                        holder.flagsBuilder = builder

                        // Clearing the pending mark makes later flushes skip this holder until new
                        // flags are recorded.
                        holder.hasPendingFlags = false

                        callback.onIterationFinished(holder.listener, flags)
                    }

                    // Stop early when another flush is already queued.
                    if (listenerSet.dispatcher.handler.hasMessages(1)) {
                        // The check runs after every holder, including skipped ones, so the
                        // remaining listeners keep their pending flags for the queued flush.
                        break
                    }
                }
            }

            1 -> {
                val hVar = obj as MessageCallbacks

                // Returning false for any other what lets the Handler fall back to its own
                // handleMessage.
                when (msg.what) {
                    1 -> (hVar.first as OnFirstMessage).handle()
                    2 -> (hVar.second as OnSecondMessage).handle()
                    3 -> (hVar.third as OnThirdMessage).handle()
                    4 -> (hVar.fourth as OnFourthMessage).handle()
                    else -> return false
                }
            }

            else -> {
                val mainHandler = obj as TaggedHolder
                val fc_utility = (mainHandler.primary as FrameRenderer)
                val msg2 = msg.what
                when (msg2) {
                    1 -> {
                        val state = mainHandler.tertiary as RenderState
                        // require throws IllegalArgumentException, so a second setup, or a setup
                        // after teardown, fails here.
                        require(state == RenderState.NOT_INITIALIZED)

                        val state2 = mainHandler.quaternary as BillingChecker?
                        require(state2 == null) { "egl should be initialized only once" }

                        // A fresh checker is created with display and context reset before any EGL
                        // call is made.
                        val billingChecker = BillingChecker(18, false)
                        val display = EGL14.EGL_NO_DISPLAY
                        billingChecker.display = display
                        billingChecker.context = EGL14.EGL_NO_CONTEXT
                        billingChecker.config = null

                        if (display !== EGL14.EGL_NO_DISPLAY) {
                            throw RuntimeException("EGL already set up")
                        }

                        val eglNoContext = EGL14.EGL_NO_CONTEXT
                        val eglDisplay = EGL14.eglGetDisplay(0)
                        billingChecker.display = eglDisplay

                        if (eglDisplay === EGL14.EGL_NO_DISPLAY) {
                            throw RuntimeException("unable to get EGL14 display")
                        }

                        // eglInitialize writes two values into this array at offsets 0 and 1; they
                        // are not read afterwards.
                        val intArray = IntArray(2)
                        if (
                            !EGL14.eglInitialize(
                                eglDisplay,
                                intArray, 0,
                                intArray, 1
                            )
                        ) {
                            // The display is cleared on failure so the checker does not keep a
                            // display that was never initialised.
                            billingChecker.display = null
                            throw RuntimeException("unable to initialize EGL14")
                        }

                        // Prefer an OpenGL ES 3 context, fall back to ES 2.
                        var chooseConfig = billingChecker.chooseConfig(3)
                        var eglCreateContext: EGLContext

                        // If chooseConfig(3) returns null, no context is attempted and the check
                        // below falls through to the version-2 path.
                        if (chooseConfig != null) {
                            eglCreateContext = EGL14.eglCreateContext(
                                billingChecker.display as EGLDisplay, chooseConfig, eglNoContext,
                                intArrayOf(12440, 3, 12344), 0
                            )
                            // Config and context are stored only when eglGetError reports 12288
                            // right after creation; otherwise the context stays EGL_NO_CONTEXT.
                            if (EGL14.eglGetError() == 12288) {
                                billingChecker.config = chooseConfig
                                billingChecker.context = eglCreateContext
                            }
                        }

                        // Reached either because there was no version-3 config or because the
                        // version-3 context failed.
                        if (billingChecker.context as EGLContext === EGL14.EGL_NO_CONTEXT) {

                            chooseConfig = billingChecker.chooseConfig(2)
                            if (chooseConfig == null) {
                                throw RuntimeException("Unable to find a suitable EGLConfig")
                            }

                            eglCreateContext = EGL14.eglCreateContext(
                                billingChecker.display as EGLDisplay, chooseConfig, eglNoContext,
                                intArrayOf(12440, 2, 12344), 0
                            )
                            BillingChecker.checkEglError("eglCreateContext")
                            billingChecker.config = chooseConfig
                            billingChecker.context = eglCreateContext
                        }

                        // The value queried from the live context is only logged.
                        val context = IntArray(1)
                        EGL14.eglQueryContext(
                            billingChecker.display as EGLDisplay, billingChecker.context as EGLContext,
                            12440, context, 0
                        )
                        Log.d("Grafika", "EGLContext created, client version ${context[0]}")

                        // The checker is stored before the surface is created, so if pbuffer
                        // creation throws, message 3 can still release it while the state stays
                        // NOT_INITIALIZED.
                        mainHandler.quaternary = billingChecker

                        val f_uti = TaggedPair(5, false)
                        f_uti.state = EGL14.EGL_NO_SURFACE
                        f_uti.target = billingChecker

                        // 1x1 offscreen pbuffer surface.
                        val piece = intArrayOf(12375, 1, 12374, 1, 12344)
                        val pb = EGL14.eglCreatePbufferSurface(
                            billingChecker.display as EGLDisplay, billingChecker.config as EGLConfig, piece, 0
                        )

                        BillingChecker.checkEglError("eglCreatePbufferSurface")
                        if (pb != null) {
                            f_uti.state = pb;
                        } else {
                            throw RuntimeException("surface was null")
                        }

                        mainHandler.extra = f_uti

                        // READY is set only after both the checker and the surface are stored,
                        // which is what message 2 depends on.
                        mainHandler.tertiary = RenderState.READY

                        fc_utility.onSurfaceCreated(null, null)

                        return true

                    }
                    2 -> {
                        val state3 = mainHandler.tertiary as RenderState
                        require(state3 == RenderState.READY)

                        // Throws NullPointerException if message 3 has already cleared extra.
                        val f_uti = (mainHandler.extra as TaggedPair?)!!

                        (mainHandler.secondary as Handler).removeMessages(2)

                        val billingChecker = f_uti.target as BillingChecker
                        val surface = f_uti.state as EGLSurface
                        // A missing display is only logged; eglMakeCurrent below is still
                        // attempted.
                        if (billingChecker.display as EGLDisplay === EGL14.EGL_NO_DISPLAY) {
                            Log.d("Grafika", "NOTE: makeCurrent w/o display")
                        }

                        // The context is made current on the pbuffer for every draw, before the
                        // renderer runs.
                        if (!EGL14.eglMakeCurrent(
                                billingChecker.display as EGLDisplay,
                                surface,
                                surface,
                                billingChecker.context as EGLContext
                            )
                        ) {
                            throw RuntimeException("eglMakeCurrent failed")
                        }

                        fc_utility.onDrawFrame(null)

                        val isSwapSuccess = EGL14.eglSwapBuffers(
                            (f_uti.target as BillingChecker).display as EGLDisplay,
                            f_uti.state as EGLSurface
                        );
                        // A failed swap is only logged, and the message still counts as handled.
                        if (!isSwapSuccess) {
                            Log.d("Grafika", "WARNING: swapBuffers() failed")
                        }
                    }

                    3 -> {
                        (mainHandler.extra as TaggedPair?)?.also {
                            val billingChecker = it.target as BillingChecker
                            val surface = it.state as EGLSurface
                            EGL14.eglDestroySurface(billingChecker.display as EGLDisplay, surface)
                            it.state = EGL14.EGL_NO_SURFACE
                        }
                        mainHandler.extra = null

                        (mainHandler.quaternary as BillingChecker?)?.also {
                            it.release()
                        }
                        mainHandler.quaternary = null

                        // DESTROYED makes later 1 and 2 messages fail their require checks.
                        mainHandler.tertiary = RenderState.DESTROYED
                    }

                    else -> {
                        // Unlike mode 1, an unknown what here is treated as an error rather than
                        // passed back to the Handler.
                        throw IllegalStateException("unknown message in gl handler")
                    }
                }
            }
        }


        // Reached by mode 0, by mode 1 with what 1 to 4, and by GL messages 2 and 3.
        return true
    }
}
