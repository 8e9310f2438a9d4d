/*
 * Adapts one stored delegate object to many unrelated callback, factory and visitor interfaces,
 * among them HTTP call futures, reflection descriptors, SQL argument binding, content-info
 * builders, model loaders, WebView messages, ID3 peeking and overlay ad events. Each instance
 * holds an integer kind and a delegate, and each method casts the delegate to the type it needs,
 * so a method works only on an instance built with a matching delegate. The kind itself is read
 * only when choosing a loader and when the companion creates a starting delegate. The companion
 * also starts ad loads.
 */
package app.overlay

import adcallback.LoadCallback
import adconfig.AdConfig
import adexecutors.AdExecutors
import adrequest.AdRequest
import adresult.LoadResult
import adsupport.AdClient
import adsupport.PortHolder
import adtasks.AdTask

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import apicompat.SplashUtils

import boundaryutil.BoundaryProxies

import bytes.ParsableByteArray

import callbacks.FutureCallback

import classdata.ClassData
import classdata.ClassDataFinder

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.j
import com.google.android.gms.internal.ads.Dv
import com.google.android.gms.internal.ads.F7_2
import com.google.android.gms.internal.ads.d7_2
import com.google.android.gms.internal.ads.h7_2
import com.google.android.gms.internal.ads.jt
import com.google.android.gms.internal.ads.vb_2
import com.google.android.material.sidesheet.SideSheetBehavior

import components.Component
import components.ComponentHolder

import contentcompat.ContentInfoImpl

import contentinfo.ContentInfoBuilder
import contentinfo.ContentInfoWrapper

import descriptorimpl.ConstructorDescriptorImpl
import descriptorimpl.GetterDescriptorImpl
import descriptorimpl.PropertyDescriptorImpl
import descriptorimpl.SetterDescriptorImpl

import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import descriptors.PackageFragmentProvider

import deserialized.DeserializedPackageFragment

import encoding.JsonStreamWriter
import encoding.WriterConfig

import extractor.ExtractorInput

import focus.FocusRunnable

import fragments.FragmentLookup

import httpcall.Call
import httpcall.CallAdapter
import httpcall.CallFuture
import httpcall.Callback
import httpcall.EnqueueableCall
import httpcall.HttpException
import httpcall.Response

import id3.Id3Decoder

import id3filter.FramePredicate

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

import json.JsonAdapter
import json.Types

import jsontypes.ParameterizedTypeImpl

import kotlin.math.max

import metadata.Metadata

import modelloading.AssetFetcherFactory
import modelloading.AssetResourceLoader
import modelloading.BoundedCache
import modelloading.Loader
import modelloading.LoaderFactory
import modelloading.MultiLoaderFactory
import modelloading.UriFetcherFactory
import modelloading.UriLoader

import names.ClassId

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

import overlay.OverlayEventBridge

import parsing.ParserProvider

import peers.PeerFactory

import providers.Provider
import providers.SourceProvider

import querydata.SqlQuery

import reflection.DeclarationContainer
import reflection.FunctionImpl
import reflection.MutablePropertyImpl0
import reflection.MutablePropertyImpl1
import reflection.MutablePropertyImpl2
import reflection.PropertyImpl0
import reflection.PropertyImpl1
import reflection.PropertyImpl2
import reflection.ReflectionError

import screenshot.ScreenshotBitmapUtil

import shapes.GenericOutline
import shapes.Outline
import shapes.Path
import shapes.Shape

import sqlquery.Program
import sqlquery.Query

import sqlstatement.Statement

import state.States

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

import ui.density.Density
import units.LayoutDirection

import webmessage.MessageData
import webmessage.MessageListener

open class DelegatingHolder : WebMessageListenerBoundaryInterface, ClassDataFinder, Query, CallAdapter, Callback,
    ContentInfoBuilder, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, Provider, DescriptorVisitor, Shape, Dv {
    /**
     * Fixed at construction; among the instance methods only createLoader switches on it, while
     * every other method relies solely on the delegate's runtime type.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on how the instance was built; any method that casts it to the wrong type
     * throws ClassCastException.
     */
    @JvmField
    var delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Each of these convenience constructors pins a kind number to the delegate type that the
     * matching methods later cast to.
     */
    constructor(screenShotBitmapUtil: ScreenshotBitmapUtil) : this(20, screenShotBitmapUtil)

    constructor(container: DeclarationContainer) : this(23, container)

    constructor(packageFragmentProvider: PackageFragmentProvider) : this(2, packageFragmentProvider)

    /**
     * Stores a ContentInfo.Builder made from the clip, which setExtras, setLinkUri, setSource and
     * build all expect.
     */
    constructor(clipData: ClipData, flags: Int) : this(12, SplashUtils.newBuilder(clipData, flags))

    /**
     * Kinds that initialDelegate does not list get a null delegate, so methods that dereference it
     * would fail for such instances.
     */
    constructor(kind: Int) : this(kind, initialDelegate(kind))

    /**
     * Wraps the component supplied by the delegate SourceProvider in a new ComponentHolder on
     * every call.
     */
    override fun get(): Any {
        val component = (delegate as SourceProvider).get()
        return ComponentHolder(component as Component)
    }

    override fun setExtras(bundle: Bundle?) {
        SplashUtils.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    /**
     * The returned future is completed only from the enqueued callback, so it stays pending until
     * the call finishes.
     */
    override fun createFuture(call: EnqueueableCall): Any {
        val future = CallFuture(call)
        call.enqueue(FutureCallback(8, future))
        return future
    }

    /**
     * Used when the delegate is a CallFuture: a failed call completes it exceptionally with the
     * given error.
     */
    override fun onError(call: Call?, error: Throwable?) {
        (delegate as CallFuture).completeExceptionally(error)
    }

    /**
     * Builds a "BANNER" request on the client's own context with an empty Bundle, then returns the
     * value obtained from the request's result.get().
     */
    override fun b_5(): LoadResult {
        val client = delegate as AdClient
        return client.buildRequest(client.context, null, "BANNER", null, null, 0, null, Bundle(), null)
            .result.get() as LoadResult
    }

    /**
     * Only a successful raw response completes the future with the body; any other status, for
     * example a 404, completes it with an HttpException holding the response.
     */
    override fun onResult(call: Call?, response: Response) {
        val successful = response.rawResponse.isSuccessful()
        val future: CompletableFuture<Any?> = delegate as CallFuture
        if (successful) {
            future.complete(response.body)
            return
        }
        future.completeExceptionally(HttpException(response))
    }

    /**
     * Wraps the built platform ContentInfo so callers receive the project's wrapper type rather
     * than the framework class.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(ContentInfoImpl((delegate as ContentInfo.Builder).build()))
    }

    /**
     * Size, layout direction and density are ignored, so the outline is the same stored Path for
     * any bounds.
     */
    override fun createSource(size: Long, layoutDirection: LayoutDirection?, density: Density?): Outline {
        return GenericOutline(delegate as Path)
    }

    override fun setLinkUri(uri: Uri?) {
        SplashUtils.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun setSource(source: Int) {
        SplashUtils.setSource(delegate as ContentInfo.Builder, source)
    }

    /**
     * Binds index 1 to the theme id, or to SQL NULL when the id is null, and index 2 to the
     * presets serialized as JSON.
     */
    fun bindPresetTheme(statement: Statement, entity: Any) {
        val aiPresetThemeModel = entity as AiPresetThemeModel
        val themeId: String? = aiPresetThemeModel.id
        if (themeId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, themeId)
        }
        // The parser comes from the delegate on each call, and its JSON factory supplies an
        // adapter for the parameterized type built from AiPresetModel.
        val parser = (delegate as ParserProvider).get()
        val type: ParameterizedTypeImpl = Types.newParameterizedType(AiPresetModel::class.java)
        val adapter: JsonAdapter = parser.jsonFactory.adapter(type)
        statement.bindString(2, adapter.toJson(aiPresetThemeModel.presets))
    }

    /**
     * Encodes the value as JSON text with the delegate WriterConfig's encoders and its
     * null-handling setting.
     */
    fun encodeToString(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = delegate as WriterConfig
            val writer = JsonStreamWriter(
                stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls
            )
            // Closing and then flushing the writer makes the text reach the StringWriter before it
            // is read; if an IOException occurs, the method returns whatever text reached it
            // before the failure.
            writer.add(value)
            writer.close()
            writer.jsonWriter.flush()
        } catch (ex: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * Advertises both feature names to the WebView side for this listener.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Every function-like descriptor, including constructors, getters and setters routed here,
     * becomes a FunctionImpl bound to the delegate container.
     */
    override fun visitFunction(descriptor: FunctionDescriptor, data: Any?): Any {
        return FunctionImpl(delegate as DeclarationContainer, descriptor)
    }

    /**
     * Searches the package fragments for the class's package and returns the first non-null result
     * from a DeserializedPackageFragment; other fragment types are skipped, and null means no
     * fragment knows the class.
     */
    override fun findClassifier(classId: ClassId): ClassData? {
        val packageFqName = classId.packageFqName
        for (fragment in FragmentLookup.packageFragments(delegate as PackageFragmentProvider, packageFqName)) {
            if (fragment is DeserializedPackageFragment) {
                val classData: ClassData? = fragment.classDataFinder.findClassifier(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * Counts the receivers present, from 0 to 2; for example, a mutable property with both a
     * dispatch and an extension receiver gives 2 and yields MutablePropertyImpl2.
     */
    override fun createPropertyDescriptor(descriptor: PropertyDescriptorImpl, data: Any?): Any {
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        val isMutable = descriptor.isMutable
        val container = delegate as DeclarationContainer
        if (isMutable) {
            if (receiverCount == 0) {
                return MutablePropertyImpl0(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutablePropertyImpl1(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutablePropertyImpl2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return PropertyImpl0(container, descriptor)
            }
            if (receiverCount == 1) {
                return PropertyImpl1(container, descriptor)
            }
            if (receiverCount == 2) {
                return PropertyImpl2(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    /**
     * Kind 14 builds an asset loader that uses this object as its fetcher factory, and kind 16
     * builds a resource loader over the factory's Uri-to-InputStream loader; every other kind gets
     * a UriLoader over this object.
     */
    override fun createLoader(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            14 -> {
                val assets = delegate as AssetManager
                AssetResourceLoader(0, assets, this)
            }
            16 -> {
                val uriLoader = factory.build(Uri::class.java, InputStream::class.java)
                val resources = delegate as Resources
                AssetResourceLoader(resources, uriLoader)
            }
            else -> UriLoader(this)
        }
    }

    /**
     * Constructors are handled like any other function.
     */
    override fun visitConstructor(descriptor: ConstructorDescriptorImpl, data: Any?): Any {
        return visitFunction(descriptor, data)
    }

    override fun createFileFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return j(manager, path, 1)
    }

    /**
     * Returns the delegate, which must already be a java.lang.reflect.Type.
     */
    override fun getType(): Type {
        return delegate as Type
    }

    override fun visitGetter(descriptor: GetterDescriptorImpl, data: Any?): Any {
        return visitFunction(descriptor, data)
    }

    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // Message, ports and reply proxy arrive as raw InvocationHandlers and must be wrapped in
        // boundary interfaces before they can be called.
        val webMessage = BoundaryProxies.create(WebMessageBoundaryInterface::class.java, message)
            as WebMessageBoundaryInterface
        val ports: Array<InvocationHandler> = webMessage.ports
        val portHolders = arrayOfNulls<PortHolder>(ports.size)
        for (index in ports.indices) {
            val port = ports[index]
            // Each incoming port handler is wrapped in its own PortHolder, keeping the ports'
            // order.
            val holder = PortHolder(4, false)
            holder.boundary = BoundaryProxies.create(WebMessagePortBoundaryInterface::class.java, port)
                as WebMessagePortBoundaryInterface
            portHolders[index] = holder
        }
        val messageData: MessageData?
        if (WebFeatures.arrayBuffer.isSupported()) {
            val payload = BoundaryProxies.create(WebMessagePayloadBoundaryInterface::class.java, webMessage.messagePayload)
                as WebMessagePayloadBoundaryInterface
            val type: Int = payload.type
            messageData = if (type == 0) {
                MessageData(payload.asString)
            } else if (type == 1) {
                MessageData(payload.asArrayBuffer)
            } else {
                null
            }
        } else {
            // Without that feature only string data exists, taken straight from the message.
            val data: String = webMessage.data
            messageData = MessageData(data)
        }
        if (messageData != null) {
            // The reply proxy is exposed to the listener as the peer object returned by
            // getOrCreatePeer on its boundary wrapper.
            val iobi: IsomorphicObjectBoundaryInterface =
                BoundaryProxies.create(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            val peer = iobi.getOrCreatePeer(PeerFactory(3, iobi)) as ReplyProxy
            (delegate as MessageListener).onPostMessage(view, messageData, sourceOrigin, isMainFrame, peer)
        }
    }

    /**
     * Copies the delegate query's bindings into the statement, dispatching on the type code stored
     * for each index: 1 long, 2 double, 3 string, 4 blob and 5 null.
     */
    override fun bindStatementArguments(statement: Program) {
        val query = delegate as SqlQuery
        val length = query.bindingTypes.size
        var i = 1
        // Indexes run from 1 to one less than the length of bindingTypes, and any other type code
        // leaves that index unbound.
        while (i < length) {
            val value = query.bindingTypes[i]
            if (value == 1) {
                statement.bindLong(i, query.longBindings[i])
            } else if (value == 2) {
                statement.bindDouble(query.doubleBindings[i], i)
            } else if (value == 3) {
                // A null entry under type code 3 or 4 throws NullPointerException here.
                statement.bindString(i, query.stringBindings[i]!!)
            } else if (value == 4) {
                statement.bindBlob(query.blobBindings[i]!!, i)
            } else if (value == 5) {
                statement.bindNull(i)
            }
            i++
        }
    }

    override fun visitSetter(descriptor: SetterDescriptorImpl, data: Any?): Any {
        return visitFunction(descriptor, data)
    }

    /**
     * Clamped so it is never negative; for example, m = 40 and l = 60 would give 0 instead of -20.
     */
    fun getInsetWidth(): Int {
        val behavior = delegate as SideSheetBehavior<*>
        return max(0, behavior.m - behavior.l)
    }

    /**
     * A null delegate view makes this a no-op; otherwise the keyboard is hidden for the view's
     * window token.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** Peeks the consecutive ID3 tags at the start of the input, decoding only the first one. */
    fun readId3Metadata(input: ExtractorInput, skipForGapless: FramePredicate): Metadata? {
        // The scratch buffer must hold at least 10 bytes, which is the header size peeked on each
        // pass; kind 3 creates exactly that.
        val scratch = delegate as ParsableByteArray
        var metadata: Metadata? = null
        var peekedLength = 0
        while (true) {
            try {
                // Running out of input before a full header simply ends the scan.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (ex: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the version and flags bytes so the next read is the synchsafe size of the tag
            // body.
            scratch.skipBytes(3)
            val frameSize = scratch.readSynchSafeInt()
            // The recorded size excludes the 10-byte header; for example, a size of 100 gives a
            // tag of 110 bytes.
            val tagLength = frameSize + 10
            // Only the first tag is copied out in full and decoded; later tags are stepped over
            // with the peek position.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, frameSize, false)
                metadata = Id3Decoder(skipForGapless).decode(tagData, tagLength)
            } else {
                input.advancePeekPosition(frameSize, false)
            }
            // For example, tags of 110 and 60 bytes give 170.
            peekedLength += tagLength
        }
        // Resets and then re-advances the peek position so the caller's peek position lands just
        // past all the ID3 tags found; the scan itself only peeks.
        input.peekPosition = 0
        input.advancePeekPosition(peekedLength, false)
        return metadata
    }

    override fun createContentFetcher(uri: Uri): DataFetcher<*> {
        return a_2(delegate as ContentResolver, uri, 1)
    }

    /**
     * Chooses a view to focus and posts a FocusRunnable for it, doing nothing when the delegate is
     * null.
     */
    fun requestFocusIfNeeded() {
        val view = delegate as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            // Falls back to the window's content view when nothing is focused.
            if (target == null) {
                target = view.rootView.findViewById<View>(android.R.id.content)
            }
            // The runnable is posted only when the target's window has focus, so it runs later on
            // the target's message queue.
            if (target != null && target.hasWindowFocus()) {
                target.post(FocusRunnable(1, target))
            }
        }
    }

    /**
     * The name is the query's SQL text.
     */
    override fun getName(): String {
        return (delegate as SqlQuery).sql
    }

    /**
     * Updates the overlay bridge from an event; a non-empty string on the event is stored as the
     * token unless the config flag reads true, and this happens before the code is examined.
     */
    fun onOverlayEvent(event: jt) {
        val bridge = delegate as OverlayEventBridge
        val value: String? = event.b
        if (!TextUtils.isEmpty(value)) {
            val flag: d7_2 = h7_2.pb
            if (!(AdConfig.instance.flags.get(flag) as Boolean)) {
                bridge.token = value
            }
        }
        val code: Int = event.a
        // Unlisted codes change nothing beyond the token update above.
        when (code) {
            8152 -> bridge.dispatch(HashMap<String, String>(), "onLMDOverlayOpened")
            8153 -> bridge.dispatch(HashMap<String, String>(), "onLMDOverlayClicked")
            8155 -> bridge.dispatch(HashMap<String, String>(), "onLMDOverlayClose")
            // Clears the token, the pending value and the open state, even a token set by this
            // same event.
            8157 -> {
                bridge.token = null
                bridge.pending = null
                bridge.isOpen = false
            }
            // Each of these codes dispatches a failure carrying its own number as text, for
            // example "8161".
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map.put("error", code.toString())
                bridge.dispatch(map, "onLMDOverlayFailedToOpen")
            }
        }
    }

    companion object {
        // Creates the delegate that belongs to the given kind.
        private fun initialDelegate(kind: Int): Any? {
            return when (kind) {
                3 -> ParsableByteArray(10)
                5 -> {
                    val map = HashMap<Any?, Any?>()
                    HashMap<Any?, Any?>()
                    map
                }
                6 -> ArrayDeque<Any?>()
                15 -> BoundedCache(1, 500L)
                26 -> AtomicInteger(0)
                28 -> States.mutableStateOf(false)
                else -> null
            }
        }

        @JvmStatic
        fun loadAd(
            context: Context,
            request: AdRequest,
            callback: LoadCallback
        ) {
            // Both checks below must read true to take the background path; otherwise the request
            // data is handed to vb_2 together with the callback.
            h7_2.a(context)
            if (F7_2.j.p() as Boolean) {
                val flag: d7_2 = h7_2.Za
                if (AdConfig.instance.flags.get(flag) as Boolean) {
                    // Runs the load as an AdTask on the background executor and skips the direct
                    // path.
                    AdExecutors.background.execute(AdTask(context, request, callback, 5))
                    return
                }
            }
            vb_2(0, context, request.requestData).n(callback)
        }
    }
}
