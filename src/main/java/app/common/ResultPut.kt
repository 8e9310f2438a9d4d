package app.common

import com.bumptech.glide.c_2
import results.PreviousEntryResults

/** Hands [value] under [key] to the screen below as its result. */
fun PreviousEntryResults.put(key: String, value: Any?) = c_2.b0(this, key, value)
