package com.google.firebase.messaging

import android.content.SharedPreferences

/**
 * The app's SharedPreferences under one feature's keys; [kind] says which feature's (e.g. 9 for
 * the main content's timestamp and URL variant).
 */
class w_2(@JvmField val a: SharedPreferences, @JvmField val kind: Int) {
    val preferences: SharedPreferences
        get() = a

    /** The free colorizations left; one until one is used. */
    fun e(): Int = a.getInt("KEY_FREE_COLORIZE_REMAINING", 1)

    /** Whether a free colorization is left (the result's Colorize tool asks it). */
    fun hasAllowance(): Boolean = e() > 0
}
