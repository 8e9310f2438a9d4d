package query

import app.core.ProductListBuilder
import com.android.billingclient.api.QueryProductDetailsParams

/** The store's product query for the products the builder holds (Play Billing's params). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ProductQueryParams(builder: ProductListBuilder): QueryProductDetailsParams =
    QueryProductDetailsParams.newBuilder()
        .setProductList(builder.value as List<QueryProductDetailsParams.Product>)
        .build()
