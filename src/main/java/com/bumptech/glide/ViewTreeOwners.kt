package com.bumptech.glide

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** The view tree's saved-state registry owner (androidx savedstate's ViewTreeSavedStateRegistryOwner). */
object c_2 {
    @JvmStatic
    fun w(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun F(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)
}
