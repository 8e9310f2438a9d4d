package app.compose.lambda

import mvi.UiIntent

/** What the couple selection asks its handler (ShareIntentHandler kind 0) to do. */
sealed interface AvatarsIntent : UiIntent

/** Leave the screen. */
object NavigateUpIntent : AvatarsIntent

/** Pick the first person's photo. */
object PrimaryPickIntent : AvatarsIntent

/** Pick the second person's photo. */
object SecondaryPickIntent : AvatarsIntent

/** Generate with the two photos. */
object ContinueIntent : AvatarsIntent
