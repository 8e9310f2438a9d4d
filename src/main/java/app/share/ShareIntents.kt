// The names under which the share screen's composables hand their intents to the handler.
package app.share

typealias ShareIntent = shareintents.ShareScreenIntent
typealias ShareButtonClicked = shareintents.EnhanceIntent
typealias ShareToInstagram = shareintents.InstagramShareIntent
typealias ShareToWhatsApp = shareintents.WhatsAppShareIntent
typealias ShareToFacebook = shareintents.FacebookShareIntent
typealias ShareToOther = shareintents.SystemShareIntent
