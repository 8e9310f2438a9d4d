// The names under which PurchaseUi uses emoji2's font-request config, joined to the real one.
package k7

import android.content.Context
import androidx.core.provider.FontRequest

typealias r_2 = androidx.emoji2.text.FontRequestEmojiCompatConfig

/** The font-request metadata loader's arguments (the library's loader class is private). */
class q_2(@JvmField val context: Context, @JvmField val request: FontRequest)

/** FontRequestEmojiCompatConfig over the loader's context and request. */
fun r_2(loader: q_2): androidx.emoji2.text.FontRequestEmojiCompatConfig =
    androidx.emoji2.text.FontRequestEmojiCompatConfig(loader.context, loader.request)
