/*
 * Collects unrelated helpers as static functions on the companion of an abstract class whose five
 * members are left to subclasses: Compose screens, gesture and scaling math on packed Long sizes
 * and offsets, a paged media query, header checks, JVM type-name mapping, scatter-map bookkeeping
 * and emoji font setup. Most helpers stand alone. The shared state is the cached audio manager and
 * the static last text-measure cache, each replaced in place. The three map helpers share one
 * value layout, where a key holds either a single scope or a set of scopes. headersOf trims, then
 * checks every name and value before building, and mapType recurses until a class, array or
 * built-in case yields a JVM type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.purchase

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.provider.FontRequest
import androidx.media3.common.util.BackgroundExecutor
import androidx.media3.common.util.ConditionVariable
import androidx.room.RoomRawQuery
import app.dispatch3.b1_2
import app.dispatch3.c1_2
import app.dispatch3.d0_2
import app.dispatch3.g0_2
import app.dispatch3.l1_2
import app.dispatch3.p0
import app.dispatch3.s0_2
import app.dispatch3.w0_2
import app.dispatch3.y_2
import app.dispatch3.z0_2
import ao.f0_2
import benefits.Benefit
import boost.BoostPack
import boost.PurchaseBoostIntent
import app.purchase.boost.PurchaseBoostUiState
import components.PrimaryButton
import java.io.File
import java.util.Collections
import kotlinx.coroutines.launch
import l1.j0_2
import lp.s_2
import media.MediaFileDao
import media.MediaFileDao_Impl
import media.MediaFilesPagingSource
import tap.photo.boost.restoration.R
import theme.AppColors
import xa.t_2

/**
 * The abstract members have no bodies here, and none of the companion's functions call them, so
 * their behavior is set entirely by subclasses.
 */
abstract class PurchaseUi {

    abstract fun filterInputs(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabledState(enabled: Boolean)

    abstract fun wrapTransformation(method: TransformationMethod?): TransformationMethod?

    companion object {

        // Cache that getAudioManager reads and writes; as a public @JvmField, other code can also
        // set or clear it directly.
        @JvmField
        var audioManager: AudioManager? = null

        const val FLAG_NONE_ALT = 0
        const val FLAG_NONE = 0

        // Returns the audio service from the application context, with calls serialized by
        // @Synchronized. Whenever the application context is non-null, the cached value is cleared
        // first, so the cache is returned only when that context is null. A thread whose Looper is
        // not the main one hands the lookup to BackgroundExecutor and blocks until the task stores
        // the result. The main thread, and any thread without a Looper, looks the service up
        // directly.
        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val appContext = context.applicationContext
            if (appContext != null) {
                audioManager = null
            }
            audioManager?.let { return it }

            val looper = Looper.myLooper()
            if (looper != null && looper != Looper.getMainLooper()) {
                // Off the main thread the service is fetched on the background executor and awaited.
                val conditionVariable = ConditionVariable()
                BackgroundExecutor.get().execute {
                    audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    conditionVariable.open()
                }
                conditionVariable.block()
                // The !! relies on the background task storing the manager before it opens the
                // condition variable.
                return audioManager!!
            }
            val manager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager = manager
            return manager
        }

        /**
         * A modal bottom sheet over the screen with [content] (a composable lambda of a box scope in the sheet);
         * a swipe down, a tap outside or back runs [onDismiss].
         */
        @JvmStatic
        @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun showSheet(onDismiss: () -> Unit, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            app.support.composeIn(composer) {
                androidx.compose.material3.ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.Background) {
                    // The content's scope is a box (the photo-source sheet, ComposeBlockLambda kind 1, takes it so).
                    androidx.compose.foundation.layout.Box {
                        // A remembered composable lambda answers to every arity: it is called as one of three arguments.
                        if (content is androidx.compose.runtime.internal.ComposableLambda) {
                            content.invoke(this, androidx.compose.runtime.currentComposer, 6)
                        } else {
                            (content as Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, Any?>)
                                .invoke(this, androidx.compose.runtime.currentComposer, 6)
                        }
                    }
                }
            }

        // Unwraps the descriptor one layer per call. A br.b_2 yields its b field, and a dr.n1_2 is
        // checked again through its a field, so nested wrappers are peeled until one of those two
        // cases ends the chain; any other kind gives null.
        @JvmStatic
        fun getCapturedClass(descriptor: br.g_2): ao.d_2? {
            if (descriptor is br.b_2) {
                return descriptor.b
            }
            if (descriptor is dr.n1_2) {
                return getCapturedClass(descriptor.a)
            }
            return null
        }

        // Builds a paging source over media_files from two optional filters packed into
        // defaultMask. Setting bit 1 drops the face filter and setting bit 2 drops the favorite
        // filter; a clear bit keeps only rows with that column true. Example: mask 1 keeps
        // favorites of any face state, mask 3 returns every row, and mask 0 returns only favorites
        // with a valid face.
        @JvmStatic
        fun mediaFilesPagingSource(dao: MediaFileDao, defaultMask: Int): MediaFilesPagingSource {
            val hasValidFace: Boolean? = if (defaultMask and 1 != 0) null else true
            val isFavorite: Boolean? = if (defaultMask and 2 != 0) null else true
            // The cast throws ClassCastException for any other MediaFileDao implementation; the
            // source also needs this implementation's __db handle.
            val impl = dao as MediaFileDao_Impl
            // Each filter appears twice in the SQL, once as "? IS NULL" and once as "column = ?",
            // so the same value is bound at two positions. Binding null makes the first test true,
            // which disables that filter. A true or false value binds as 1 or 0. Rows with equal
            // dateModified are then ordered by id.
            val query = RoomRawQuery(
                "\n    SELECT * FROM media_files\n    WHERE (? IS NULL OR hasValidFace = ?)\n    AND (? IS NULL OR isFavorite = ?)\n    ORDER BY dateModified DESC, id DESC\n"
            ) { statement ->
                if (hasValidFace == null) statement.bindNull(1) else statement.bindLong(1, if (hasValidFace) 1L else 0L)
                if (hasValidFace == null) statement.bindNull(2) else statement.bindLong(2, if (hasValidFace) 1L else 0L)
                if (isFavorite == null) statement.bindNull(3) else statement.bindLong(3, if (isFavorite) 1L else 0L)
                if (isFavorite == null) statement.bindNull(4) else statement.bindLong(4, if (isFavorite) 1L else 0L)
            }
            return MediaFilesPagingSource(impl, query, impl.__db, arrayOf("media_files"), 0)
        }

        @JvmStatic
        fun pathToUri(path: String?): Uri {
            if (path != null && path.startsWith("content://", ignoreCase = true)) {
                return Uri.parse(path)
            }
            if (path != null && path.startsWith("http", ignoreCase = true)) {
                return Uri.parse(path)
            }
            if (path != null && path.length > 0) {
                return Uri.fromFile(File(path))
            }
            return Uri.EMPTY
        }

        // Never returns normally; the message names the key so the failing lookup can be traced.
        @JvmStatic
        fun throwMissingSavedState(key: String) {
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        // Maps a Kotlin type to a JVM type by trying cases in order. Suspend function types are
        // rebuilt and mapped again. Next come built-in constructors (primitives, primitive arrays
        // and some mapped classes), then intersection types, error classes, arrays, classes,
        // descriptors of type ko.s0_2, and finally a yp.r_2 descriptor's s1 type. Only the
        // built-in and class cases call writeGenericType directly; the cases that recurse leave
        // that call to the inner mapping.
        @JvmStatic
        fun mapType(kotlinType: d0_2, mode: cp.r_2, writeGenericType: Function3<Any?, Any?, Any?, *>): Any {
            val originalMode = mode
            val isForAnnotationParameter = mode.c
            val typeMappingConfiguration = cp.f_2.f
            if (t_2.N(kotlinType)) {
                // A suspend function type is mapped as a function type with a trailing continuation parameter.
                t_2.N(kotlinType)
                val builtIns = yr.a_2.A(kotlinType)
                val annotations = kotlinType.annotations
                val receiverType = t_2.I(kotlinType)
                val contextReceiverTypes = t_2.B(kotlinType)
                val parameterTypes = ArrayList<d0_2>()
                for (projection in t_2.K(kotlinType) as Iterable<*>) {
                    parameterTypes.add((projection as z0_2).b())
                }
                val attributes = s0_2.c
                val continuationConstructor = ho.o_2.a.s()
                t_2.L(kotlinType)
                val returnType = (kotlinType.G().last() as z0_2).b()
                // The parameter list gains one extra type, built from the continuation constructor
                // with the original return type as its argument, and the rebuilt function returns
                // nullable Any. The flag from kotlinType.U() is carried onto the rebuilt type
                // through x0_3.
                val parameters = parameterTypes +
                    g0_2.c(attributes, continuationConstructor, listOf(yr.a_2.j(returnType)), false)
                val nullableAnyType = yr.a_2.A(kotlinType).n()
                return mapType(
                    t_2.v(builtIns, annotations, receiverType, contextReceiverTypes, parameters, nullableAnyType, false)
                        .x0_3(kotlinType.U()),
                    mode,
                    writeGenericType
                )
            }

            val typeSystem = bq.o_2.a
            val constructor = typeSystem.q0(kotlinType)
            // Evaluates to a JVM type for built-in constructors, or to null so that the general
            // cases below run. The return@run exits leave only this block, not mapType.
            val builtInType: Any? = run {
                if (!f0_2.r0(constructor)) {
                    return@run null
                }
                if (constructor !is w0_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                }
                val primitiveType = ho.h_2.s(constructor.i() as ko.f_2)
                if (primitiveType != null) {
                    // The primitive's ordinal picks one of eight JVM primitive types in order; an
                    // ordinal outside 0..7 throws.
                    val jvmPrimitiveType: cp.j_2 = when (primitiveType.ordinal) {
                        0 -> cp.k.a
                        1 -> cp.k.b
                        2 -> cp.k.c
                        3 -> cp.k.d
                        4 -> cp.k.e
                        5 -> cp.k.f
                        6 -> cp.k.g
                        7 -> cp.k.h
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The nullability test decides the flag that k0.f_2.p receives together with
                    // the JVM primitive.
                    val isNullable = f0_2.B0(kotlinType) || f0_2.l0(kotlinType, to.c0_2.p)
                    return@run k0.f_2.p(jvmPrimitiveType, isNullable)
                }
                if (constructor !is w0_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                }
                val arrayPrimitiveType = ho.h_2.q(constructor.i() as ko.f_2)
                if (arrayPrimitiveType != null) {
                    val jvmPrimitive = rp.c_2.o[arrayPrimitiveType] as rp.c_2?
                    if (jvmPrimitive == null) {
                        rp.c_2.a(4)
                        throw NullPointerException()
                    }
                    return@run cp.f_2.c("[" + jvmPrimitive.c())
                }
                if (constructor !is w0_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                }
                val descriptor = constructor.i()
                if (descriptor != null && ho.h_2.H(descriptor)) {
                    if (constructor !is w0_2) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                    }
                    val fqName = qp.d_2.h(constructor.i() as ko.f_2)
                    val classId = if (fqName != null) jo.d_2.g(fqName) else null
                    if (classId != null) {
                        // Unless mode.g is set, a classId listed in jo.d_2.n makes the block yield
                        // null, so that type goes on to the general class mapping instead of this
                        // shortcut.
                        if (!mode.g) {
                            val mutabilityMappings = jo.d_2.n as Iterable<*>
                            if (mutabilityMappings.any { (it as jo.c_2).a == classId }) {
                                return@run null
                            }
                        }
                        val internalName = rp.b_2.b(classId).e()
                        return@run cp.f_2.d(internalName)
                    }
                    return@run null
                }
                null
            }
            // The built-in result goes through k0.f_2.p with mode.a before it is reported and
            // returned.
            if (builtInType != null) {
                val result = k0.f_2.p(builtInType, mode.a)
                writeGenericType.invoke(kotlinType, result, mode)
                return result
            }

            val typeConstructor = kotlinType.constructor
            // An intersection constructor must carry an alternative type, which is mapped in its
            // place. If it has none, the assertion lists the member types.
            if (typeConstructor is aq.c0_2) {
                val alternative = typeConstructor.a
                if (alternative == null) {
                    val types = typeConstructor.b
                    throw AssertionError(
                        "There should be no intersection type in existing descriptors, but found: " + types.joinToString()
                    )
                }
                return mapType(yr.a_2.X(alternative), mode, writeGenericType)
            }

            val descriptor = typeConstructor.i()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
            // A descriptor flagged by cq.j_2.f maps to error/NonExistentClass without calling
            // writeGenericType.
            if (cq.j_2.f(descriptor)) {
                val errorType = cp.f_2.d("error/NonExistentClass")
                descriptor as ko.f_2
                return errorType
            }

            val isClass = descriptor is ko.f_2
            // Reference arrays need exactly one type argument. An in-projected element maps to
            // java/lang/Object. Otherwise the element is mapped with the mode that the projection
            // ordinal picks (i, h or f, each falling back to the original mode), or with the
            // original mode for an annotation parameter. The result is [ plus the element
            // descriptor, for example [Ljava/lang/String;.
            if (isClass && ho.h_2.x(kotlinType)) {
                if (kotlinType.G().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = kotlinType.G()[0] as z0_2
                val memberType = memberProjection.b()
                val elementType: Any = if (memberProjection.a() == l1_2.IN_VARIANCE) {
                    cp.f_2.d("java/lang/Object")
                } else {
                    val projectionKind = memberProjection.a()
                    val elementMode: cp.r_2 = if (!isForAnnotationParameter) {
                        when (projectionKind.ordinal) {
                            0 -> mode.i ?: originalMode
                            1 -> mode.h ?: originalMode
                            else -> mode.f ?: originalMode
                        }
                    } else {
                        originalMode
                    }
                    mapType(memberType, elementMode, writeGenericType)
                }
                return cp.f_2.c("[" + cp.f_2.k(elementType as kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType))
            }

            if (isClass) {
                // When mp.g_2.b holds and mode.b is not yet set, the type expanded by aq.c_2.d is
                // mapped with a copy of mode whose second flag is true, which keeps the immediate
                // recursive call from expanding again.
                if (mp.g_2.b(descriptor) && !mode.b) {
                    val expandedType = aq.c_2.d(kotlinType, HashSet<Any?>()) as d0_2?
                    if (expandedType != null) {
                        return mapType(
                            expandedType,
                            cp.r_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, 512),
                            writeGenericType
                        )
                    }
                }
                // For an annotation parameter whose class matches ho.m_2.P, the result is
                // java/lang/Class. Otherwise an enum entry is replaced by its container (i_4), so
                // only the enum class gets an internal name.
                val jvmType = if (isForAnnotationParameter && ho.h_2.b(descriptor as ko.f_2, ho.m_2.P)) {
                    cp.f_2.d("java/lang/Class")
                } else {
                    var enumClassIfEnumEntry = descriptor as ko.f_2
                    if (enumClassIfEnumEntry.d() == ko.g_2.ENUM_ENTRY) {
                        enumClassIfEnumEntry = enumClassIfEnumEntry.i_4() as ko.f_2
                    }
                    cp.f_2.d(computeInternalName(enumClassIfEnumEntry.a(), typeMappingConfiguration))
                }
                writeGenericType.invoke(kotlinType, jvmType, mode)
                return jvmType
            }

            // A ko.s0_2 descriptor maps through its upper bound from yr.a_2.E. That bound is
            // passed through yr.a_2.P when kotlinType.U() holds, and kq.h_2.b replaces
            // writeGenericType for that call.
            if (descriptor is ko.s0_2) {
                val upperBound = yr.a_2.E(descriptor)
                @Suppress("UNCHECKED_CAST")
                return mapType(
                    if (kotlinType.U()) yr.a_2.P(upperBound) else upperBound,
                    mode,
                    kq.h_2.b as Function3<Any?, Any?, Any?, *>
                )
            }
            // The last case needs both a yp.r_2 descriptor and mode.j; anything else is reported
            // as an unknown type.
            if (descriptor !is yp.r_2 || !mode.j) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            return mapType(descriptor.s1(), mode, writeGenericType)
        }

        // Keeps, in map order, the keys whose value has both b and c false, and returns the ones
        // for which isArgumentMissing is true. Both fields are read through !!, so every value
        // must be non-null. Example: {id: b=false c=false, tag: b=true} with id missing returns
        // [id], and tag is never tested.
        @JvmStatic
        fun filterMissingArguments(
            map: Map<String, ja.i_2?>,
            isArgumentMissing: (String) -> Boolean
        ): ArrayList<String> {
            val requiredArguments = LinkedHashMap<String, ja.i_2?>()
            for ((key, value) in map) {
                val isNullable: Boolean? = value?.b
                if (!isNullable!! && !value!!.c) {
                    requiredArguments[key] = value
                }
            }
            val result = ArrayList<String>()
            for (key in requiredArguments.keys) {
                if (isArgumentMissing(key)) {
                    result.add(key)
                }
            }
            return result
        }

        // Trims and checks alternating name and value strings before passing them on; an odd count
        // fails before any work is done. Example: (Accept, " text/html ") becomes the pair Accept
        // and text/html.
        @JvmStatic
        fun headersOf(vararg namesAndValues: String): hr.x_2 {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            @Suppress("UNCHECKED_CAST")
            val trimmed = namesAndValues.clone() as Array<String?>
            for (i in trimmed.indices) {
                require(trimmed[i] != null) { "Headers cannot be null" }
                trimmed[i] = trimmed[i]!!.trim()
            }

            // Names sit at even indices and values at the next odd index, so stepping by 2 checks
            // each pair once, on the trimmed strings.
            for (i in trimmed.indices step 2) {
                val name = trimmed[i]!!
                val value = trimmed[i + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            @Suppress("UNCHECKED_CAST")
            return hr.x_2.headersOf(*(trimmed as Array<String>))
        }

        // Steps the writer with M and then j on each turn, until index lies strictly between
        // writer.v and writer.u, or until writer.v and index are both 0. On each turn where
        // writer.y(writer.v) holds, applier.s runs between those two steps.
        @JvmStatic
        fun moveToGroupPosition(writer: b3_2, applier: a3.c_2, index: Int) {
            while (true) {
                val parent = writer.v
                if (index > parent && index < writer.u || parent == 0 && index == 0) {
                    return
                }
                writer.M()
                if (writer.y(writer.v)) {
                    applier.s()
                }
                writer.j()
            }
        }

        // Removes value from the entry under key. A set entry loses value, and the key itself goes
        // once set.g() holds after a successful removal. A single entry is removed only when it
        // equals value. Returns whether anything was removed; an absent key gives false.
        @JvmStatic
        fun removeMatchingValue(map: j0_2<Any, Any>, key: Any, value: Any): Boolean {
            val current = map.g(key) ?: return false
            if (current is l1.k0_2<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = current as l1.k0_2<Any>
                val removed = set.l(value)
                if (removed && set.g()) {
                    map.k(key)
                }
                return removed
            }
            if (current == value) {
                map.k(key)
                return true
            }
            return false
        }

        // Walks the tree depth first, visiting children before their directory, and deletes any
        // file or directory whose name contains either marker. Each call catches its own
        // exceptions, so a failure in one child still lets its siblings be visited. File.delete
        // does not remove a non-empty directory, so a matching directory goes only after all its
        // contents have gone.
        @JvmStatic
        fun deleteImageFiles(file: File) {
            try {
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (child in files) {
                            deleteImageFiles(child)
                        }
                    }
                }
                if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }

        // Removes scope from every entry. A set entry drops scope, and its key is removed when
        // set.g() then holds; a single entry is removed when it is scope by identity. The scan
        // reads map.a as eight one-byte slot states per Long, where a byte below 128 marks a slot
        // in use. Group i, slot j maps to index i*8+j.
        @JvmStatic
        fun removeIfPresent(map: j0_2<Any, Any>, scope: Any) {
            val metadata = map.a
            // The last word of metadata is never scanned, since lastIndex is the last group
            // visited. An array of zero or one word skips the scan.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip metadata groups in which every slot is empty or deleted.
                    if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // The last group scans 7 slots instead of 8. For i below lastIndex, (i -
                        // lastIndex).inv() is non-negative, so its sign bit gives 0; at i ==
                        // lastIndex it is -1 and gives 1. Example with lastIndex 2: groups 0 and 1
                        // scan 8 slots and group 2 scans 7.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            if (slot and 0xffL < 128L) {
                                val index = (i shl 3) + j
                                val current = map.c[index]
                                val isEmptied = if (current is l1.k0_2<*>) {
                                    @Suppress("UNCHECKED_CAST")
                                    val set = current as l1.k0_2<Any>
                                    set.l(scope)
                                    set.g()
                                } else {
                                    current === scope
                                }
                                if (isEmptied) {
                                    map.l(index)
                                }
                            }
                            // Shifting by 8 moves the next slot's state byte into the low bits for
                            // the check above.
                            slot = slot shr 8
                        }
                        // A short count happens only on the last group, so the scan ends there.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }

        // Adjusts range for the removal of deleted's text. Traces with range [2,8): deleted [4,6)
        // inside it gives [2,6); deleted [0,10) covering it collapses to [0,0); deleted [6,10)
        // over its tail gives [2,6); deleted [0,4) over its head gives [0,4).
        @JvmStatic
        fun intersectRanges(range: TextRange, deleted: TextRange): TextRange {
            var start = range.start
            var end = range.end
            if ((deleted.start < range.end) and (range.start < deleted.end)) {
                if ((deleted.start <= range.start) and (range.end <= deleted.end)) {
                    start = deleted.start
                    end = start
                } else if ((range.start <= deleted.start) and (deleted.end <= range.end)) {
                    end -= deleted.length
                } else {
                    // Here the two ranges overlap without either containing the other. A deletion
                    // that starts after range.start cuts the tail; otherwise it cuts the head, and
                    // the range then starts where the deletion did.
                    val deletedStart = deleted.start
                    if (start >= deleted.end || deletedStart > start) {
                        end = deleted.start
                    } else {
                        start = deleted.start
                        end -= deleted.length
                    }
                }
            } else if (end > deleted.start) {
                // With no overlap, a deletion wholly before the range shifts both ends left by its
                // length, so range [8,10) with deleted [2,5) becomes [5,7). A deletion at or after
                // the range end leaves the range unchanged.
                start -= deleted.length
                end -= deleted.length
            }
            return TextRange(start, end)
        }

        // Reads field v of layoutInfo.m[index] when selectWidth is true and field w otherwise; the
        // entry must be an a2.a0_2.
        @JvmStatic
        fun selectWidthOrHeight(selectWidth: Boolean, layoutInfo: a2.z_2, index: Int): Int {
            if (selectWidth) {
                return (layoutInfo.m[index] as a2.a0_2).v
            }
            return (layoutInfo.m[index] as a2.a0_2).w
        }

        // options.a is set after changeOptions runs, so it ends up true whatever the caller
        // assigned.
        @JvmStatic
        fun buildOptions(changeOptions: (lp.x_2) -> Unit): s_2 {
            val options = lp.x_2()
            changeOptions(options)
            options.a = true
            return s_2(options)
        }

        // A y_2 substitution has each argument wrapped by wrapTypeProjection with its matching
        // parameter, then is rebuilt with the flag true. zip pairs by position and stops at the
        // shorter list. Any other substitution is wrapped in b1_2 with 1.
        @JvmStatic
        fun toFlexibleType(substitution: c1_2): c1_2 {
            if (substitution is y_2) {
                val parameters = substitution.b
                val pairs = substitution.c.zip(parameters)
                val arguments = ArrayList<z0_2>(pairs.size)
                for (pair in pairs) {
                    arguments.add(wrapTypeProjection(pair.first, pair.second))
                }
                return y_2(parameters, arguments.toTypedArray(), true)
            }
            return b1_2(substitution, 1)
        }

        // Builds l5.e_2 from screen density and the configured font scale. The converter is the
        // one m5.b_2.a returns for that scale, or an l5.n_2 built from the scale when that call
        // returns null.
        @JvmStatic
        fun createEmojiDensityScale(context: Context): l5.e_2 {
            val fontScale = context.resources.configuration.fontScale
            return l5.e_2(
                context.resources.displayMetrics.density,
                fontScale,
                m5.b_2.a(fontScale) ?: l5.n_2(fontScale)
            )
        }

        // Keeps one MutableState across recompositions, starting at null, and provides the holder
        // from rememberContentHolder through holderLocal while content runs. content receives both
        // the modifier and that state.
        @JvmStatic
        @Composable
        fun ProvideContentHolder(
            modifier: Modifier,
            holderLocal: ProvidableCompositionLocal<n2.c_2>,
            content: @Composable (Modifier, MutableState<Any?>) -> Unit
        ) {
            val state = remember { mutableStateOf<Any?>(null) }
            val holder = rememberContentHolder {}
            CompositionLocalProvider(holderLocal provides holder) {
                content(modifier, state)
            }
        }

        /**
         * The sharpen tool's brush canvas in the lowered form its callers use (ZoomableImageLambda kind 0,
         * FilterApplyAction mode 1): the same canvas as the blur tool's MaskedBox (the strokes over the photo, the
         * mask bitmap handed to [onMaskGenerated] when the finger lifts), with the same values.
         */
        @JvmStatic
        fun MaskedPreview(
            modifier: Modifier, scale: Float, offset: Long, baseSize: Long, imageSize: Long, strokeWidth: Float,
            strokeColor: Long, onMaskGenerated: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int,
        ) = app.beforeafter.MaskedBox(modifier, scale, offset, baseSize, imageSize, strokeWidth, strokeColor, onMaskGenerated, composer, changed)

        // Records drag positions in view coordinates and draws a circle of diameter brushSize at
        // each one. Points are never cleared, so each drag end passes onMaskGenerated every point
        // from all strokes so far. scale, offset, imageSize and viewSize only restart gesture
        // detection when they change; they do not transform the points.
        @JvmStatic
        @Composable
        fun MaskedPreview(
            modifier: Modifier,
            scale: Float,
            offset: Offset,
            imageSize: Size,
            viewSize: Size,
            brushSize: Float,
            brushColor: Color,
            onMaskGenerated: (List<Offset>) -> Unit
        ) {
            val points = remember { mutableStateListOf<Offset>() }
            val lastPoint = remember { mutableStateOf<Offset?>(null) }
            val scope = rememberCoroutineScope()
            Canvas(
                modifier = modifier
                    .fillMaxSize()
                    .pointerInput(scale, offset, imageSize, viewSize, brushSize) {
                        // onDragStart adds the first touch point and each drag event adds its
                        // position. onDragEnd launches the callback on the remembered scope with a
                        // toList snapshot, so later strokes do not change a list that has already
                        // been handed on.
                        detectDragGestures(
                            onDragStart = { point ->
                                lastPoint.value = point
                                points.add(point)
                            },
                            onDragEnd = {
                                lastPoint.value = null
                                scope.launch { onMaskGenerated(points.toList()) }
                            }
                        ) { change, _ ->
                            points.add(change.position)
                            lastPoint.value = change.position
                        }
                    }
            ) {
                for (point in points) {
                    drawCircle(color = brushColor, radius = brushSize / 2, center = point)
                }
            }
        }

        // Unpacks the widths from the high 32 bits of the packed sizes and divides baseValue by
        // the on-screen magnification, viewWidth/contentWidth*scale, never returning less than 1.
        // Example: view 1000, content 500, scale 2 and base 20 give 20/4 = 5. A non-positive width
        // or scale skips the division and returns baseValue, raised to at least 1.
        @JvmStatic
        fun computeScale(viewSize: Long, contentSize: Long, scale: Float, baseValue: Float): Float {
            val viewWidth = Float.fromBits((viewSize shr 32).toInt())
            if (!(viewWidth <= 0f)) {
                val contentWidth = Float.fromBits((contentSize shr 32).toInt())
                if (!(contentWidth <= 0f) && !(scale <= 0f)) {
                    val scaled = baseValue / (viewWidth / contentWidth * scale)
                    return if (scaled < 1f) 1f else scaled
                }
            }
            return if (baseValue < 1f) 1f else baseValue
        }

        // Places a full-width cropped image in a black full-screen box. After it,
        // com.bumptech.glide.c_2.k is called in the same box with the two text resources, a 32.sp
        // size and a callback that runs onContinue.
        @JvmStatic
        @Composable
        fun FullScreenMessage(imageRes: Int, textRes: Int, buttonTextRes: Int, onContinue: () -> Unit) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            ) {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                com.bumptech.glide.c_2.k(null, textRes, buttonTextRes, 32.sp) { onContinue() }
            }
        }

        // Converts a position in a scaled image into the same relative position within targetSize.
        // Each packed Long holds x in its high 32 bits and y in its low 32 bits. Example: size
        // 100x50, scale 2, origin (10,20) and position (110,70) give fractions 0.5 and 0.5, so a
        // 400x300 target yields (200,150). A zero size or scale divides by zero and gives infinite
        // or NaN coordinates.
        @JvmStatic
        fun computeOffsetRatio(position: Long, size: Long, scale: Float, origin: Long, targetSize: Long): Long {
            val scaledWidth = Float.fromBits((size shr 32).toInt()) * scale
            val scaledHeight = Float.fromBits(size.toInt()) * scale
            val fractionX = (Float.fromBits((position shr 32).toInt()) - Float.fromBits((origin shr 32).toInt())) / scaledWidth
            val resultX = Float.fromBits((targetSize shr 32).toInt()) * fractionX
            val fractionY = (Float.fromBits(position.toInt()) - Float.fromBits(origin.toInt())) / scaledHeight
            val resultY = Float.fromBits(targetSize.toInt()) * fractionY
            val packedX = resultX.toRawBits().toLong()
            // y's raw bits are masked to 32 bits so that a negative float does not sign-extend
            // into the x half.
            return (resultY.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)
        }

        // Adds scope to the entry under key. An absent key stores scope alone, and a set entry
        // gains scope in place. A different single scope is turned into a new set holding both,
        // while the same scope by identity leaves the entry as it is.
        @JvmStatic
        fun addToScopeSet(map: j0_2<Any, Any>, key: Any, scope: Any) {
            // map.f returns the slot of an existing key, or the bitwise inverse of the slot to
            // insert into; for example, -6 means insert at slot 5.
            val index = map.f(key)
            val isNew = index < 0
            val current: Any? = if (isNew) null else map.c[index]
            var value: Any = scope
            if (current != null) {
                value = if (current is l1.k0_2<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (current as l1.k0_2<Any>).a(scope)
                    current
                } else if (current !== scope) {
                    val set = l1.k0_2<Any>()
                    set.a(current)
                    set.a(scope)
                    set
                } else {
                    current
                }
            }
            // For a new key, both key and value are written straight into the slot that map.f
            // reported.
            if (isNew) {
                val insertIndex = index.inv()
                map.b[insertIndex] = key
                map.c[insertIndex] = value
                return
            }
            map.c[index] = value
        }

        // Keeps one n2.c_2 per content instance, so passing a different lambda creates a new
        // holder. The DisposableEffect keyed on the holder does nothing when it leaves
        // composition.
        @JvmStatic
        @Composable
        fun rememberContentHolder(content: @Composable () -> Unit): n2.c_2 {
            val holder = remember(content) { n2.c_2(content) }
            DisposableEffect(holder) {
                onDispose { }
            }
            return holder
        }

        // Accepts only characters from ! (0x21) through ~ (0x7E), so spaces, tabs, control and
        // non-ASCII characters fail, and so does an empty name. Example: "X Y" fails at index 1,
        // with the character printed as 0x20.
        @JvmStatic
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                require(!('\u0021' > c || c >= '\u007f')) {
                    ir.b_2.g("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }

        // Values also allow space and tab, and may be empty. The offending value is added to the
        // message only when ir.b_2.o(name) is false.
        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                require(!(c != '\t' && ('\u0020' > c || c >= '\u007f'))) {
                    ir.b_2.g("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                        if (ir.b_2.o(name)) "" else ": $value"
                }
            }
        }

        // Throws unless both size and step are positive. The message names both when they differ
        // and only size when they are equal. Example: size 3 with step 0 names both, while size 0
        // with step 0 names only size.
        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message)
            }
        }

        // Builds a slash-separated name by walking containers. A class directly in a package gets
        // the package path with dots turned into slashes, or just its identifier when fqName.d()
        // holds. A nested class gets its outer class's name, then $, then its own name. Example:
        // Inner inside Outer in package a.b gives a/b/Outer$Inner. A null name, or one with the b
        // flag, is replaced by jp.h_2.c, and any other container throws.
        @JvmStatic
        fun computeInternalName(klass: ko.f_2, typeMappingConfiguration: cp.f_2): String {
            val container = klass.i_4()
            var name = klass.name
            if (name != null) {
                if (name.b) {
                    name = jp.h_2.c
                }
            } else {
                name = jp.h_2.c
            }
            val identifier = name.c()
            if (container is ko.f0_2) {
                val fqName = (container as no.d0_2).f
                if (fqName.d()) {
                    return identifier
                }
                return fqName.b().replace('.', '/') + "/" + identifier
            }
            val containingClass = container as? ko.f_2
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            return computeInternalName(containingClass, typeMappingConfiguration) + '$' + identifier
        }

        @JvmStatic
        fun createEmptyScatterMap(): j0_2<Any, Any> {
            return j0_2()
        }

        // Maps ordinals 0, 1 and 2 to INV, IN and OUT in that order; any other ordinal throws.
        @JvmStatic
        fun toVarianceKind(variance: l1_2): eq.h_2 {
            return when (variance.ordinal) {
                0 -> eq.h_2.INV
                1 -> eq.h_2.IN
                2 -> eq.h_2.OUT
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Takes the first content provider that answers the emoji font action and belongs to a
        // system app. It builds a FontRequest from that provider's authority, package and signing
        // certificates, then wraps a k7.q_2 made from the context and request in k7.r_2. No
        // matching provider, or a package that cannot be found, gives null.
        @JvmStatic
        fun createDefaultEmojiConfig(context: Context): k7.r_2? {
            val packageManager = context.packageManager
            qo.k.o(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // Only a provider from a system app is accepted.
                if (applicationInfo != null && applicationInfo.flags and 1 == 1) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest: FontRequest? = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = packageManager.getPackageInfo(packageName, 64).signatures!!
                    // All signatures go into one list, and singletonList makes that list the only
                    // certificate set in the request.
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList<List<ByteArray>>(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    // Only a missing package is caught; it is logged through Log.wtf, and the
                    // method then returns null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) k7.r_2(k7.q_2(context, fontRequest)) else null
        }

        // Returns the projection unchanged when there is no parameter or the projection kind is
        // INVARIANT. When the parameter's y() equals the projection kind, the projection's type is
        // wrapped in p0; if c() holds, that type is built lazily through aq.i0 with a storage
        // manager that uses no locks. Otherwise the projection goes through np.c_2 and np.a_2
        // before wrapping.
        @JvmStatic
        fun wrapTypeProjection(typeProjection: z0_2, typeParameter: ko.s0_2?): z0_2 {
            if (typeParameter != null && typeProjection.a() != l1_2.INVARIANT) {
                if (typeParameter.y() == typeProjection.a()) {
                    if (typeProjection.c()) {
                        val storageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.NO_LOCKS
                        return p0(aq.i0(storageManager) { typeProjection.b() })
                    }
                    return p0(typeProjection.b())
                }
                val constructor = np.c_2(typeProjection)
                return p0(np.a_2(typeProjection, constructor, false, s0_2.c))
            }
            return typeProjection
        }

        // Escapes quote, apostrophe, backslash and seven control characters as backslash
        // sequences, copies printable bytes 32..126 as they are, and writes every other byte as a
        // backslash and three octal digits. Example: byte 27 becomes \033, and byte -1 (0xFF)
        // becomes \377.
        @JvmStatic
        fun escapeBytes(bytes: androidx.datastore.preferences.protobuf.h_2): String {
            // The capacity starts at the byte count, which is the exact length when nothing needs
            // escaping.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.a(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Other bytes are written as three octal digits.
                            builder.append('\\')
                            // Bytes of 128 and above are negative and sign-extend, but the masks
                            // keep the digits at 0..3 and 0..7, so they still print as \200 to
                            // \377.
                            builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Reuses a cache whose layout direction and font resolver are the same instances and whose
        // resolved style and density value are equal. It checks the caller's cached value first,
        // then the static q2.b_2.h shared by all callers. Otherwise it builds a new one from the
        // resolved style, density and font scale and stores it in q2.b_2.h, replacing the shared
        // one.
        @JvmStatic
        fun obtainTextMeasureCache(
            cached: q2.b_2?,
            layoutDirection: l5.m_2,
            style: z4.p0,
            density: l5.c_2,
            fontFamilyResolver: d5.i_2
        ): q2.b_2 {
            if (cached != null && layoutDirection === cached.a &&
                z4.f0_2.j(style, layoutDirection) == cached.b &&
                density.a() == cached.c.a && fontFamilyResolver === cached.d
            ) {
                return cached
            }
            val last = q2.b_2.h
            if (last != null && layoutDirection === last.a &&
                z4.f0_2.j(style, layoutDirection) == last.b &&
                density.a() == last.c.a && fontFamilyResolver === last.d
            ) {
                return last
            }
            val resolvedStyle = z4.f0_2.j(style, layoutDirection)
            val densityValue = density.a()
            val fontScale = density.m0()
            val created = q2.b_2(layoutDirection, resolvedStyle, l5.d_2(densityValue, fontScale), fontFamilyResolver)
            q2.b_2.h = created
            return created
        }
    }
}
