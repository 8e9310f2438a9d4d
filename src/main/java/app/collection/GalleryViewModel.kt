/*
 * Holds the gallery screen's state. This covers the result Uris and starting index parsed from
 * navigation arguments, the selected set, a pending slot, an exporting flag and an event channel.
 * Each mutable `n1_2` holder is paired with a `v0_2` wrapper built over that same holder for
 * readers. Construction parses the arguments and then starts loading the current image on the IO
 * dispatcher. `exportImages` refuses to start while a previous export is flagged. The get-only
 * properties further down are aliases over these same holders.
 */
package app.collection

import analytics2.Analytics
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.r_2
import androidx.lifecycle.w0_2
import app.work.ArgumentsHelper
import app.export.ImageExporter
import navigation.ArgumentsViewModel
import oq.b0_2
import oq.v_2
import org.json.JSONArray
import performance.ResolutionProvider
import app.common.j_2
import app.common.o_2
import app.photo.coroutines.b1_2
import app.photo.coroutines.d_2
import app.photo.coroutines.n1_2
import app.photo.coroutines.v0_2
import datastore.ImageSaveLambda
import premium2.PremiumStatus
import toast.ErrorMessageSink

class GalleryViewModel(
    val context: Context,
    val argumentsViewModel: ArgumentsViewModel,
    val exportToStorageProvider: ImageExporter,
    val analytics: Analytics,
    val premiumHandler: PremiumStatus,
    imageResolutionByPerformanceProvider: ResolutionProvider,
    @JvmField val toaster: ErrorMessageSink,
    val ioDispatcher: v_2,
    val mainDispatcher: v_2
) : ViewModel() {
    val imageResolutionProvider: ResolutionProvider = imageResolutionByPerformanceProvider

    @JvmField val resultUriState: n1_2
    val resultUriFlow: v0_2

    @JvmField val initialIndexState: n1_2
    val initialIndexFlow: v0_2

    @JvmField val pendingErrorState: n1_2
    val pendingErrorFlow: v0_2

    @JvmField val selectedState: n1_2
    val selectedFlow: v0_2

    val isExporting: n1_2
    val isExportingFlow: v0_2

    val eventChannel: j_2
    val eventFlow: d_2

    init {
        // A missing argument becomes "", and "" takes the blank branch, giving an empty list.
        val str = ArgumentsHelper.getString(argumentsViewModel, "result_uris") ?: ""
        val list: List<Uri> = if (str.isBlank()) {
            emptyList()
        } else {
            // Any exception while parsing, such as malformed JSON or a non-string element,
            // discards the whole list rather than keeping the entries already read. For example,
            // ["a","b"] yields two Uris, while ["a",1 yields none.
            try {
                val jSONArray = JSONArray(str)
                buildList(jSONArray.length()) {
                    for (i in 0 until jSONArray.length()) {
                        add(Uri.parse(jSONArray.getString(i)))
                    }
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
        resultUriState = b1_2.c(list)
        resultUriFlow = v0_2(resultUriState)

        // A missing `initial_index` starts the gallery at 0.
        val integer = ArgumentsHelper.getInt(argumentsViewModel, "initial_index")
        initialIndexState = b1_2.c(integer ?: 0)
        initialIndexFlow = v0_2(initialIndexState)

        pendingErrorState = b1_2.c(null)
        pendingErrorFlow = v0_2(pendingErrorState)

        selectedState = b1_2.c(emptySet<Uri>())
        selectedFlow = v0_2(selectedState)

        isExporting = b1_2.c(false)
        isExportingFlow = v0_2(isExporting)

        eventChannel = o_2.c(-2, 6, null)
        eventFlow = b1_2.x(eventChannel)

        // This must run last, because it reads `resultUriState` and `initialIndexState`, which are
        // only assigned above.
        loadCurrentImage()
    }

    fun exportImages(
        images: List<Uri>,
        attributionExportImage: Set<Uri?>,
        isAdded: Boolean
    ) {
        // Re-entrancy guard: while the flag is true, further calls return without launching
        // anything.
        if (isExporting.value as Boolean) {
            return
        }

        // The flag is set before launching, so a call made right after this one already sees it
        // and returns.
        isExporting.value = true

        // Runs `ImageSaveLambda` in the view model's scope on `ioDispatcher`, with the images,
        // this view model, the attribution set and `isAdded`.
        b0_2.w(w0_2.h(this), ioDispatcher, null, ImageSaveLambda(images, this, attributionExportImage, isAdded, null), 2)
    }

    fun loadCurrentImage() {
        // An empty list or an index past the end yields null and returns without launching. For
        // example, 3 Uris with index 5 does nothing.
        val imageUri = (resultUriState.value as List<*>).getOrNull(
            (initialIndexState.value as Number).toInt()
        ) as Uri? ?: return
        // The load runs in the view model's scope on `ioDispatcher`.
        b0_2.w(w0_2.h(this), ioDispatcher, null, r_2(this, imageUri, null, 18), 2)
    }

    // The names the save lambda (datastore.ImageSaveLambda), the batch gallery's actions and screen read.
    /** The gallery's images (DeleteItemAction, SelectAllAction): the results' list. */
    @JvmField val selectedItemsState: n1_2 = resultUriState
    /**
     * The following getters add no state: each one returns a holder, flow or dependency already
     * declared above.
     */
    val imageExporter: ImageExporter get() = exportToStorageProvider
    val config: PremiumStatus get() = premiumHandler
    @Suppress("UNCHECKED_CAST")
    val savedItems: kotlinx.coroutines.flow.MutableStateFlow<Set<Any?>> get() = selectedState as kotlinx.coroutines.flow.MutableStateFlow<Set<Any?>>
    val dispatcher: v_2 get() = mainDispatcher
    val events: j_2 get() = eventChannel
    val isSaving: n1_2 get() = isExporting
    val images: v0_2 get() = resultUriFlow
    val currentIndex: v0_2 get() = initialIndexFlow
    val previewBitmap: v0_2 get() = pendingErrorFlow
    val processing: v0_2 get() = isExportingFlow
    val selectedIds: v0_2 get() = selectedFlow
    val subscription: PremiumStatus get() = premiumHandler

    /** A save's end (ImageSaveLambda, on the main dispatcher): the first commit's SaveStatusCollector tells the user, kind 0 saved, 1 failed. */
    fun onSaveFinished(success: Boolean) {
        // Unlike the loads, this launch passes no dispatcher.
        b0_2.w(w0_2.h(this), null, null, SaveStatusCollector(this, null, if (success) 0 else 1), 3)
    }

    /** The merged nav renderer's batch gallery: its items, and the ones saved (it leaves once all are). */
    val items: kotlinx.coroutines.flow.StateFlow<*> get() = resultUriFlow as kotlinx.coroutines.flow.StateFlow<*>
    /**
     * `completed`, `savedItems` and `selectedIds` all read the one selected set.
     */
    val completed: kotlinx.coroutines.flow.StateFlow<*> get() = savedItems
}
