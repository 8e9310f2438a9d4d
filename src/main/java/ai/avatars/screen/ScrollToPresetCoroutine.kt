/*
 * Scrolls navController to index; a null index throws NullPointerException.
 */
package ai.avatars.screen

import lists.NavController

internal suspend fun scrollToPresetCoroutine(
  navController: NavController,
  index: Int?
) {
  navController.scrollToItem(index!!.toInt())
}
