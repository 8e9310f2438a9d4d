/*
 * Holds a selected questionnaire answer (question type, optional analytics event and value), with
 * equality, hashing and text built from all three fields.
 */
package app.questionnaire

import questionnaire.QuestionType

class OnQuestionValueSelected(
    val questionType: QuestionType,
    val onValueSelectedAnalyticsEvent: String?,
    val value: String
) : ThumbnailCache() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnQuestionValueSelected) return false

        if (questionType != other.questionType) return false
        // Two null events compare equal, and hashCode maps a null event to 0, so equal objects
        // keep equal hashes.
        if (onValueSelectedAnalyticsEvent != other.onValueSelectedAnalyticsEvent) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = questionType.hashCode()
        result = 31 * result + (onValueSelectedAnalyticsEvent?.hashCode() ?: 0)
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnQuestionValueSelected(questionType=$questionType, onValueSelectedAnalyticsEvent=$onValueSelectedAnalyticsEvent, value=$value)"
    }
}
