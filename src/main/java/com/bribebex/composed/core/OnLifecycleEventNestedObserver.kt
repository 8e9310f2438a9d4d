/*
 * Rejects every lifecycle event: onStateChanged throws NullPointerException for any source and
 * event, so nothing is handled.
 */
package com.bribebex.composed.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class OnLifecycleEventNestedObserver : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		throw NullPointerException()
	}
}
