/*
 * A questionnaire page asking one kind of question, with an optional event name for value
 * selection.
 */
package questionnaire

import analytics3.AnalyticsEvent

data class QuestionPage(
    val questionType: DetectionType,
    val onValueSelectedAnalyticsEvent: String?,
    override val analyticsEvent: AnalyticsEvent,
) : PageModel()
