package resources

import android.content.Context

/** The text of the raw resource [id]. */
fun Context.readRawResource(id: Int): String = resources.openRawResource(id).bufferedReader().use { it.readText() }
