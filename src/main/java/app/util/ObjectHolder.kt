/*
 * Wraps one object in target and adapts it to several callback, provider and visitor interfaces,
 * with kind fixed by the chosen constructor. Most instance members cast target to the one type
 * they need, such as a tracking client, class loader, consent map or continuation. A member called
 * on a holder built for another target therefore fails with ClassCastException. The tracking
 * members share one path: incrementProperty and setPeopleProperties build their message through
 * buildEventPayload, which loads the persistent identity on first use before reading ids. The
 * companion functions act on a passed holder, on the shared CaptureConfig instance they create on
 * first use, or on every holder in Forest.trees.
 */
package app.util

import analytics.AnalyticsEventLogger
import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.AudioAttributes
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.work.impl.WorkDatabase
import audio.AudioConfig
import billing.PremiumHandler
import binary.AnnotationArgumentVisitor
import binary.AnnotationArrayArgumentVisitor
import boundary.BoundaryReflection
import capture.CaptureConfig
import classes.KotlinClassFactory
import com.applovin.impl.J_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import compat.AudioAttributesApi32
import connector.AnalyticsConnectorImpl
import consent.AppValue
import consent.ConsentRequestState
import consent.DeferredValue
import consent.ValueFactory
import consent.ValueProvider
import consent.ValueRef
import constants.ClassLiteralValue
import core.AppRef
import coroutines.ResumableContinuation
import crash.CrashController
import crash.TaskAwait
import crash.UncaughtExceptionTask
import dispatch.Dispatcher
import drawing.DrawFrame
import enhance.EnhanceModelRemoteValue
import errors.CastErrors
import extras.CreationExtras
import header.HeaderReader
import header.StringArrayCollector
import holder.ValueHolder
import logging.Forest
import measurement.ConsentSource
import measurement.ConsentType
import media.MediaUtil
import metadata.JvmMetadataVersion
import mixpanel.AnonymousPeopleDescription
import mixpanel.MixpanelApi
import names.ClassId
import names.Name
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import settings.SettingsProvider
import subscription.PremiumTier
import support.Helpers
import tasks.TaskContinuation
import text.TextViewHelper
import viewmodel.ViewModelProviderImpl
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import webkit.WebViewProviderFactory

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [target] is the wrapped object.
 */
class ObjectHolder(val kind: Int, var target: Any?) :
    WebViewProviderFactory,
    OnCanceledListener,
    ValueProvider,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    ValueFactory,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    AnalyticsEventLogger,
    AnnotationArgumentVisitor {

    constructor(kind: Int, flag: Boolean) : this(kind, null as Any?)

    constructor(dispatcher: Dispatcher) : this(1, dispatcher)
    /**
     * Copies the entries into a new EnumMap, so setConsentFromCode and setConsentStatus change
     * only the holder's own map and never the caller's.
     */
    constructor(map: EnumMap<ConsentType, Any>) : this(28, EnumMap<ConsentType, Any>(ConsentType::class.java).apply { putAll(map) })

    constructor(premiumHandler: PremiumHandler) : this(12, premiumHandler)
    constructor(enhanceModelRemoteValue: EnhanceModelRemoteValue) : this(15, enhanceModelRemoteValue)
    /**
     * Takes a read-only snapshot, so later changes to map.value are not seen. A value that is not
     * a HashMap fails the cast at construction.
     */
    constructor(map: ValueHolder) : this(13, Collections.unmodifiableMap(HashMap(map.value as HashMap<Any?, Any?>)))
    constructor(classLoader: ClassLoader) : this(4, classLoader)
    constructor(workDatabase: WorkDatabase) : this(10, workDatabase)
    /**
     * The attributes are built once, at construction, with content type 0, flags 0 and usage 1,
     * then adjusted by the SDK-gated steps below.
     */
    constructor(attributes: AudioConfig) : this(16, run {
        val builder = AudioAttributes.Builder()
            .setContentType(0)
            .setFlags(0)
            .setUsage(1)
        val sdkInt = MediaUtil.SDK_INT
        // The two checks are independent: SDK 32 and above gets both steps, SDK 29 to 31 only the
        // first, and older releases neither.
        if (sdkInt >= 29) {
            J_2.f(builder)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.applyTo(builder)
        }
        builder.build()
    })

    /**
     * The provider is created immediately from the store, factory and default extras, and kept as
     * target.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) : this(8, ViewModelProviderImpl(store, factory, defaultCreationExtras))

    constructor(view: TextView) : this(3, TextViewHelper(view))

    /**
     * Picks a default target from kind alone: 26 gets a ThreadLocal (the shape setTag writes
     * into), 28 an empty consent EnumMap, and any other kind an empty HashSet.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        26 -> ThreadLocal<Any>()
        28 -> EnumMap<ConsentType, Any>(ConsentType::class.java)
        else -> HashSet<Any>()
    })

    companion object {
        @JvmStatic
        fun identify(source: ObjectHolder, id: String?) {
            // The holder must wrap the tracking client, whose persistent identity object serves as
            // the lock for the update below.
            val mixpanel = source.target as MixpanelApi
            synchronized(mixpanel.persistentIdentity) {
                val identity = mixpanel.persistentIdentity
                synchronized(identity) {
                    // Identities are loaded on first use, so the stored record is read before
                    // peopleDistinctId is replaced and written back.
                    if (!identity.identitiesLoaded) {
                        identity.readIdentities()
                    }
                    identity.peopleDistinctId = id
                    identity.writeIdentities()
                }
            }
            // Once the identity is saved, the new id and the client's token go to the messages
            // worker in a pooled Message whose what is 4.
            val description = AnonymousPeopleDescription(id, mixpanel.token)
            val messages = mixpanel.messages
            val message = Message.obtain()
            message.what = 4
            message.obj = description
            messages.worker.runMessage(message)
        }

        @JvmStatic
        fun drawHiddenViews(source: ObjectHolder, frame: DrawFrame?) {
            val rects = ArrayList<RectF>()
            val hiddenViewSignatures = ArrayList<Any?>()
            // The shared CaptureConfig is created on first use, and the same check is repeated
            // before each later read.
            if (CaptureConfig.instance == null) {
                CaptureConfig.instance = CaptureConfig()
            }
            val finalrects = CaptureConfig.instance!!.getOcclusionSettings().occludeComposableList
            for (signature in Collections.unmodifiableList(finalrects)) {
                // Only null entries can be taken over; any other entry fails the cast
                if (signature != null) {
                    throw ClassCastException()
                }
                hiddenViewSignatures.add(null)
            }
            if (CaptureConfig.instance == null) {
                CaptureConfig.instance = CaptureConfig()
            }
            val obstructions = ArrayList<RectF>()
            val iterator = hiddenViewSignatures.iterator()
            // Any signature collected above ends the call with the exception built by
            // CastErrors.fromNext, before anything is drawn.
            if (iterator.hasNext()) {
                throw CastErrors.fromNext(iterator)
            }
            rects.addAll(obstructions)
            // frame must be non-null. It is dereferenced before the empty check, so a null frame
            // fails even when there is nothing to draw.
            val canvasToDraw: Canvas = frame!!.canvas
            // With no rectangles the method returns without touching the canvas.
            if (rects.isEmpty()) return

            val paint = Paint().apply {
                color = -0x10000
                strokeWidth = 3f
                style = Paint.Style.FILL
            }

            // Each rectangle is filled with the paint above on the frame's canvas, in list order.
            for (rect in rects) {
                canvasToDraw.drawRect(rect, paint)
            }
            w1_2.o(source)
            rects.toString()
        }

        /**
         * Reads [left, top, right, bottom] arrays from the JSON array enclosed by the first
         * and last character of [rectsString].
         */
        @JvmStatic
        fun parseRects(rectsString: String?) {
            try {
                // Null input and strings shorter than two characters are ignored without error.
                if (rectsString != null && rectsString.length > 1) {
                    // The first and last characters are dropped before parsing. For example,
                    // "x[[1,2,3,4]]x" becomes "[[1,2,3,4]]", one array of four ints.
                    val rectsJSON = JSONArray(rectsString.substring(1, rectsString.length - 1))
                    if (CaptureConfig.instance == null) {
                        CaptureConfig.instance = CaptureConfig()
                    }
                    val rectMaskBuildersGroup = CaptureConfig.instance!!
                    val selector = rectMaskBuildersGroup.maskSelector
                    for (i in 0 until rectsJSON.length()) {
                        // Each element must be an array of at least four integers in left, top,
                        // right, bottom order. Otherwise a JSONException ends the loop, and
                        // rectangles already added stay in the selector.
                        val jsonRect = rectsJSON.getJSONArray(i)
                        val rect = Rect()
                        rect.left = jsonRect.getInt(0)
                        rect.top = jsonRect.getInt(1)
                        rect.right = jsonRect.getInt(2)
                        rect.bottom = jsonRect.getInt(3)
                        // Rectangles are appended to the shared selector, so repeated calls add to
                        // the list instead of replacing it.
                        selector.rects.add(rect)
                    }
                }
            } catch (e: JSONException) {
                if (e.message != null) {
                    e.message
                } else {
                    Log.getStackTraceString(e)
                }
            }
        }

        // Each broadcast function forwards its arguments unchanged to every holder in
        // Forest.trees, in list order. With no trees it does nothing.
        @JvmStatic
        fun broadcastWtf(vararg args: Any?) {
            for (holder in Forest.trees) holder.broadcastWtf(*args)
        }
        @JvmStatic
        fun broadcastVerbose(vararg args: Any) {
            for (holder in Forest.trees) holder.broadcastVerbose(*args)
        }
        @JvmStatic
        fun broadcastError(vararg args: Any) {
            for (holder in Forest.trees) holder.broadcastError(*args)
        }
        @JvmStatic
        fun broadcastDebug(vararg args: Any) {
            for (holder in Forest.trees) holder.broadcastDebug(*args)
        }
        @JvmStatic
        fun broadcastInfo(vararg args: Any) {
            for (holder in Forest.trees) holder.broadcastInfo(*args)
        }
        @JvmStatic
        fun broadcastReset() {
            for (holder in Forest.trees) holder.broadcastReset()
        }
        @JvmStatic
        fun broadcastWarn(vararg args: Any) {
            for (holder in Forest.trees) holder.broadcastWarn(*args)
        }
    }

    /**
     * Delegates to the wrapped boundary factory and returns its feature list as is.
     */
    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Kind 18 wraps the value held by a ValueRef target, and that value must itself be a ValueRef.
     * Every other kind expects an AppRef target and wraps its application.
     */
    override fun get(): Any {
        return when (kind) {
            18 -> DeferredValue((target as ValueRef).value as ValueRef)
            else -> {
                val application = (target as AppRef).application as Application
                AppValue(application)
            }
        }
    }

    /**
     * The object returned by the wrapped factory goes through
     * BoundaryReflection.castToSuppLibClass to get the boundary interface type. getStatics below
     * does the same.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryReflection.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Each bundle is forwarded to the analytics connector under the fixed origin and event name
     * strings shown.
     */
    override fun logAnalyticsEvent(event: Bundle) {
        (target as AnalyticsConnectorImpl).logEvent("clx", "_ae", event)
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    fun findKotlinClass(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): ValueHolder? {
        val relativeName = classId.getRelativeClassName().asString()
        // JVM names separate nested classes with '$'. For example, package a.b with relative name
        // Outer.Inner gives "a.b.Outer$Inner", and a root package gives just "Outer$Inner".
        val className = relativeName.replace('.', '$')
        val fqName = if (!classId.getPackageFqName().isRoot()) "${classId.getPackageFqName()}.$className" else className
        val loadedClass = Helpers.tryLoadClass(target as ClassLoader, fqName)
        // Returns null when the class loader cannot load the name, or when
        // KotlinClassFactory.create gives null for the loaded class.
        if (loadedClass != null) {
            val kotlinClass = KotlinClassFactory.create(loadedClass)
            if (kotlinClass != null) {
                return ValueHolder(kotlinClass)
            }
        }
        return null
    }

    fun currentTier(): PremiumTier {
        val handler = target as PremiumHandler
        // Super premium is checked first, so a handler reporting both flags yields SUPER_PREMIUM.
        // A handler with neither flag yields FREE.
        if (handler.isSuperPremium()) {
            return PremiumTier.SUPER_PREMIUM
        }
        if (handler.isPremium()) {
            return PremiumTier.PREMIUM
        }
        return PremiumTier.FREE
    }

    fun incrementProperty(name: String?, value: Double) {
        val mp = target as MixpanelApi
        // Nothing is recorded once the user has opted out of tracking.
        if (!mp.hasOptedOutTracking()) {
            val values = HashMap<String?, Any?>()
            values[name] = value
            if (!mp.hasOptedOutTracking()) {
                // Builds a one-entry object, so name "score" with 2.0 gives {"score":2.0}, which
                // buildEventPayload wraps under the "$add" key.
                val json = JSONObject(values as Map<*, *>)
                try {
                    MixpanelApi.recordPeopleMessage(mp, buildEventPayload(json, "${'$'}add"))
                    return
                } catch (e: JSONException) {
                    // JSON failures are logged and swallowed, and the caller gets no signal.
                    Helpers.logError("MixpanelAPI.API", "Exception incrementing properties", e)
                    return
                }
            }
        }
    }

    override fun onEmpty() {}

    /**
     * Cancellation resumes the continuation with a successful null result, so the awaiting side
     * sees null instead of an exception.
     */
    override fun onCanceled() {
        val result = Result.success(null)
        (this.target as ResumableContinuation<Any?>).resumeWith(result)
    }

    /**
     * The loaded form is published through the AtomicReference target for whoever reads it later.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        (this.target as AtomicReference<Any>).set(form)
    }

    /**
     * Clears the in-progress flag under the state's own lock, so code holding that lock sees a
     * consistent value.
     */
    override fun onConsentInfoUpdateSuccess() {
        val q = this.target as ConsentRequestState
        synchronized(q.lock) {
            q.requestInProgress = false
        }
    }

    override fun visitAnnotationArgument(name: Name): AnnotationArrayArgumentVisitor? {
        val n = name.asString()
        // data and filePartClassNames share collector mode 0, and strings uses mode 1. Any other
        // array argument returns null and is skipped.
        if ("data" == n || "filePartClassNames" == n) {
            return StringArrayCollector(this, 0)
        }
        if ("strings" == n) {
            return StringArrayCollector(this, 1)
        }
        return null
    }

    /**
     * Nested annotation arguments are never visited.
     */
    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor? = null

    override fun onEmptyEnum(name: Name, value: ClassLiteralValue) {}

    fun reportUncaughtException(source: SettingsProvider?, thread: Thread?, e: Throwable?) {
        val controller = target as CrashController
        // Locking the controller means concurrent uncaught exceptions are handled one at a time.
        // thread must be non-null, because its name goes into the log message.
        synchronized(controller) {
            val logMessage = "Handling uncaught exception \"$e\" from thread ${thread!!.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", logMessage, null)
            }
            // The timestamp is taken before queuing, so it marks when the exception was handled,
            // not when the task runs.
            val timeMillis = System.currentTimeMillis()
            val queue = controller.workers.common
            val handlerTask = UncaughtExceptionTask(controller, timeMillis, e, thread, source)
            val task: Task<*>
            // Appending to queue.tail and replacing it under the queue lock chains the handler
            // after all earlier work, so queued tasks run in submission order.
            synchronized(queue.lock) {
                task = queue.tail.continueWithTask(queue.executor, TaskContinuation(24, handlerTask))
                queue.tail = task
            }
            try {
                // Blocks the calling thread until the handler task finishes. A timeout or any
                // other failure is only logged.
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun onEnumEntry(name: Name, enumClassId: ClassId, entryName: Name) {}

    override fun toString(): String {
        // Kind 28 encodes consent as "1" followed by one code per ConsentType in declaration
        // order, using UNSET's code for missing entries. For example, with two types and only the
        // second set to s, the text is "1" + UNSET.code + s.code.
        if (kind == 28) {
            val status = StringBuilder("1")
            for (entry in ConsentType.values()) {
                var consent = (this.target as EnumMap<ConsentType, ConsentSource>)[entry]
                if (consent == null) {
                    consent = ConsentSource.UNSET
                }
                status.append(consent.code)
            }
            return status.toString()
        }
        return super.toString()
    }

    override fun setAnnotationArgument(name: Name, value: Any?) {
        val n = name.asString()
        val header = this.target as HeaderReader
        // version is stored only when it is an IntArray, and other value types are ignored. A
        // multifileClassName that is not a String stores null.
        if ("version" == n) {
            if (value is IntArray) {
                header.metadataVersionArray = value
            }
        } else if ("multifileClassName" == n) {
            header.multifileClassName = value as? String
        }
    }

    fun setPeopleProperties(properties: JSONObject?) {
        val mp = target as MixpanelApi
        // Opted-out users get no people update at all.
        if (mp.hasOptedOutTracking()) return
        try {
            // Starts from the device info entries. Caller keys with the same name overwrite them
            // because put replaces existing values. properties must be non-null.
            val setProps = JSONObject(mp.deviceInfo)
            val iter: Iterator<String> = properties!!.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                setProps.put(key, properties.get(key))
            }
            MixpanelApi.recordPeopleMessage(mp, buildEventPayload(setProps, "${'$'}set"))
        } catch (e: JSONException) {
            Helpers.logError("MixpanelAPI.API", "Exception setting people properties", e)
        }
    }

    /**
     * Builds the shared message envelope: content under the event key (for example "$set"), then
     * token, current time in milliseconds, the had-persisted flag, known ids and session metadata.
     * Each identity read first loads identities if they are not yet loaded.
     */
    @Throws(JSONException::class)
    fun buildEventPayload(content: Any, event: String): JSONObject {
        val mp = target as MixpanelApi
        val message = JSONObject()
        val distinctId: String?
        synchronized(mp.persistentIdentity) {
            if (!mp.persistentIdentity.identitiesLoaded) {
                mp.persistentIdentity.readIdentities()
            }
            distinctId = mp.persistentIdentity.peopleDistinctId
        }
        val userAndDeviceId: String?
        synchronized(mp.persistentIdentity) {
            if (!mp.persistentIdentity.identitiesLoaded) {
                mp.persistentIdentity.readIdentities()
            }
            userAndDeviceId = mp.persistentIdentity.anonymousId
        }
        message.put(event, content)
        message.put("${'$'}token", mp.token)
        message.put("${'$'}time", System.currentTimeMillis())
        val hadPersistedDistinctId: Boolean
        synchronized(mp.persistentIdentity) {
            if (!mp.persistentIdentity.identitiesLoaded) {
                mp.persistentIdentity.readIdentities()
            }
            hadPersistedDistinctId = mp.persistentIdentity.hadPersistedDistinctId
        }
        message.put("${'$'}had_persisted_distinct_id", hadPersistedDistinctId)
        if (userAndDeviceId != null) message.put("${'$'}device_id", userAndDeviceId)
        // A known distinct id is written under both $distinct_id and $user_id. A null device id or
        // distinct id is left out entirely.
        if (distinctId != null) {
            message.put("${'$'}distinct_id", distinctId)
            message.put("${'$'}user_id", distinctId)
        }
        message.put("${'$'}mp_metadata", mp.sessionMetadata.getMetadata(false))
        return message
    }

    /**
     * Writes the tag into the ThreadLocal target of every holder in Forest.trees, not this
     * holder's own target. Each tree must therefore wrap a ThreadLocal (for example via kind 26),
     * and the tag is visible only on the calling thread.
     */
    fun setTag(tag: String) {
        for (holder in Forest.trees) {
            (holder.target as ThreadLocal<Any?>).set(tag)
        }
    }

    fun setConsentFromCode(consentType: ConsentType, code: Int) {
        // Codes 0 and -20 both map to API. Any unlisted code, such as 5, stores UNSET and
        // overwrites whatever the type held before.
        val consent = when (code) {
            30 -> ConsentSource.INITIALIZATION
            0, -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>)[consentType] = consent
    }

    /**
     * Replaces the stored source for type directly, with no code translation.
     */
    fun setConsentStatus(type: ConsentType, state: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>)[type] = state
    }
}
