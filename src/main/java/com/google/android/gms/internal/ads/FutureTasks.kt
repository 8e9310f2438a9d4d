package com.google.android.gms.internal.ads

import adsutil.AdLog
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

object FutureTasks {
    /** Logs [task]'s failure, under [name]. */
    @JvmStatic
    fun logFailures(task: ListenableFuture<*>, name: String) {
        Futures.addCallback(task, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) = Unit

            override fun onFailure(t: Throwable) = AdLog.warn("Failed: " + name, t)
        }, MoreExecutors.directExecutor())
    }
}
