package app.navigation.results

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/** The result a screen above handed to this entry under [key] ([default] until one comes). */
fun <T> NavBackStackEntry.resultFlow(key: String, default: T): StateFlow<T> = savedStateHandle.getStateFlow(key, default)

/** Clears the result [key] of the current entry of this holder's controller (com.bumptech.glide.c_2.o, as PhotoActionContinuation calls it). */
fun app.navargs.NavControllerProvider.consumeResult(key: String) = com.bumptech.glide.c_2.o(this, key)

/** The same, through the nav host's controller of [this] (the enhance result's colorize answer: PhotoActionContinuation's caseOne). */
fun navhost.NavHostControllerSource.consumeResult(key: String) {
    navHostController.currentBackStackEntry?.savedStateHandle?.set(key, null)
}

/** The same, through a holder of the nav controller (c_2.o over a NavHostProvider, as PhotoActionContinuation's caseSeven calls it). */
fun navhost.NavHostProvider.clearResult(key: String) = com.bumptech.glide.c_2.o(this, key)
