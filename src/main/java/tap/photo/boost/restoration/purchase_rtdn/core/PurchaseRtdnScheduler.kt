package tap.photo.boost.restoration.purchase_rtdn.core

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/** Queues PurchaseRtdnWorker once for each purchase token, to run when the network is up. */
object PurchaseRtdnScheduler {
    fun enqueue(context: Context, purchaseToken: String, productId: String) {
        val request = OneTimeWorkRequestBuilder<PurchaseRtdnWorker>()
            .setInputData(workDataOf("purchase_token" to purchaseToken, "product_id" to productId))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork("purchase_rtdn_$purchaseToken", ExistingWorkPolicy.KEEP, request)
    }
}
