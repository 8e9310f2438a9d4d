/*
 * Groups the intensity editor screen with helpers for permissions, color state lists and broadcast
 * receivers. The screen places the shared action bar under the editor content. Color state lists
 * go through a cache guarded by ColorStateListCaches.lock: a lookup by theme key and id, then XML
 * inflation when the value is not a plain color, then storing the inflated result, with the
 * framework loader as the fallback. Receiver registration checks the export flags. Below API 33 it
 * turns the not-exported flag into a permission requirement, verified through
 * ActionButtonHelper.checkOpPermission.
 */
package app.ui4

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.misc.ObjectHolder
import notification.NotificationManagerCompat
import rescompat.ColorStateListCacheEntry
import rescompat.ColorStateListCacheKey
import rescompat.ColorStateListCaches
import rescompat.ColorStateListInflater

object ContextHelper {
    @Composable
    fun IntensityEditorScreen(
        provideImage: () -> Unit,
        provideIntensity: () -> Unit,
        sliderValueRange: ObjectHolder,
        onIntensityChange: (Float) -> Unit,
        onBackClick: () -> Unit,
        onDoneClick: () -> Unit,
    ) {
        // The screen has no top bar. The action row is the bottom bar, IntensityEditorContent is
        // the body, and the callbacks pass straight through.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {},
            bottomBar = {
                ActionButtonHelper.ActionButtonRow(onBackClick = onBackClick, onDoneClick = onDoneClick)
            },
            content = {
                IntensityEditorContent(
                    provideImage = provideImage,
                    provideIntensity = provideIntensity,
                    sliderValueRange = sliderValueRange,
                    onIntensityChange = onIntensityChange
                )
            }
        )
    }

    fun checkSelfPermission(
        context: Context,
        permission: String?,
    ): Int {
        if (permission == null) {
            throw NullPointerException("permission must be non-null")
        }
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so the answer comes from
        // whether notifications are enabled: 0 when they are and -1 otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            return if (NotificationManagerCompat(context).notificationManager.areNotificationsEnabled()) 0 else -1
        }
        // Every other permission is checked against this process's own pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
    }

    fun loadColorStateList(context: Context, id: Int): ColorStateList? {
        val resources = context.resources
        val theme = context.theme
        // The outer cache is keyed by the Resources and Theme pair, and the entries under each key
        // are keyed by resource id.
        val key = ColorStateListCacheKey(resources, theme)
        // A cached entry is only used for the same configuration and theme
        val cached: ColorStateList? = synchronized(ColorStateListCaches.lock) {
            val entries = ColorStateListCaches.caches.get(key) as SparseArray<ColorStateListCacheEntry>?
            if (entries != null && entries.size() > 0) {
                val entry = entries[id]
                if (entry != null) {
                    // A null theme matches only an entry stored with theme hash 0. Otherwise the
                    // hashes must be equal.
                    if (entry.configuration == resources.configuration &&
                        (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                    ) {
                        return@synchronized entry.value
                    }
                    // A stale entry is dropped, so the loader below rebuilds it and stores it
                    // again.
                    entries.remove(id)
                }
            }
            null
        }
        if (cached != null) {
            return cached
        }
        val typedValueHolder = ColorStateListCaches.typedValue
        // One TypedValue is created on first use and is reused by later loads through the holder.
        var value = typedValueHolder.get()
        if (value == null) {
            value = TypedValue()
            typedValueHolder.set(value)
        }
        // Passing true resolves references, so the type checked below belongs to the final value.
        resources.getValue(id, value, true)
        val type = value.type
        var list: ColorStateList? = null
        // Plain color values are not inflated from XML
        if (type < 28 || type > 31) {
            val xml: XmlResourceParser = resources.getXml(id)
            try {
                list = ColorStateListInflater.createFromXml(resources, xml, theme)
            } catch (e: Exception) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
            } finally {
                xml.close()
            }
        }
        if (list != null) {
            // Only lists inflated here are cached. Lists from the framework are returned without
            // being stored.
            synchronized(ColorStateListCaches.lock) {
                val caches = ColorStateListCaches.caches
                var entries = caches.get(key) as SparseArray<ColorStateListCacheEntry>?
                if (entries == null) {
                    entries = SparseArray()
                    caches.put(key, entries)
                }
                // The entry records the configuration and theme, so that the lookup above can
                // reject it when either one changes.
                entries.append(id, ColorStateListCacheEntry(list, key.resources.configuration, theme))
            }
        } else {
            list = resources.getColorStateList(id, theme)
        }
        return list
    }

    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        flags: Int,
    ) {
        // Exactly one of the two export flags must be set. Passing neither flag or both throws.
        if (flags and Context.RECEIVER_EXPORTED == 0 && flags and Context.RECEIVER_NOT_EXPORTED == 0) {
            throw IllegalArgumentException("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required")
        }
        if (flags and Context.RECEIVER_EXPORTED != 0 && flags and Context.RECEIVER_NOT_EXPORTED != 0) {
            throw IllegalArgumentException("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED")
        }
        // From API 33 the platform receives the flags as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                receiver,
                filter,
                null,
                null,
                flags
            )
        } else {
            // Below API 33, a not-exported receiver is registered with a permission that senders
            // must hold. The permission is the application's package name followed by
            // .DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION.
            val bitCheck = flags and Context.RECEIVER_NOT_EXPORTED
            if (bitCheck != 0) {
                val permission: String =
                    context.applicationContext.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
                // If that permission is not granted, API 29 and above try the same suffix on
                // opPackageName. If that also fails, or the version is below 29, the method
                // throws.
                if (ActionButtonHelper.checkOpPermission(context, permission) != 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val basePermission: String =
                            context.opPackageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
                        if (ActionButtonHelper.checkOpPermission(context, basePermission) == 0) {
                            context.registerReceiver(receiver, filter, basePermission, null)
                            return
                        } else throw RuntimeException("Permission $basePermission is required by your application to receive broadcasts, please add it to your manifest")
                    } else {
                        throw RuntimeException("Permission $permission is required by your application to receive broadcasts, please add it to your manifest")
                    }
                }
                context.registerReceiver(receiver, filter, permission, null)
                return
            }
            // An exported receiver on older versions is registered with no permission and flags 0.
            context.registerReceiver(receiver, filter, null, null, 0)
        }
    }
}
