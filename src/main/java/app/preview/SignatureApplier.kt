/*
 * Tags a Glide request with the content's lastModified as its signature, so a newer timestamp
 * misses the cached image.
 */
package app.preview

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.ObjectKey
import ui.model.MeContentUiModel

class SignatureApplier(
    val source: MeContentUiModel?,
    val mode: Int,
) : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> = when (mode) {
        // Only mode 0 accepts a null source, keying on 0L; the other modes throw.
        0 -> builder.signature(ObjectKey(source?.lastModified ?: 0L))
        1 -> builder.signature(ObjectKey(source!!.lastModified))
        2 -> builder.signature(ObjectKey(source!!.lastModified))
        else -> builder.signature(ObjectKey(source!!.lastModified))
    }
}
