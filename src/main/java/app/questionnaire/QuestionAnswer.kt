package app.questionnaire

/** The answer picked on a question page, by its position; MediaTypeAction's variant 1 sends it. */
data class QuestionAnswer(val value: Int)
