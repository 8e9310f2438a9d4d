package savedstate

import navresult.ResultEditor

/** Writes a screen's result into the saved state of the screen below it. */
object SavedStateWriter {
    fun put(editor: ResultEditor, key: String, value: Any?) = com.bumptech.glide.c_2.b0(editor, key, value)
}
