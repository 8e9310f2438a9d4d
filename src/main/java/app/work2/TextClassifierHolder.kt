package app.work2

import android.view.textclassifier.TextClassifier

/** Holds the text classifier of a text field; [reset] ends its session. */
class TextClassifierHolder {
    var session: TextClassifier? = null

    fun reset() {
        session?.takeUnless { it.isDestroyed }?.destroy()
        session = null
    }
}
