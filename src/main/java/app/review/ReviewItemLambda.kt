/*
 * Composable that draws each review through MessagingUtils.RatingWithStars, passing null as the
 * second argument.
 */
package app.review

import androidx.compose.runtime.Composable
import app.messaging.MessagingUtils
import questionnaire.Review

val ReviewItemLambda: @Composable (Review) -> Unit = { review ->
        MessagingUtils.RatingWithStars(review, null)
    }
