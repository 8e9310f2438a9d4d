/*
 * Exposes a given SavedStateHandle as SavedStateArgs without extra behavior.
 */
package app.preview.nav

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class PreviewSavedStateHandleHolder(
    override val savedStateHandle: SavedStateHandle
) : SavedStateArgs
