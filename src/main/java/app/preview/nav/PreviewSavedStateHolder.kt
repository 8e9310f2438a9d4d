/*
 * Wraps a SavedStateHandle so it can be passed where SavedStateArgs is expected.
 */
package app.preview.nav

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class PreviewSavedStateHolder(
    override val savedStateHandle: SavedStateHandle
) : SavedStateArgs
