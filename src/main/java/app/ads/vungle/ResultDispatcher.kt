/*
 * A single class implements many unrelated callback, builder and visitor interfaces, and each
 * instance picks its role from an integer type code and an untyped target object set by a
 * constructor. Many methods read target by casting it to the one type they need, so calling a
 * method on an instance built for another role throws ClassCastException. Media methods wrap a
 * MediaSyncManager to build paged video flows and refresh thumbnails. Listener methods count down
 * a latch, run a scheduled task, close an image or report errors, and ad callbacks relay to the
 * interstitial adapter. The companion fans log calls out to every registered tree.
 */
package app.ads.vungle

import android.content.res.Configuration
import android.media.Image
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

import app.annotations.AnnotationSet

import app.arrays.ArrayValueCollector

import app.billing.BillingResult
import app.billing.ProductQuery

import app.callbacks.CompletionCallback

import app.classreader.AnnotationArgumentVisitor
import app.classreader.AnnotationVisitor
import app.classreader.ArrayArgumentVisitor

import app.codec.ErrorReporter

import app.concurrent.ResultFuture

import app.config.ConfigHolder
import app.config.MutableConfig

import app.continuations.ResumeHandle

import app.coroutine.AlbumMediaFlowFactory
import app.coroutine.MediaCategoryRefreshCheck
import app.coroutine.MediaSyncManager
import app.coroutine.ThumbnailLoadAction
import app.coroutine.VideoQueryProvider

import app.descriptors.DeclarationModality
import app.descriptors.DeclarationOwner
import app.descriptors.DeclarationVisibility
import app.descriptors.DescriptorCopyBuilder
import app.descriptors.FunctionDeclaration
import app.descriptors.MemberKind

import app.dispatch3.KotlinType

import app.flow.DataFlow

import app.futures.DataConverter

import app.host.AdHost

import app.jobs.CancellableJob
import app.jobs.CoroutineLauncher
import app.jobs.FlowSink

import app.json.JsonEncoderConfig
import app.json.JsonValueWriter

import app.jvm.KnownAnnotations

import app.literals.ClassLiteral

import app.logging.TreeRegistry

import app.names.ClassIdentifier
import app.names.SymbolName

import app.navigation.DestinationSpec
import app.navigation3.NavigationChannel

import app.paging.MediaPager
import app.paging.PagingSettings
import app.paging.SourceFactoryCall
import app.paging.SuspendingSourceFactory

import app.profile.UserGenderProvider

import app.receivers.ReceiverParameter

import app.references.FunctionReferenceAdapter

import app.resolved.ResolvedFunction

import app.screen.ScreenState

import app.sources.BinaryClassFile
import app.sources.ElementSource

import app.tasks.ScheduledTask

import app.themes.IndexedCollector
import app.themes.ThemeSource

import app.util.CaptureController
import app.util.CapturedImage

import app.util.dispatch.MultiDispatcher

import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter

import java.io.IOException
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * type is public and read by onSuccess and onFailure(Throwable) to choose a branch; flag is
 * accepted but not stored.
 */
open class ResultDispatcher(@JvmField val type: Int, flag: Boolean) : ConfigHolder, CompletionCallback<Any?>, ThemeSource, AdViewParentApi, DescriptorCopyBuilder, AnnotationArgumentVisitor, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, com.vungle.ads.u_2, AnnotationVisitor {

  // The type code selects which of the combined behaviours an instance performs.
  @JvmField
  var target: Any? = null

  /**
   * Code 10; observe and refreshMedia cast target back to MediaSyncManager.
   */
  constructor(manager: MediaSyncManager) : this(10, false) {
    target = manager
  }

  /**
   * The caller picks both code and target, so they must agree: for example code 9 needs a
   * ScheduledTask, because onSuccess runs it.
   */
  constructor(target: Any?, type: Int) : this(type, false) {
    this.target = target
  }

  constructor(kotlinJvmBinaryClass: BinaryClassFile) : this(17, false) {
    target = kotlinJvmBinaryClass
  }

  /**
   * Only the navigator is kept as target; the two destination arguments are not stored.
   */
  constructor(
      permissionDeniedDialogDestination: DestinationSpec,
      faceErrorDestination: DestinationSpec,
      navigator: NavigationChannel
  ) : this(3, false) {
    target = navigator
  }

  constructor(userGenderProvider: UserGenderProvider) : this(22, false) {
    target = userGenderProvider
  }

  /**
   * The code decides the target. 21 gives a one-count latch, which a single onCanceled,
   * onFailure(Exception) or default-branch onSuccess releases. 27 gives a ThreadLocal, and every
   * other code gives an async Handler on the main looper.
   */
  constructor(type: Int) : this(type, false) {
    target = when (type) {
      21 -> CountDownLatch(1)
      27 -> ThreadLocal<String>()
      else -> Handler.createAsync(Looper.getMainLooper())
    }
  }

  companion object {
    // Each of these passes the call on once for every registered instance.
    @JvmStatic
    fun logVerbose(vararg args: Any?) {
      for (tree in TreeRegistry.trees) tree.logVerbose(*args)
    }

    @JvmStatic
    fun logDebug(vararg args: Any?) {
      for (tree in TreeRegistry.trees) tree.logDebug(*args)
    }

    @JvmStatic
    fun logInfo(vararg args: Any?) {
      for (tree in TreeRegistry.trees) tree.logInfo(*args)
    }

    @JvmStatic
    fun logWarn(vararg args: Any?) {
      for (tree in TreeRegistry.trees) tree.logWarn(*args)
    }

    @JvmStatic
    fun logError(vararg args: Any?) {
      for (tree in TreeRegistry.trees) tree.logError(*args)
    }

    @JvmStatic
    fun logWtf(vararg args: Any?) {
      for (tree in TreeRegistry.trees) tree.logWtf(*args)
    }

    @JvmStatic
    fun flushAll() {
      for (tree in TreeRegistry.trees) tree.flushAll()
    }
  }

  /**
   * Builds a paged video flow for one selection, passing the same selection to the pager source
   * and to the refresh check.
   */
  override fun observe(query: String?): DataFlow {
    val mediaSyncManager = target as MediaSyncManager
    // "Recents", null and "" all become null, meaning every video; any other string is kept as the
    // selection.
    val s = if (query == "Recents" || query.isNullOrEmpty()) null else query
    // For example, query "Camera" builds AlbumMediaFlowFactory(manager, "Camera", 1), while
    // "Recents" falls back to VideoQueryProvider(manager, 3).
    val source: Any = s?.let { AlbumMediaFlowFactory(mediaSyncManager, it, 1) } ?: VideoQueryProvider(mediaSyncManager, 3)
    val config = PagingSettings(30, true, 60)
    // A suspending factory is wrapped as a reference to its create(Continuation) method; any other
    // source goes into SourceFactoryCall.
    val pager = MediaPager(
        if (source is SuspendingSourceFactory) FunctionReferenceAdapter(
            1, source, SuspendingSourceFactory::class.java, "create",
            "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8
        ) else SourceFactoryCall(0, source, null),
        config,
        MediaCategoryRefreshCheck(mediaSyncManager.database, mediaSyncManager.resolver, mediaSyncManager.settings, s)
    )
    return IndexedCollector(pager.flow, 1)
  }

  /**
   * Permissions grow with API level: on 34 or later both video and user-selected access, on 33
   * video only, and below 33 the general storage read permission.
   */
  override fun flatMapConcat(): List<String> {
    return if (Build.VERSION.SDK_INT >= 34) listOf("android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
    ) else if (Build.VERSION.SDK_INT >= 33) listOf("android.permission.READ_MEDIA_VIDEO") else listOf(
        "android.permission.READ_EXTERNAL_STORAGE"
    )
  }

  override val videoContentUri: Uri
    get() {
      // From API 29, MediaStore content URIs take a volume name, so the "external" volume is
      // requested explicitly.
      return if (Build.VERSION.SDK_INT >= 29) {
        MediaStore.Video.Media.getContentUri("external")
      } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
      }
    }

  /**
   * Runs the thumbnail load on the manager's IO dispatcher and hands back runWith's result,
   * resuming the given continuation.
   */
  override fun refreshMedia(continuation: ResumeHandle): Any? {
    val mediaSyncManager = target as MediaSyncManager
    return CoroutineLauncher.runWith(mediaSyncManager.ioDispatcher, ThumbnailLoadAction(0, mediaSyncManager, null), continuation)
  }

  /**
   * Every with-method here ignores its arguments and returns this, so a chain of copy settings
   * changes nothing and build() returns the stored target.
   */
  override fun useSelf(): DescriptorCopyBuilder {
    return this
  }

  override fun withReturnType(type: KotlinType): DescriptorCopyBuilder {
    return this
  }

  override fun withDispatchReceiver(): DescriptorCopyBuilder {
    return this
  }

  override fun withReceiver(receiver: ReceiverParameter?): DescriptorCopyBuilder {
    return this
  }

  override fun withContextParameters(parameters: List<*>): DescriptorCopyBuilder {
    return this
  }

  override fun withUserData(): DescriptorCopyBuilder {
    return this
  }

  override fun withName(name: SymbolName): DescriptorCopyBuilder {
    return this
  }

  override fun withParameters(parameters: List<*>): DescriptorCopyBuilder {
    return this
  }

  override fun withSourceElement(): DescriptorCopyBuilder {
    return this
  }

  override fun withVisibility(visibility: DeclarationVisibility): DescriptorCopyBuilder {
    return this
  }

  override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder {
    return this
  }

  override fun withSubstitution(): DescriptorCopyBuilder {
    return this
  }

  override fun withSignatureChange(): DescriptorCopyBuilder {
    return this
  }

  override fun withModality(modality: DeclarationModality): DescriptorCopyBuilder {
    return this
  }

  override fun withOwner(owner: DeclarationOwner): DescriptorCopyBuilder {
    return this
  }

  override fun withKind(kind: MemberKind): DescriptorCopyBuilder {
    return this
  }

  /**
   * target must be a ResolvedFunction, or the cast fails.
   */
  override fun build(): FunctionDeclaration {
    return target as ResolvedFunction
  }

  override fun visitClassLiteral(name: SymbolName?, value: ClassLiteral?) {}

  override fun visitEnum(name: SymbolName?, enumClassId: ClassIdentifier?, enumEntryName: SymbolName?) {}

  override fun visit(name: SymbolName?, value: Any?) {}

  /**
   * Only the argument named "b" gets an ArrayValueCollector bound to this instance; every other
   * name returns null.
   */
  override fun withType(name: SymbolName): ArrayArgumentVisitor? {
    if ("b" == name.asString()) return ArrayValueCollector(this, 2)
    return null
  }

  override fun visitNestedAnnotation(classId: ClassIdentifier?, name: SymbolName?): AnnotationArgumentVisitor? {
    return null
  }

  /**
   * When the marker class id is seen, the BooleanRef in target is set to true; nothing here ever
   * sets it back to false. The method returns null for every annotation.
   */
  override fun visitAnnotation(classId: ClassIdentifier, source: ElementSource): AnnotationArgumentVisitor? {
    if (classId == KnownAnnotations.markerClassId) {
      (target as Ref.BooleanRef).element = true
    }
    return null
  }

  override fun visitEnd() {}

  override fun mutableConfig(): MutableConfig {
    return target as MutableConfig
  }

  open fun verifyTarget() {
    (target as ScreenState).javaClass
  }

  /**
   * Serialises value with the encoders, fallback and null-handling flag from the JsonEncoderConfig
   * in target, then returns the text collected in the StringWriter.
   */
  open fun encode(value: Any?): String {
    val writer = StringWriter()
    try {
      val config = target as JsonEncoderConfig
      val valueWriter = JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
      // finish() and flush() must both run after add() so the buffered JSON reaches the
      // StringWriter; if an IOException is caught, the text written so far is returned.
      valueWriter.add(value)
      valueWriter.finish()
      valueWriter.jsonWriter.flush()
    } catch (e: IOException) {
      // Writing into a StringWriter is not expected to fail.
    }
    return writer.toString()
  }

  /**
   * These three accessors expose the Image.Plane in target: its pixel buffer, the byte distance
   * between neighbouring pixels, and the byte distance between rows.
   */
  open fun getBuffer(): ByteBuffer {
    return (target as Image.Plane).buffer
  }

  open fun getPixelStride(): Int {
    return (target as Image.Plane).pixelStride
  }

  open fun getRowStride(): Int {
    return (target as Image.Plane).rowStride
  }

  /**
   * Completes the sink with the billing result; a null result throws NullPointerException at the
   * !! before anything is completed.
   */
  open fun onBillingResult(result: BillingResult?) {
    val job: CancellableJob = target as FlowSink
    job.complete(result!!)
  }

  private fun handleFailure(exception: Throwable) {}

  /**
   * Validates the list and then replaces target with the converted list, so target is changed only
   * when the list passes both checks.
   */
  open fun setProductList(productList: ArrayList<ProductQuery>) {
    if (productList.isEmpty()) {
      throw IllegalArgumentException("Product list cannot be empty.")
    }
    // Entries of type "play_pass_subs" are not counted. So [subs, play_pass_subs] passes, while
    // [inapp, subs] gives two types and throws. A null product type counts as its own distinct
    // type.
    val productTypes = HashSet<String?>()
    for (product in productList) {
      if ("play_pass_subs" != product.productType) {
        productTypes.add(product.productType)
      }
    }
    if (productTypes.size > 1) {
      throw IllegalArgumentException("All products should be of the same product type.")
    }
    target = zzbw.zzj(productList)
  }

  /**
   * Checks the calling thread first, then submits a DispatchTask with code 15 that carries this
   * instance and value.
   */
  open fun submit(value: Any?): ResultFuture {
    AdHost.checkThread()
    return DataConverter.submit(DispatchTask(15, this, value))
  }

  /**
   * Each tree's target must be a ThreadLocal<String>, or the cast throws. The tag is set only for
   * the calling thread.
   */
  open fun setThreadTag(tag: String) {
    for (tree in TreeRegistry.trees) {
      @Suppress("UNCHECKED_CAST")
      (tree.target as ThreadLocal<String>).set(tag)
    }
  }

  /**
   * Holding the lock on pendingValue, takes the pending value and clears it, so a given value is
   * applied at most once. For example, pending 5 with current 3 calls applyValue, while pending 5
   * with current 5 only clears it. A null pending value does nothing.
   */
  open fun applyPendingValue() {
    val controller = target as CaptureController
    synchronized(controller.pendingValue) {
      val pending: Int? = controller.pendingValue.getAndSet(null)
      if (pending != null) {
        if (pending != controller.currentValue()) {
          controller.applyValue()
        }
        return
      }
    }
  }

  /**
   * Only when VungleInterstitialAdapter.j returns non-null for the adapter are onAdClicked and
   * then onAdOpened called on that result, in that order.
   */
  override fun onAdClicked(baseAd: BaseAd) {
    val mAdapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
    if (VungleInterstitialAdapter.j(mAdapter) != null) {
      VungleInterstitialAdapter.j(mAdapter)!!.onAdClicked(mAdapter)
      VungleInterstitialAdapter.j(mAdapter)!!.onAdOpened(mAdapter)
    }
  }

  override fun onAdEnd(baseAd: BaseAd) {}
  /**
   * Converts the ad error, logs it as a warning under the mediation adapter's tag, then forwards
   * it as a load failure when j returns non-null.
   */
  override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
    var error = VungleMediationAdapter.getAdError(adError)
    Log.w(VungleMediationAdapter.TAG, error.toString())
    val mAdapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
    if (VungleInterstitialAdapter.j(mAdapter) != null) VungleInterstitialAdapter.j(mAdapter)!!.onAdFailedToLoad(mAdapter, error)
  }

  /**
   * A play failure is only converted and logged; nothing is forwarded.
   */
  override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
    var error = VungleMediationAdapter.getAdError(adError)
    Log.w(VungleMediationAdapter.TAG, error.toString())
  }

  override fun onAdImpression(baseAd: BaseAd) {}

  /**
   * Like the other forwarding callbacks, this does nothing when j returns null for the adapter.
   */
  override fun onAdLeftApplication(baseAd: BaseAd) {
    val mAdapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
    if (VungleInterstitialAdapter.j(mAdapter) != null) VungleInterstitialAdapter.j(mAdapter)!!.onAdLeftApplication(mAdapter)
  }

  override fun onAdLoaded(baseAd: BaseAd) {
    val mAdapter: VungleInterstitialAdapter = target as VungleInterstitialAdapter
    if (VungleInterstitialAdapter.j(mAdapter) != null) VungleInterstitialAdapter.j(mAdapter)!!.onAdLoaded(mAdapter)
  }
  override fun onAdStart(baseAd: BaseAd) {}
  /**
   * Cancellation and Exception failures release the latch in the same way success does in the
   * default branch, so a waiting thread resumes on any outcome.
   */
  override fun onCanceled() { (target as CountDownLatch).countDown() }
  /**
   * Passes the new configuration to the AdView stored in target.
   */
  override fun onConfigurationChanged(configuration: Configuration?) { AdView.`access$001`(target as AdView, configuration) }
  override fun onFailure(exception: Exception) { (target as CountDownLatch).countDown() }
  /**
   * Codes 7 and 19 ignore success and code 9 runs the scheduled task. Every other code counts down
   * a latch, for example code 21 from the single-int constructor.
   */
  override fun onSuccess(result: Any?) {
    when (type) {
      7 -> {}
      9 -> {
        (target as ScheduledTask).run()
      }
      19 -> {}
      else -> { (target as CountDownLatch).countDown() }
    }
  }

  /**
   * Code 7 closes the captured image and code 9 ignores the failure. Any other code reaches
   * through a MultiDispatcher's own target to an ErrorReporter.
   */
  override fun onFailure(throwable: Throwable) {
    when (type) {
      7 -> { (target as CapturedImage).close() }
      9 -> {}
      else -> {
        val messageCreator = (target as MultiDispatcher).target as ErrorReporter
        // MediaCodec.CodecException is reported with kind 1 and any other throwable with kind 0,
        // each with its message and the throwable itself.
        if (throwable is MediaCodec.CodecException) messageCreator.report(1, throwable.message, throwable) else messageCreator.report(0, throwable.message, throwable)
      }
    }
  }
}
