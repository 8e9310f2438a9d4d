/*
 * Supplies an index-stepping base class and a companion object of static helpers. Subclasses
 * provide previousIndexOf and nextIndexOf, with -1 meaning no neighbour, and the IndexNavigator
 * overrides are built only from those two lookups. The companion wraps kotlin-reflect's
 * DescriptorFactory, Material resource loaders, and androidx datastore, sqlite, core and CameraX
 * calls, and adds small string, colour, rect, MD5 and asset-copy utilities. Its UI functions share
 * one shape: open with composer.a0 and a fixed key, fold per-argument composer checks into a
 * bitmask, then either call composer.S() or emit nodes while caching objects in composer slots,
 * and finally store a lambda holding the arguments in the scope from composer.s(). appNavHost
 * calls bindNavigator, and presetCard, appNavHost and bindNavigator rebuild cached effects and
 * listeners only when the checks on their inputs report true or the slot is empty.
 */
package app.ui.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import android.widget.TextView
import platform.AndroidCompositionLocals_androidKt
import bannerclicks.BannerClickLambda
import bannerrestarts.BannerRestartLambda
import buttonclicks.ButtonClickLambda
import buttonrestarts.ToolButtonRestartLambda
import cache.CacheStore
import cardclicks.CardClickLambda
import confirmdialog.ConfirmDialogContent
import confirmdialog.ConfirmDialogRestartLambda
import indexing.IndexNavigator
import itemlayout.ItemLayout
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import navbinding.NavigatorBindingEffect
import navcontroller.NavControllerHolder
import navhost.NavHostContent
import navigation.AppNavigator
import navrestarts.NavigatorRestartLambda
import presetcard.AnimatableValueLambda
import presetcard.PresetCardRestartLambda
import presetcard.PresetDrawLambda
import presetcard.PresetRevealEffect
import presetcard.StateFlagLambda
import ui.model.PresetUiModel as Preset
import promptsheet.PromptSheetContent
import redirections.RedirectionListener
import app.ui.purchase2.MultiModeInvokeLambda as ComposableRestartLambda
import tap.photo.boost.restoration.R
import a3.*
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory as DF
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.datastore.dataStoreFile as libraryDataStoreFile
import androidx.compose.ui.unit.roundToIntRect
import kotlin.reflect.full.cast
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeSignatureMappingKt

/**
 * The four overrides never inspect indices themselves; they only forward or chain the two abstract
 * lookups, so every result is either a lookup result or the literal -1.
 */
abstract class UiHelpers : IndexNavigator {

  abstract fun onLayoutItem(item: ItemLayout, top: Float, start: Float)

  /**
   * Must return exactly -1 when index has no predecessor: previousIndexInRange tests for -1 only,
   * so any other negative value would be passed on as a real index.
   */
  abstract fun previousIndexOf(index: Int): Int

  /**
   * Same contract as previousIndexOf: exactly -1 means no successor, and nextIndexInRange relies
   * on it.
   */
  abstract fun nextIndexOf(index: Int): Int

  // Returns the previous index only when that index has a previous index itself.
  override fun previousIndexInRange(index: Int): Int {
    val previous = previousIndexOf(index)
    if (previous == -1) {
      return -1
    }
    // If previousIndexOf maps i to i - 1 and 0 to -1, previousIndexInRange(2) gives 1, but
    // previousIndexInRange(1) gives -1 because index 0 has no predecessor; so index 0 is never
    // returned.
    if (previousIndexOf(previous) == -1) {
      return -1
    }
    return previous
  }

  /**
   * nextIndex and previousIndex forward unchanged, so -1 from the lookups reaches IndexNavigator
   * callers as is, without the second check the InRange variants make.
   */
  override fun nextIndex(index: Int): Int {
    return nextIndexOf(index)
  }

  override fun previousIndex(index: Int): Int {
    return previousIndexOf(index)
  }

  // Returns the next index only when that index has a next index itself.
  override fun nextIndexInRange(index: Int): Int {
    val next = nextIndexOf(index)
    if (next == -1) {
      return -1
    }
    // With indices 0 to 4 and nextIndexOf(4) == -1, nextIndexInRange(2) yields 3 but
    // nextIndexInRange(3) yields -1; the last index is never returned.
    if (nextIndexOf(next) == -1) {
      return -1
    }
    return next
  }

  companion object {
    @Volatile
    @JvmField
    var sharedInstance: CacheStore? = null

    /**
     * The nullable cast lets a null result through, while a non-null result of another type would
     * throw ClassCastException here.
     */
    @JvmStatic
    fun createExtensionReceiverParameterForCallable(
      owner: ko.b_2,
      receiverType: aq.d0_2?,
      annotations: lo.h_2,
    ): no.u_2? {
      // kotlin-reflect's own factory: no receiver type gives no receiver parameter (null).
      return DF.createExtensionReceiverParameterForCallable(owner, receiverType, annotations) as no.u_2?
    }

    /**
     * The two arguments after isDefault are fixed at false, so no getter built through this
     * wrapper can have them set.
     */
    @JvmStatic
    fun createGetter(
      propertyDescriptor: ko.n0_2,
      annotations: lo.h_2,
      isDefault: Boolean,
      sourceElement: ko.p0,
    ): no.k0_2 {
      // kotlin-reflect's own factory: the getter takes its modality and visibility from the property itself.
      return DF.createGetter(propertyDescriptor, annotations, isDefault, false, false, sourceElement)
    }

    @JvmStatic
    fun createSetter(
      propertyDescriptor: ko.n0_2,
      annotations: lo.h_2,
      parameterAnnotations: lo.h_2,
      isDefault: Boolean,
      visibility: ko.p_2,
      sourceElement: ko.p0,
    ): no.l0_2 {
      // kotlin-reflect's own factory: its value parameter is typed from the property's type.
      return DF.createSetter(propertyDescriptor, annotations, parameterAnnotations, isDefault, false, false, visibility, sourceElement)
    }

    /**
     * The function carries the library's own name as a Context extension; the import alias
     * libraryDataStoreFile is what makes the inner call reach androidx.datastore instead of
     * resolving to this same function and recursing.
     */
    @JvmStatic
    fun Context.dataStoreFile(fileName: String): File {
      // The path is relative to the app's private files directory, built from the "datastore/"
      // prefix and fileName (androidx.datastore's own).
      return libraryDataStoreFile(fileName)
    }

    /**
     * The cast is unchecked: element types are not verified here, so a response of another type
     * would only fail where the array's values are read.
     */
    @JvmStatic
    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun applyTranslationResponses(view: q3.d_2, responses: LongSparseArray<*>) {
      // Compose UI's own: its view hands the responses to the manager, which sets each node's translated text.
      @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
      view.view.onVirtualViewTranslationResponses(responses as LongSparseArray<ViewTranslationResponse>)
    }

    /**
     * Both getColorStateList overloads differ only in the attributes container and forward
     * context, attributes and index unchanged; a null from MaterialResources is returned as is.
     */
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
      return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index)
    }

    @JvmStatic
    fun getColorStateList(context: Context, attributes: md.i_2, index: Int): ColorStateList? {
      return com.google.android.material.resources.MaterialResources.getColorStateList(context, attributes, index)
    }

    @JvmStatic
    fun getDrawable(context: Context, attributes: TypedArray, index: Int): Drawable? {
      return com.google.android.material.resources.MaterialResources.getDrawable(context, attributes, index)
    }

    @JvmStatic
    fun isSynthesizedEnumClass(descriptor: ko.v_2): Boolean {
      // kotlin-reflect's own kind and enum-class checks.
      return descriptor.kind == kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.SYNTHESIZED &&
        kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isEnumClass(descriptor.containingDeclaration)
    }

    @JvmStatic
    fun hasLargeFontScale(context: Context): Boolean {
      // The bound is inclusive: a font scale of exactly 1.30 counts as large, 1.15 does not.
      return context.resources.configuration.fontScale >= 1.30f
    }

    @JvmStatic
    fun isUpperCaseAt(index: Int, text: String): Boolean {
      // Only ASCII A to Z count, so 'Ä' gives false; an index outside 0 until text.length throws
      // instead of returning false.
      return text[index] in 'A'..'Z'
    }

    @JvmStatic
    fun md5Hex(file: File): String {
      // A directory or missing path returns an empty string without opening anything, as does any
      // exception while opening or reading, so callers see the same "" for both; an empty regular
      // file still gets a full 32-character hash.
      if (file.isFile) {
        val buffer = ByteArray(1024)
        var input: BufferedInputStream? = null
        val digest = try {
          val digest = MessageDigest.getInstance("MD5")
          input = BufferedInputStream(FileInputStream(file))
          while (true) {
            // Reads at most 1024 bytes per call and feeds only the count actually read, so a short
            // final block is hashed without stale bytes left from the previous pass.
            val bytes = input.read(buffer, 0, 1024)
            if (bytes == -1) {
              break
            }
            digest.update(buffer, 0, bytes)
          }
          if (!TextUtils.isEmpty(null)) {
            throw NullPointerException()
          }
          input.close()
          digest
        } catch (e: Exception) {
          // input is still null if opening failed; runCatching swallows a second failure on close
          // so the method still returns the empty string.
          runCatching { input?.close() }
          return ""
        }
        val data = digest.digest()
        // MD5 yields 16 bytes, so the result holds 32 lowercase hex characters, two per byte, high
        // half first.
        if (data != null && data.isNotEmpty()) {
          val hexCode = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
          )
          val result = CharArray(data.size * 2)
          var c = 0

          for (b in data) {
            val i = b.toInt()
            // Masking with 15 after ushr drops the sign extension of negative bytes: byte 0xAB
            // arrives as -85, (i ushr 4) and 15 gives 10 ('a') and -85 and 15 gives 11 ('b'), so
            // the byte prints as "ab".
            result[c++] = hexCode[i ushr 4 and 15]
            result[c++] = hexCode[i and 15]
          }

          return String(result)
        }
      }
      return ""
    }

    @JvmStatic
    fun toRoundedRect(rectF: u3.c_2): l5.k {
      // Compose's roundToIntRect rounds each edge on its own to the nearest integer, so a left
      // edge of 1.4 becomes 1 and one of 1.6 becomes 2.
      return rectF.roundToIntRect()
    }

    @JvmStatic
    fun setLineHeight(view: TextView, lineHeight: Int) {
      // androidx.core's own: the extra spacing is the wanted height minus the font's natural height
      // (24 minus 19 adds 5 px; a negative difference tightens the lines; an equal height leaves it).
      androidx.core.widget.TextViewCompat.setLineHeight(view, lineHeight)
    }

    @JvmStatic
    fun toRgba(color: Int): String {
      // Red, green and blue stay 0 to 255 while alpha is scaled to 0 to 1: 0x80FF0000 gives
      // "rgba(255,0,0,0.502)", since 128 / 255 is about 0.50196. Locale.US keeps the decimal point
      // a dot whatever the device locale.
      val values = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
      return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *values)
    }

    /**
     * Only A to Z are lowered and every other character is copied unchanged, so "ÄBc" becomes
     * "Äbc"; no locale is consulted, so the result is the same on every device.
     */
    @JvmStatic
    fun String.toLowerCaseAscii(): String {
      val builder = StringBuilder(length)
      val length = length
      for (i in 0 until length) {
        var charAt = this[i]
        if (charAt in 'A'..'Z') {
          charAt = Character.toLowerCase(charAt)
        }
        builder.append(charAt)
      }
      return builder.toString()
    }

    @JvmStatic
    fun promptDialog(
      input: String,
      isPremium: Boolean,
      blockedWords: Set<String>,
      onValueChange: (String) -> Unit,
      onGenerateClick: (String) -> Unit,
      onUpgradeClick: () -> Unit,
      onDismiss: () -> Unit,
      composer: a3.w_2,
      changed: Int,
    ) {
      composer.a0(662889356)
      // Each argument check ORs one of two values into changed, for example 4 or 2 for input.
      // Skipping needs the result masked with 0x92493 to equal 599186: bit 0 clear and 2, 16, 128,
      // 1024, 8192, 65536 and 524288 all set. The first six are the else values of the checks
      // unless changed already holds them, while 524288 can only come from changed, since
      // onDismiss is never checked. composer.B() is called only once the mask matches.
      if (((changed or (if (composer.f(input)) 4 else 2) or (if (composer.g(isPremium)) 32 else 16)
            or (if (composer.h(blockedWords)) 256 else 128) or (if (composer.h(onValueChange)) 2048 else 1024)
            or (if (composer.h(onGenerateClick)) 16384 else 8192)
            or (if (composer.h(onUpgradeClick)) 131072 else 65536)) and 0x92493) == 599186 && composer.B()
      ) {
        composer.S()
      } else {
        // PromptSheetContent receives every argument except onDismiss, which goes only to the
        // outer x2.p0.a call.
        x2.p0.a(
          onDismiss, null, null, 0.0f, false, null, xa0.a_2.o, 0L, 0.0f, 0L, null, null, null,
          i3.s_2.d(
            -1656194838,
            PromptSheetContent(input, isPremium, blockedWords, onValueChange, onGenerateClick, onUpgradeClick, 0),
            composer
          ),
          composer, 6, 8126
        )
      }
      // Runs on both branches: when composer.s() returns a scope, its d field gets a lambda
      // holding the seven arguments and the original changed value, not the value with check bits
      // ORed in.
      val scope = composer.s()
      if (scope != null) {
        scope.d = ComposableRestartLambda(
          input, isPremium, blockedWords, onValueChange, onGenerateClick, onUpgradeClick, onDismiss, changed
        )
      }
    }

    @JvmStatic
    fun confirmDialog(onPositiveButtonClick: () -> Unit, onDismiss: () -> Unit, composer: a3.w_2, changed: Int) {
      composer.a0(-509552320)
      // A false check ORs 2, and (2 or changed) and 0x13 equals 18 only when changed supplies 16
      // and leaves bit 0 clear; if the check is true, 4 is ORed instead and the 2 must also come
      // from changed. onDismiss is never checked, so only changed can supply the 16.
      if ((((if (composer.h(onPositiveButtonClick)) 4 else 2) or changed) and 0x13) == 18 && composer.B()) {
        composer.S()
      } else {
        // ConfirmDialogContent takes onDismiss first and onPositiveButtonClick second, the reverse
        // of this function's parameter order, and onDismiss is also passed alone as the first
        // argument here.
        qq.o_2.e(
          onDismiss,
          i3.s_2.d(231486520, ConfirmDialogContent(onDismiss, onPositiveButtonClick, 0), composer),
          composer, 54, 0
        )
      }
      val scope = composer.s()
      if (scope != null) {
        scope.d = ConfirmDialogRestartLambda(onPositiveButtonClick, onDismiss, changed, 0)
      }
    }

    @JvmStatic
    fun permissionRequestBanner(modifier: o3.p_2, onClick: qy.l_2, composer: a3.w_2, changed: Int) {
      composer.a0(476432023)
      // Only onClick is checked, ORing 32 or 16; modifier's bits come solely from changed, so
      // matching 18 needs 2 from changed, 16 from a false check or from changed, and bit 0 clear.
      if (((changed or (if (composer.h(onClick)) 32 else 16)) and 0x13) == 18 && composer.B()) {
        composer.S()
      } else {
        val fillWidth = x1.p1_2.d(modifier, 1.0f)
        // f2.g_2.b(cornerRadius) is built twice, once inside s3.g_2.b and once as the last
        // argument of r1.n_2.h, so both take their radius from this one value.
        val cornerRadius = 8f
        val background = r1.n_2.h(s3.g_2.b(fillWidth, f2.g_2.b(cornerRadius)), xa0.a_2.b, f2.g_2.b(cornerRadius))
        val clickHandler = BannerClickLambda(onClick, 3)
        val padded = x1.d_2.w(o3.a_2.a(background, p4.r1_2.a, clickHandler), 16f, 12f)
        val verticalAlignment = o3.c_2.k
        val rowPolicy = x1.l1_2.a(x1.j_2.a, verticalAlignment, composer, 48)
        // Long.hashCode folds the 64-bit value into an int as the high half xor the low half:
        // 0x1_0000_0002 gives 1 xor 2 = 3.
        val rowKeyHash = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowModifier = o3.a_2.c(composer, padded)
        val nodeFactory = o4.g_2.b
        // Every node here follows one order: c0, then k(nodeFactory) when composer.S is true or m0
        // otherwise, then the setter calls for policy, locals, key hash and modifier; each opened
        // node needs a later composer.p(true), and the column and row are closed in that order.
        composer.c0()
        if (composer.S) {
          composer.k(nodeFactory)
        } else {
          composer.m0()
        }
        val setMeasurePolicy = o4.g_2.e
        a3.l_2.I(composer, rowPolicy, setMeasurePolicy)
        val setLocals = o4.g_2.d
        a3.l_2.I(composer, rowLocals, setLocals)
        val setKeyHash = o4.g_2.f
        a3.l_2.y(composer, rowKeyHash, setKeyHash)
        val applyKeyHash = o4.g_2.g
        a3.l_2.D(composer, applyKeyHash)
        val setModifier = o4.g_2.c
        a3.l_2.I(composer, rowModifier, setModifier)
        if (!(1.0f > 0.0)) {
          y1.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = x1.w0_2(1.0f, true)
        // The column is opened inside the row after the row's setters, with the weight from 1.0
        // and true and a spacing of 2; its key hash is read from composer.T again here instead of
        // reusing rowKeyHash.
        val columnPolicy = x1.v_2.a(x1.j_2.g(2f), o3.c_2.m, composer, 6)
        val columnKeyHash = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = o3.a_2.c(composer, weight)
        composer.c0()
        if (composer.S) {
          composer.k(nodeFactory)
        } else {
          composer.m0()
        }
        a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
        a3.l_2.I(composer, columnLocals, setLocals)
        // r1.z_2.o receives the same setKeyHash and applyKeyHash setters that the row passes to
        // the separate y and D calls.
        r1.z_2.o(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
        a3.l_2.I(composer, columnModifier, setModifier)
        val companion = o3.m_2.a
        val titleModifier = al.a_2.a(companion)
        // Both texts are read from string resources on each emit, in white at 14 and 12 through
        // qr.d_2.k0, with identical trailing values 3456, 0 and 131056.
        val title = qo.b_2.u(R.string.home_all_permission_request_title, composer)
        val white = v3.r_2.e
        s2.n4_2.b(
          title, titleModifier, white, qr.d_2.k0(14), null, 0L, null, 0L, 0, false, 0, 0, null,
          composer, 3456, 0, 131056
        )
        val textModifier = al.a_2.a(companion)
        s2.n4_2.b(
          qo.b_2.u(R.string.home_all_permission_request_text, composer), textModifier, white, qr.d_2.k0(12),
          null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056
        )
        composer.p(true)
        // Emitted after the first composer.p(true) closes the column, so the chevron image is a
        // sibling of the column inside the row; the second p(true) then closes the row.
        r1.n_2.c(
          qj.b0_2.p(R.drawable.chevron_right_rounded_container, 0, composer), null,
          al.a_2.a(x1.p1_2.j(companion, 33f)), null, null, 0.0f, null, composer, 56, 120
        )
        composer.p(true)
      }
      val scope = composer.s()
      if (scope != null) {
        scope.d = BannerRestartLambda(modifier, onClick, changed, 1)
      }
    }

    @JvmStatic
    fun presetCard(
      modifier: o3.p_2?,
      preset: Preset,
      cardSize: Long,
      index: Int,
      isAnimating: Boolean,
      onClick: () -> Unit,
      durationMillis: Int,
      revealDurationMillis: Long,
      fadeDurationMillis: Long,
      composer: a3.w_2,
      changed: Int,
    ) {
      val image = preset.image
      composer.a0(1029834387)
      // 6 is always set for modifier's slot, so modifier is never checked; each later argument is
      // checked only when changed's bits for its slot are all zero, so a caller that already
      // filled a slot suppresses that composer call.
      var dirty = changed or 6
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(preset)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(cardSize)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.d(index)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(isAnimating)) 16384 else 8192)
      }
      // 0x6d80000 is 6 shifted left by 18, 21 and 24, filling the three duration slots without
      // checks, as 6 does for modifier; skipping then needs dirtyAll masked with 0x2492493 to
      // equal 38347922, which is the mask with bit 0 cleared.
      val dirtyAll = (if ((0x30000 and changed) == 0) dirty or (if (composer.h(onClick)) 131072 else 65536) else dirty) or 0x6d80000
      var resultModifier: o3.p_2?
      var duration = durationMillis
      var revealDuration = revealDurationMillis
      var fadeDuration = fadeDurationMillis
      if ((0x2492493 and dirtyAll) == 38347922 && composer.B()) {
        composer.S()
        resultModifier = modifier
      } else {
        val imageState = qj.b0_2.q(image, composer)
        val resultImage = preset.resultImage
        // A null resultImage falls back to image, so before and after bitmaps then come from the
        // same source.
        val resultImageState = qj.b0_2.q(resultImage ?: image, composer)
        val beforeBitmap = imageState.value as v3.e_2?
        val afterBitmap = resultImageState.value as v3.e_2?
        composer.Y(1849434622)
        // The slot pattern used throughout: read with composer.M() or fd.a_2.f, compare with the
        // sentinel a3.q_2.a, and only then create and store with j0, so the animatable, both flags
        // and the derived states are built only when the slot read gives the sentinel.
        var cached = composer.M()
        val empty = a3.q_2.a
        if (cached == empty) {
          // The same animatable instance goes to the progress lambda, the reveal effect and
          // composer.h, so all three refer to one object.
          cached = o1.d_2.a(0.0f)
          composer.j0(cached)
        }
        val animatable = cached as o1.c_2
        var cachedFlag = fd.a_2.f(1849434622, composer, false)
        if (cachedFlag == empty) {
          cachedFlag = a3.l_2.A(false)
          composer.j0(cachedFlag)
        }
        val firstFlag = cachedFlag as a3.i1_2<Boolean>
        var cachedProgress = fd.a_2.f(1849434622, composer, false)
        if (cachedProgress == empty) {
          cachedProgress = a3.l_2.v(AnimatableValueLambda(animatable, 0))
          composer.j0(cachedProgress)
        }
        val progressState = cachedProgress as a3.o3_2<Float>
        var cachedVisible = fd.a_2.f(1849434622, composer, false)
        if (cachedVisible == empty) {
          cachedVisible = a3.l_2.v(StateFlagLambda(firstFlag, 0))
          composer.j0(cachedVisible)
        }
        val visibleState = cachedVisible as a3.o3_2<Boolean>
        composer.p(false)
        composer.Y(5004770)
        val indexChanged = (dirtyAll and 0x1c00) == 2048
        var cachedDelay = composer.M()
        if (indexChanged || cachedDelay == empty) {
          // Index 5 sits at column 1 of row 2, so the delay is 25 + 100 = 125; index 0 gets 0. It
          // is recomputed only when the index check reported 2048 with no caller bits in that
          // slot, or when the slot is empty.
          val row = index / 2
          // Staggers the start per card: 25 ms per column, 50 ms per row of two.
          cachedDelay = index % 2 * 25L + row * 50L
          composer.j0(cachedDelay)
        }
        val staggerDelay = (cachedDelay as Number).toLong()
        composer.p(false)
        composer.Y(1849434622)
        var cachedSecondFlag = composer.M()
        if (cachedSecondFlag == empty) {
          cachedSecondFlag = a3.l_2.A(false)
          composer.j0(cachedSecondFlag)
        }
        val secondFlag = cachedSecondFlag as a3.i1_2<Boolean>
        composer.p(false)
        composer.Y(-1224400529)
        // Using or instead of || evaluates every composer.h and composer.e call on each pass, so
        // the sequence of composer calls does not depend on earlier results.
        val effectInputsChanged = ((dirtyAll and 0x380000) == 1048576) or
          (((dirtyAll and 0xe000) == 16384) or composer.h(beforeBitmap) or composer.h(afterBitmap) or
            composer.h(animatable) or composer.e(staggerDelay)) or
          ((dirtyAll and 0x1c00000) == 8388608) or ((dirtyAll and 0xe000000) == 67108864)
        var cachedEffect = composer.M()
        if (effectInputsChanged || cachedEffect == empty) {
          // The reveal effect receives the literals 600 and 300 rather than revealDurationMillis
          // and fadeDurationMillis, together with both flags; it is rebuilt when isAnimating's
          // check reported 16384, any object check reports true, or the slot is empty.
          val revealEffect = PresetRevealEffect(
            isAnimating, beforeBitmap, afterBitmap, animatable, staggerDelay, 600L, 300L, firstFlag, secondFlag, null
          )
          composer.j0(revealEffect)
          cachedEffect = revealEffect
        }
        @Suppress("UNCHECKED_CAST")
        val effect = cachedEffect as Function2<Any?, Any?, Any?>
        composer.p(false)
        a3.l_2.h(isAnimating, beforeBitmap, afterBitmap, effect, composer)
        val cardModifier = r1.n_2.h(s3.g_2.b(x1.p1_2.k(cardSize), f2.g_2.b(16f)), xa0.a_2.o, v3.x_2.b)
        val clickHandler = CardClickLambda(20, onClick)
        val clickable = o3.a_2.a(cardModifier, p4.r1_2.a, clickHandler)
        val boxPolicy = x1.p_2.d(o3.c_2.a, false)
        val boxKeyHash = java.lang.Long.hashCode(composer.T)
        val boxLocals = composer.l()
        val boxModifier = o3.a_2.c(composer, clickable)
        val nodeFactory = o4.g_2.b
        composer.c0()
        if (composer.S) {
          composer.k(nodeFactory)
        } else {
          composer.m0()
        }
        a3.l_2.I(composer, boxPolicy, o4.g_2.e)
        a3.l_2.I(composer, boxLocals, o4.g_2.d)
        a3.l_2.y(composer, boxKeyHash, o4.g_2.f)
        a3.l_2.D(composer, o4.g_2.g)
        a3.l_2.I(composer, boxModifier, o4.g_2.c)
        val fillMaxSize = x1.p1_2.c
        composer.Y(-1224400529)
        val bitmapsChanged = composer.h(beforeBitmap) or composer.h(afterBitmap)
        var cachedDraw = composer.M()
        // Rebuilt only when a bitmap check reports true or the slot is empty; progressState and
        // visibleState come from slots, so a rebuilt draw lambda still reads the same state
        // objects.
        if (bitmapsChanged || cachedDraw == empty) {
          val drawLambda = PresetDrawLambda(beforeBitmap, afterBitmap, progressState, visibleState, 0)
          composer.j0(drawLambda)
          cachedDraw = drawLambda
        }
        @Suppress("UNCHECKED_CAST")
        val draw = cachedDraw as Function1<Any?, Any?>
        composer.p(false)
        r1.n_2.b(fillMaxSize, draw, composer, 6)
        composer.p(true)
        // On the emit branch the stored restart values become companion and the literals 800, 600
        // and 300, while the skip branch keeps the incoming modifier and durations.
        resultModifier = o3.m_2.a
        duration = 800
        revealDuration = 600L
        fadeDuration = 300L
      }
      val scope = composer.s()
      if (scope != null) {
        scope.d = PresetCardRestartLambda(
          resultModifier, preset, cardSize, index, isAnimating, onClick, duration, revealDuration, fadeDuration, changed
        )
      }
    }

    /**
     * The high 32 bits give the first coordinate and the low 32 bits the second: offset (10 shl
     * 32) or 20 with size (100 shl 32) or 50 gives l5.k(10, 20, 110, 70). toInt on a low half
     * keeps two's complement, so 0xFFFFFFFF reads as -1.
     */
    @JvmStatic
    fun toIntRect(offset: Long, size: Long): l5.k {
      val left = (offset shr 32).toInt()
      val top = (offset and 0xffffffffL).toInt()
      return l5.k(left, top, (size shr 32).toInt() + left, (size and 0xffffffffL).toInt() + top)
    }

    @JvmStatic
    fun appNavHost(
      navigator: AppNavigator,
      startingDestination: String,
      isDestinationDebuggingDisabled: () -> Boolean,
      graphs: Function0<*>,
      onListenForRedirections: Function2<*, *, *>,
      onNavGraphBuilt: () -> Unit,
      enabled: Boolean,
      composer: a3.w_2,
      changed: Int,
    ) {
      composer.a0(-2054936087)
      // Unlike presetCard, every argument is checked on every pass whatever changed holds. The
      // skip test uses the same mask and value as promptDialog, but here 524288 can come from
      // enabled's false check as well as from changed, while its true value 1048576 lies outside
      // the mask.
      val dirty = changed or (if (composer.f(navigator)) 4 else 2) or (if (composer.f(startingDestination)) 32 else 16) or
        (if (composer.h(isDestinationDebuggingDisabled)) 256 else 128) or (if (composer.h(graphs)) 2048 else 1024) or
        (if (composer.h(onListenForRedirections)) 16384 else 8192) or (if (composer.h(onNavGraphBuilt)) 131072 else 65536) or
        (if (composer.g(enabled)) 1048576 else 524288)
      if ((dirty and 0x92493) == 599186 && composer.B()) {
        composer.S()
      } else {
        val sheetState = s2.b2_2.c(3078, 6, composer)
        composer.Y(1849434622)
        var cached = composer.M()
        val empty = a3.q_2.a
        if (cached == empty) {
          // Created from sheetState only while the slot holds the sentinel; later passes reuse it
          // even if s2.b2_2.c returns another object.
          cached = v2.e_2(sheetState)
          composer.j0(cached)
        }
        val bottomSheetNavigator = cached as v2.e_2
        composer.p(false)
        val navigators = arrayOf<ja.l0_2>(bottomSheetNavigator)
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        // Arrays.copyOf hands l3.j_2.f a new one-element array holding the same navigator.
        val inputs = Arrays.copyOf(navigators, 1)
        val saveLambda = a2.j_2(17)
        val restoreLambda = a2.u_2(context, 27)
        val saver = g8.k(28, saveLambda, restoreLambda)
        val contextChanged = composer.h(context)
        var cachedFactory = composer.M()
        // The factory lambda is rebuilt whenever the check on context reports true, so l3.j_2.f
        // always gets one built with the current context.
        if (contextChanged || cachedFactory == empty) {
          cachedFactory = e00.c_2(context, 4)
          composer.j0(cachedFactory)
        }
        val navController = l3.j_2.f(inputs, saver, cachedFactory as Function0<*>, composer, 0, 4) as ja.z_2
        val firstNavigator = navigators[0]
        // Runs on every emit pass, not only when the navigator was first created, handing the
        // first entry of navigators to navController.b.t.a.
        navController.b.t.a(firstNavigator)
        v2.g_2.a(
          bottomSheetNavigator, null, false, xa0.b_2.e, 0.0f, 0L, 0L, v3.r_2.b(v3.r_2.b, 0.8f),
          i3.s_2.d(
            972381699,
            NavHostContent(navController, startingDestination, graphs, enabled, onNavGraphBuilt),
            composer
          ),
          composer, 113246216
        )
        // (dirty and 0xe) keeps navigator's bits in the first slot, and (dirty shr 3) and 0x70
        // moves isDestinationDebuggingDisabled's 256 or 128 down to 32 or 16, bindNavigator's
        // second slot. Because that slot is never zero, bindNavigator skips its own check on the
        // lambda, while it always checks the new NavControllerHolder itself.
        bindNavigator(
          navigator, isDestinationDebuggingDisabled, NavControllerHolder(navController), composer,
          (dirty and 0xe) or ((dirty shr 3) and 0x70)
        )
        val activity = ev.c_2.j(b0.d_2.E(composer))
        composer.Y(-1746271574)
        // The listener is rebuilt when onListenForRedirections's check reported 16384, or the
        // controller or activity checks report true; it receives activity, that callback, the
        // controller and 16.
        val listenerInputsChanged = ((dirty and 0xe000) == 16384) or composer.h(navController) or composer.h(activity)
        var cachedListener = composer.M()
        if (listenerInputsChanged || cachedListener == empty) {
          cachedListener = RedirectionListener(activity, onListenForRedirections, navController, 16)
          composer.j0(cachedListener)
        }
        @Suppress("UNCHECKED_CAST")
        val listener = cachedListener as Function1<Any?, Any?>
        composer.p(false)
        a3.l_2.e(navController, listener, composer)
      }
      val scope = composer.s()
      if (scope != null) {
        // The same lambda class promptDialog stores, here holding this function's seven arguments
        // and the original changed.
        scope.d = ComposableRestartLambda(
          navigator, startingDestination, isDestinationDebuggingDisabled, graphs,
          onListenForRedirections, onNavGraphBuilt, enabled, changed
        )
      }
    }

    @JvmStatic
    fun toolButton(modifier: o3.p_2?, iconRes: Int, text: String, onClick: () -> Unit, composer: a3.w_2, changed: Int) {
      composer.a0(1334408283)
      // modifier's slot always gets 6 and is never checked; matching 1170 under 0x493 needs bit 0
      // clear and 2, 16, 128 and 1024 set, where 2 always comes from the 6 and the rest from the
      // else values of the three checks or from changed.
      val dirty = changed or 6 or (if (composer.d(iconRes)) 32 else 16) or (if (composer.f(text)) 256 else 128) or
        (if (composer.h(onClick)) 2048 else 1024)
      var resultModifier: o3.p_2?
      if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.S()
        resultModifier = modifier
      } else {
        val minWidth = 72f
        val companion = o3.m_2.a
        val sized = x1.p1_2.b(companion, minWidth, 0.0f, 2)
        val spacing = 4f
        val clipped = s3.g_2.b(sized, f2.g_2.b(spacing))
        val clickHandler = ButtonClickLambda(18, onClick)
        val clickable = o3.a_2.a(clipped, p4.r1_2.a, clickHandler)
        val boxPolicy = x1.p_2.d(o3.c_2.a, false)
        val boxKeyHash = java.lang.Long.hashCode(composer.T)
        val boxLocals = composer.l()
        val boxModifier = o3.a_2.c(composer, clickable)
        val nodeFactory = o4.g_2.b
        composer.c0()
        if (composer.S) {
          composer.k(nodeFactory)
        } else {
          composer.m0()
        }
        val setMeasurePolicy = o4.g_2.e
        a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
        val setLocals = o4.g_2.d
        a3.l_2.I(composer, boxLocals, setLocals)
        val setKeyHash = o4.g_2.f
        a3.l_2.y(composer, boxKeyHash, setKeyHash)
        val applyKeyHash = o4.g_2.g
        a3.l_2.D(composer, applyKeyHash)
        val setModifier = o4.g_2.c
        a3.l_2.I(composer, boxModifier, setModifier)
        val centered = x1.t_2.a.a(companion, o3.c_2.e)
        val padding = 8f
        val padded = x1.d_2.w(centered, padding, padding)
        val horizontalAlignment = o3.c_2.n
        val columnPolicy = x1.v_2.a(x1.j_2.g(spacing), horizontalAlignment, composer, 54)
        val columnKeyHash = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = o3.a_2.c(composer, padded)
        composer.c0()
        if (composer.S) {
          composer.k(nodeFactory)
        } else {
          composer.m0()
        }
        a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
        a3.l_2.I(composer, columnLocals, setLocals)
        r1.z_2.o(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
        a3.l_2.I(composer, columnModifier, setModifier)
        val iconModifier = x1.p1_2.j(x1.d_2.x(companion, spacing, 0.0f, 2), 40f)
        // Shifting by 3 moves iconRes's 32 or 16 down to 4 or 2, the first slot of qj.b0_2.p,
        // while shifted and 0x70 moves text's 256 or 128 to 32 or 16, the slot of text as the
        // second argument of qy.m_2.h.
        val shifted = dirty shr 3
        val painter = qj.b0_2.p(iconRes, shifted and 0xe, composer)
        val white = v3.r_2.e
        qy.m_2.h(painter, text, iconModifier, null, null, 0.0f, v3.j_2(white, 5), composer, 0x180188 or (shifted and 0x70), 56)
        val fontSize = qr.d_2.k0(12)
        resultModifier = companion
        // (dirty shr 6) and 0xe moves text's 256 or 128 down to 4 or 2, matching text's place as
        // the first argument of qy.y_2.k.
        qy.y_2.k(
          text, null, white, fontSize, null, 0L, null, null, 0L, 2, false, 0, 1, null, null, composer,
          ((dirty shr 6) and 0xe) or 0xd80, 24624, 112626
        )
        composer.p(true)
        composer.p(true)
      }
      val scope = composer.s()
      if (scope != null) {
        scope.d = ToolButtonRestartLambda(resultModifier, iconRes, text, onClick, changed)
      }
    }

    @JvmStatic
    fun bindNavigator(
      navigator: AppNavigator,
      isDestinationDebuggingDisabled: () -> Boolean,
      navControllerHolder: NavControllerHolder,
      composer: a3.w_2,
      changed: Int,
    ) {
      composer.a0(263016652)
      val dirtyNavigator = (if (composer.f(navigator)) 4 else 2) or changed
      // The navigator and navControllerHolder checks always run; the lambda is checked only when
      // changed's 0x30 bits are zero, which never happens when called from appNavHost, since it
      // always fills that slot with 32 or 16.
      val dirty = (if ((changed and 0x30) == 0) dirtyNavigator or (if (composer.h(isDestinationDebuggingDisabled)) 32 else 16) else dirtyNavigator) or
        (if (composer.f(navControllerHolder)) 256 else 128)
      // 0x93 and 146 need bit 0 clear and 2, 16 and 128 set, from the else values of the checks or
      // from changed.
      if ((dirty and 0x93) == 146 && composer.B()) {
        composer.S()
      } else {
        composer.Y(-1746271574)
        // Each test matches the true value of one check (4, 256 or 32); any one of them, or an
        // empty slot, rebuilds the binding effect.
        val inputsChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
        var cached = composer.M()
        if (inputsChanged || cached == a3.q_2.a) {
          val bindingEffect = NavigatorBindingEffect(navigator, navControllerHolder, isDestinationDebuggingDisabled, null, 3)
          composer.j0(bindingEffect)
          cached = bindingEffect
        }
        @Suppress("UNCHECKED_CAST")
        val effect = cached as Function2<Any?, Any?, Any?>
        composer.p(false)
        a3.l_2.g(composer, navControllerHolder, effect)
      }
      val scope = composer.s()
      if (scope != null) {
        scope.d = NavigatorRestartLambda(navigator, isDestinationDebuggingDisabled, navControllerHolder, changed, 16)
      }
    }

    @JvmStatic
    fun setBooleanState(state: a3.i1_2<Boolean>, value: Boolean) {
      state.value = value
    }

    @JvmStatic
    fun bindArgs(statement: jb.d_2, args: Array<out Any?>) {
      // androidx.sqlite's own binder: the same types; any other throws IllegalArgumentException.
      SimpleSQLiteQuery.bind(statement, args)
    }

    /**
     * The cast to JvmType throws ClassCastException for any other object before the library is
     * reached.
     */
    @JvmStatic
    fun mapToInternalType(possiblyPrimitiveType: Any, outArrayType: Boolean): Any {
      // kotlin-reflect's own boxing (boxTypeIfNeeded over its JVM type factory): a primitive used as an array
      // element becomes the object type of its wrapper's internal name.
      return TypeSignatureMappingKt.boxTypeIfNeeded(cp.f_2.factory, possiblyPrimitiveType as JvmType, outArrayType)
    }

    @JvmStatic
    fun String.capitalizeFirst(): String {
      // Only ASCII a to z are raised: "apple" gives "Apple" and "a" gives "A" because substring(1)
      // is empty, while "élan", "Apple" and "" come back unchanged.
      if (length == 0) {
        return this
      }
      val first = this[0]
      if (first in 'a'..'z') {
        return Character.toUpperCase(first).toString() + substring(1)
      }
      return this
    }

    @JvmStatic
    fun ao.d_2.castToType(value: Any?) {
      // kotlin-reflect's own cast: it throws (a ClassCastException) instead of returning when the value is
      // no instance; the message names the type's qualified name.
      cast(value)
    }

    @JvmStatic
    fun copyAssetToCache(context: Context, assetName: String): File {
      // The parent directory is created with mkdirs only when missing and its result is ignored; a
      // failure there surfaces when FileOutputStream cannot open the file.
      val outputFile = File(context.cacheDir, fd.a_2.k(assetName, "_1"))
      val outDir = outputFile.parentFile
      if (outDir == null || !outDir.exists()) {
        outputFile.parentFile?.mkdirs()
      }
      try {
        val parentDir = outputFile.parentFile
        if (parentDir != null) {
          // Removes every entry whose name starts with assetName plus an underscore,
          // case-sensitively, before the copy is written; any exception during this sweep is
          // swallowed so the copy still runs.
          val prefix = assetName + "_"
          val names = parentDir.list()
          if (names != null) {
            for (name in names) {
              if (name.startsWith(prefix, false)) {
                File(parentDir, name).delete()
              }
            }
          }
        }
      } catch (e: Exception) {
      }
      // Opening a missing asset throws out of this method; use closes both streams even when the
      // copy in qj.b0_2.k throws.
      context.assets.open(assetName).use { inputStream ->
        FileOutputStream(outputFile).use { outputStream ->
          qj.b0_2.k(inputStream, outputStream)
        }
      }
      return outputFile
    }

    @JvmStatic
    fun combine(vararg items: h0.p_2): h0.p_2 {
      return androidx.camera.core.impl.CameraCaptureCallbacks.createComboCallback(*items)
    }

    @JvmStatic
    fun createContextReceiverParameterForCallable(
      owner: ko.b_2,
      receiverType: aq.d0_2?,
      customLabelName: jp.f_2?,
      annotations: lo.h_2,
      index: Int,
    ): no.u_2? {
      // kotlin-reflect's own factory: index 0 gives the name "_context_receiver_0".
      return DF.createContextReceiverParameterForCallable(owner, receiverType, customLabelName, annotations, index) as no.u_2?
    }

    @JvmStatic
    fun createDefaultGetter(propertyDescriptor: ko.n0_2, annotations: lo.h_2): no.k0_2 {
      return DF.createDefaultGetter(propertyDescriptor, annotations)
    }

    @JvmStatic
    fun createDefaultSetter(propertyDescriptor: ko.n0_2, annotations: lo.h_2): no.l0_2 {
      // Passes the library's empty annotations for the setter's parameter, so only the setter
      // itself carries the given annotations.
      return DF.createDefaultSetter(propertyDescriptor, annotations, lo.h_2.Companion.getEMPTY())
    }

    @JvmStatic
    fun createEnumEntriesProperty(enumClass: no.b_2): no.j0_2? {
      // kotlin-reflect's own factory: null when the entries class cannot be found.
      return DF.createEnumEntriesProperty(enumClass) as no.j0_2?
    }

    /**
     * Non-null casts here and in createEnumValuesMethod: a result of another type throws
     * ClassCastException.
     */
    @JvmStatic
    fun createEnumValueOfMethod(enumClass: no.b_2): no.m0_2 {
      return DF.createEnumValueOfMethod(enumClass) as no.m0_2
    }

    @JvmStatic
    fun createEnumValuesMethod(enumClass: no.b_2): no.m0_2 {
      return DF.createEnumValuesMethod(enumClass) as no.m0_2
    }
  }
}
