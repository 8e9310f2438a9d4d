/*
 * Collects a flow observed from an IndexSupplier over navController and hands each value to a
 * collector built from presets, state and onLoaded.
 */
package ai.avatars.screen

import app.ui.misc.ObjectHolder
import app.ai.flow.ActionCollector
import kotlin.jvm.functions.Function1
import lists.NavController
import runtime.ComposeUtils

internal suspend fun loadPresetsCoroutine(
  navController: NavController,
  presets: List<Any>,
  state: ObjectHolder,
  onLoaded: Function1<Any, Unit>
) {
  ComposeUtils.observeAsFlow(IndexSupplier(navController, 0))
    .collect(ActionCollector(presets, state, onLoaded, 1))
}
