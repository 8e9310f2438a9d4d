package questionnaire

import androidx.annotation.StringRes

/** One user review on the walkthrough's reviews page: who wrote it, its title and its text. */
data class Review(@StringRes val author: Int, @StringRes val title: Int, @StringRes val text: Int)
