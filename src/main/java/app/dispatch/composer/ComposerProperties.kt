// The Composer members that lowered composables read as properties under other names (beside ComposerMembers.kt's
// functions of the same names).
@file:JvmName("ComposerProperties")

package app.dispatch.composer

import androidx.compose.runtime.Composer

/** Whether the composer may skip the current group (Composer.skipping). */
val Composer.isSkipping: Boolean get() = skipping
