/*
 * Lets a caller react to lifecycle callbacks through six optional lambdas, each receiving the
 * owner. Each override invokes exactly one lambda, a different one for each override, and a null
 * lambda makes that callback do nothing.
 */
package com.bribebex.composed.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.g_2

class OnLifecycleObserver(
	val onCreate: ((LifecycleOwner) -> Unit)?,
	val onStart: ((LifecycleOwner) -> Unit)?,
	val onResume: ((LifecycleOwner) -> Unit)?,
	val onPause: ((LifecycleOwner) -> Unit)?,
	val onStop: ((LifecycleOwner) -> Unit)?,
	val onDestroy: ((LifecycleOwner) -> Unit)?
) : g_2 {

	/**
	 * b, c and e forward to onResume, onCreate and onPause; the other overrides forward to the
	 * lambda of their own name.
	 */
	override fun b(owner: LifecycleOwner) {
		onResume?.invoke(owner)
	}

	override fun c(owner: LifecycleOwner) {
		onCreate?.invoke(owner)
	}

	override fun e(owner: LifecycleOwner) {
		onPause?.invoke(owner)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		onDestroy?.invoke(owner)
	}

	override fun onStart(owner: LifecycleOwner) {
		onStart?.invoke(owner)
	}

	override fun onStop(owner: LifecycleOwner) {
		onStop?.invoke(owner)
	}

}
