package app.bitmap

import android.graphics.Bitmap
import app.brighten.BrightenImageViewModel
import app.contrast.edit.ContrastImageViewModel
import filtering.FilterValue
import kotlinx.coroutines.flow.MutableStateFlow
import tap.photo.boost.restoration.features.editing_tools.contrast.data.ContrastTool

// The members BrightenIntensityJob reads under other names, joined to the ones the view models have.

/** The loaded photo; set before any intensity is rendered. */
internal val BrightenImageViewModel.originalImage: Bitmap get() = sourceBitmap!!

/** The photo brightened at full strength; set before any intensity is rendered. */
internal val BrightenImageViewModel.filteredImage: Bitmap get() = resultBitmap!!

/** The contrast tool's renderer. */
internal val ContrastImageViewModel.filterHolder: Lazy<ContrastTool> get() = lazyOf(lazyTool)

/** The contrast preview shown. */
internal val ContrastImageViewModel.bitmapState: MutableStateFlow<Bitmap?> get() = filteredImage

internal fun ContrastTool.applyFilter(value: FilterValue) = setContrast(value.contrast)

internal fun ContrastTool.renderBitmap(): Bitmap? = render()
