package text

import android.content.Context
import android.view.textclassifier.TextClassifier

/** The text classification session of a text widget ([widgetType]: an edit field or a label). */
class TextClassificationHelper(val context: Context, val widgetType: WidgetType) {
    var session: TextClassifier? = null

    enum class WidgetType { EditText, TextView }
}
