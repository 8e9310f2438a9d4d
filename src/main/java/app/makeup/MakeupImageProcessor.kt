/*
 * Runs a native makeup pipeline over an image, and also builds purchase and preset data for the
 * UI. applyMakeup converts the bitmap to an OpenCV Mat. For each landmark set it runs one
 * suspended step and then the selected beauty tools, and finally copies the resulting Mat back
 * into a bitmap. loadBoostPacks prices each boost pack and swaps the new list into the view
 * model's state with a compare-and-set loop. loadPresetThemes gathers the presets for each theme
 * reference, then maps the themes that own them to UI models, adding a tool chosen by user gender
 * when one exists.
 */
package app.makeup

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.r_2
import beautify.BeautifyType
import boostpacks.BoostPacks
import coroutines.CoroutineBuilders
import database.DataConverter
import app.encoding.AbstractEncoder
import entities.PresetEntity
import errors.IllegalEnumException
import app.zenrono.ImageUtils
import imaging.MatTypes
import landmarks.FaceLandmarks
import app.ads.vungle.ResultDispatcher
import mappers.PresetMappers
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import presets.PresetThemeRef
import ui.model.PresetThemeUiModel
import app.purchase3.PurchaseViewModel
import app.purchase.boost.PurchaseBoostPackUiModel
import app.purchase.boost.PurchaseBoostUiState
import queries.DaoQueryBlock
import home.sections.ThemeWithPresets
import app.avatars.jobs.MainRepository
import typeface.ResourceLoader
import scheduling.IoScheduler
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.nativemakeup.MakeupEngine.MakeupEngine

/**
 * Processes one face per FaceLandmarks entry. The result is written back into the bitmap, or into
 * a mutable copy of an immutable one. If effects is empty, no tool runs.
 */
suspend fun applyMakeup(
    bitmap: Bitmap,
    effects: Array<FaceLandmarks>,
    resourceLoader: ResourceLoader,
    tools: List<BeautifyType>
): Bitmap {
    // imageMat is the working image shared by every effect; each pass replaces it with a clone,
    // and the last one is released once the result bitmap has been written.
    var imageMat = AbstractEncoder.bitmapToMat(bitmap)
    // Each effect is followed by the beauty tools, applied to a fresh copy of the image
    for (effect in effects) {
        // This suspends on the IO scheduler, and the tools for this effect run only after it
        // returns.
        CoroutineBuilders.withContext(IoScheduler.INSTANCE, r_2(imageMat, effect, null, 5))
        val context = resourceLoader.context
        // The map is rebuilt for each effect and the tools are deduplicated, so each template step
        // below runs at most once per effect.
        val beautyFlags = LinkedHashMap<BeautifyType, Boolean>()
        val resourcePackageName = context.resources.getResourcePackageName(R.raw.diff)
        val resourceTypeName = context.resources.getResourceTypeName(R.raw.diff)
        val resourceEntryName = context.resources.getResourceEntryName(R.raw.diff)
        // Builds an android.resource URI from the package, type and entry names of the raw diff
        // resource, so it can be decoded like any other image URI.
        val diffUri = Uri.parse("android.resource://$resourcePackageName/$resourceTypeName/$resourceEntryName")
        // The diff image is decoded again for every effect, and the !! throws if decoding returns
        // null.
        val diffBitmap = ImageUtils.decodeBitmap(context, diffUri)!!
        val diffRgba = Mat(diffBitmap.height, diffBitmap.width, MatTypes.FOUR_CHANNEL)
        Utils.bitmapToMat(diffBitmap, diffRgba, false)
        val diffBgr = Mat(diffBitmap.height, diffBitmap.width, MatTypes.THREE_CHANNEL)
        // Converts the four-channel decode into the three-channel Mat that the teeth step uses;
        // the RGBA Mat and the source bitmap are freed right away because only diffBgr is needed
        // after this.
        Imgproc.cvtColor(diffRgba, diffBgr, 1)
        diffRgba.release()
        diffBitmap.recycle()
        val previousMat = imageMat
        // The old Mat is released only after the clone exists, and targetPtr is read afterwards so
        // the native calls write into the new copy.
        imageMat = imageMat.clone()
        previousMat.release()
        val targetPtr = imageMat.nativeObj
        // Tools are matched by ordinal, so reordering BeautifyType changes which native call each
        // one gets; any ordinal above 4 throws.
        for (type in tools.distinct()) {
            val isApplied = beautyFlags.getOrDefault(type, false)
            when (type.ordinal) {
                0 -> {
                    if (!isApplied) {
                        // The template call works on a throwaway clone, so imageMat changes only
                        // through the FaceSmooth call on targetPtr.
                        val tempMat = imageMat.clone()
                        MakeupEngine.SmoothTemplate(AbstractEncoder.getMakeupConfig().nativeHandle, tempMat.nativeObj)
                        tempMat.release()
                        beautyFlags[type] = true
                    }
                    MakeupEngine.FaceSmooth(AbstractEncoder.getMakeupConfig().nativeHandle, targetPtr, 1.0f)
                }

                1 -> {
                    if (!isApplied) {
                        val tempMat = imageMat.clone()
                        MakeupEngine.TeethBright(
                            AbstractEncoder.getMakeupConfig().nativeHandle,
                            diffBgr.nativeObj,
                            tempMat.nativeObj
                        )
                        tempMat.release()
                        // diffBgr is freed right after its one use here, which is why the check
                        // after the loop frees it only when no tool has ordinal 1.
                        diffBgr.release()
                        beautyFlags[type] = true
                    }
                    MakeupEngine.AutoTeethWhiten(AbstractEncoder.getMakeupConfig().nativeHandle, targetPtr, 0.5f)
                }

                2 -> {
                    MakeupEngine.AutoEyeScale(AbstractEncoder.getMakeupConfig().nativeHandle, targetPtr, 0.5f)
                }

                3 -> {
                    if (!isApplied) {
                        val tempMat = imageMat.clone()
                        MakeupEngine.SharpenTemplate(AbstractEncoder.getMakeupConfig().nativeHandle, tempMat.nativeObj)
                        tempMat.release()
                        beautyFlags[type] = true
                    }
                    MakeupEngine.FaceSharpen(AbstractEncoder.getMakeupConfig().nativeHandle, targetPtr, 0.35f)
                }

                4 -> {
                    MakeupEngine.SlimFaceWidth(AbstractEncoder.getMakeupConfig().nativeHandle, targetPtr, 0.5f)
                    MakeupEngine.SlimFaceChin(AbstractEncoder.getMakeupConfig().nativeHandle, targetPtr, 0.15f)
                }

                else -> throw IllegalEnumException(0)
            }
        }
        if (tools.none { it.ordinal == 1 }) diffBgr.release()
    }
    var targetBitmap = bitmap
    try {
        // An immutable input is replaced by a mutable ARGB_8888 copy, and in that case the
        // caller's bitmap is left untouched.
        if (!targetBitmap.isMutable) targetBitmap = targetBitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (targetBitmap.isMutable) {
            // When the sizes differ, the bitmap is rescaled to the Mat; for example, a 720x1280
            // Mat and a 1080x1920 bitmap produce a new 720x1280 bitmap before the copy.
            if (targetBitmap.width != imageMat.cols() || targetBitmap.height != imageMat.rows()) {
                targetBitmap = Bitmap.createScaledBitmap(
                    targetBitmap,
                    imageMat.cols(),
                    imageMat.rows(),
                    false
                )
            }
            Utils.b(targetBitmap, imageMat, false)
        }
    } catch (e: Exception) {
        // Failures are reported and swallowed, and the function then returns whatever targetBitmap
        // held when the exception was thrown.
        ResultDispatcher.report()
    }
    imageMat.release()
    return targetBitmap
}

suspend fun loadBoostPacks(viewModel: PurchaseViewModel) {
    val packUiModels = BoostPacks.ALL
        .mapIndexed { index, pack ->
            val productDetails = viewModel.priceProvider.loadProductDetails(
                pack.productId,
                null,
                viewModel.purchaseStore,
                viewModel.currentSubscriptionPurchase
            )
            // The index picks the artwork: the first three packs each get their own image, and
            // every pack from index 3 on shares boost_pack_5.
            val imageRes = when (index) {
                0 -> R.drawable.boost_pack_1
                1 -> R.drawable.boost_pack_2
                2 -> R.drawable.boost_pack_3
                else -> R.drawable.boost_pack_5
            }
            // When there are no product details, the price shows as an empty string.
            val price = productDetails?.formattedPrice(null) ?: ""
            PurchaseBoostPackUiModel(
                pack.productId,
                imageRes,
                pack.amount,
                pack.extraAmount,
                pack.isHighlighted,
                price
            )
        }
    val uiState = viewModel.uiState
    // The loop retries until no other writer has changed the state between the read and the set,
    // so concurrent updates are not lost; the cast throws if the state is not a
    // PurchaseBoostUiState.
    while (true) {
        val current = uiState.value
        if (uiState.compareAndSet(current, (current as PurchaseBoostUiState).copy(packUiModels))) break
    }
}

suspend fun loadPresetThemes(
    mainRepository: MainRepository,
    themes: Array<PresetThemeRef>
): List<PresetThemeUiModel> {
    // Gender is read once and reused for every theme's tool.
    val userGender = mainRepository.userGenderProvider.getUserGender()
    val presets = ArrayList<PresetEntity>()
    for (themeRef in themes) {
        val presetLoader = mainRepository.presetLoader
        // One database query runs per theme reference, and its result is cast to
        // Iterable<PresetEntity> without a check.
        @Suppress("UNCHECKED_CAST")
        val themePresets = DataConverter.performSuspending(
            presetLoader.database,
            true,
            false,
            DaoQueryBlock(themeRef.themeId, 21)
        ) as Iterable<PresetEntity>
        presets.addAll(themePresets)
    }
    val presetIds = presets.map { it.id }
    // An empty id list skips the lookup and gives an empty result.
    val themesWithPresets = if (presetIds.isEmpty()) {
        emptyList<ThemeWithPresets>()
    } else {
        mainRepository.presetLoader.getThemesByPresetIds(presetIds)
    }
    return themesWithPresets
        .mapNotNull { themeWithPresets ->
            val theme = PresetMappers.toThemeUiModel(themeWithPresets, mainRepository.mappingContext)
            val tool = PresetMappers.toPresetTool(userGender)
            // When the gender yields no tool, the theme model is returned without one.
            if (tool != null) MainRepository.withTool(theme, tool) else theme
        }
}
