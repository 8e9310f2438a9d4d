package shareintents

import mvi.UiIntent

/** What the share screen (after a save) asks its handler to do. */
sealed interface ShareScreenIntent : UiIntent

/** Leave the screen. */
object CloseIntent : ShareScreenIntent

/** Done with the saved photo. */
object SaveIntent : ShareScreenIntent

/** Enhance another photo (the banner button). */
object EnhanceIntent : ShareScreenIntent

/** Share the saved photo to [target] (its name in the "share" event). */
sealed class TargetedShareIntent(private val target: String) : ShareScreenIntent {
    fun target(): String = target
}

class InstagramShareIntent : TargetedShareIntent("instagram")

class WhatsAppShareIntent : TargetedShareIntent("whatsapp")

class FacebookShareIntent : TargetedShareIntent("facebook")

/** Share through the system's share sheet. */
class SystemShareIntent : TargetedShareIntent("other")
