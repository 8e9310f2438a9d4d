package app.makeup

import app.purchase.boost.PurchaseBoostPackUiModel
import app.purchase3.PurchaseViewModel
import boostpacks.BoostPacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tap.photo.boost.restoration.R

/**
 * The boost packs' load, which the boost packs' view model runs on its IO dispatcher once the
 * store is ready (the merged MakeupImageProcessor.kt holds the same steps as loadBoostPacks): one
 * model per pack in BoostPacks.ALL order, the first three with their own image, the others
 * boost_pack_5, a pack the store does not price with an empty price.
 */
internal class MakeupImageProcessor(
    private val viewModel: PurchaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packUiModels = BoostPacks.ALL.mapIndexed { index, pack ->
            val productDetails = viewModel.billingPurchaseFlow.loadProductDetails(pack.productId, null, {}, null)
            val imageRes = when (index) {
                0 -> R.drawable.boost_pack_1
                1 -> R.drawable.boost_pack_2
                2 -> R.drawable.boost_pack_3
                else -> R.drawable.boost_pack_5
            }
            PurchaseBoostPackUiModel(
                pack.productId, imageRes, pack.amount, pack.extraAmount, pack.isHighlighted,
                productDetails?.formattedPrice(null) ?: "",
            )
        }
        viewModel.uiStateFlow.update { it.copy(boostPacks = packUiModels) }
    }
}
