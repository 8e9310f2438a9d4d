package app.ui.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.fromHtml

/**
 * [html] as styled text; a tap on one of its links hands the link's URL to [onLinkClick] (with no
 * listener, links open as the platform opens URLs).
 */
fun htmlToAnnotatedString(html: String, onLinkClick: ((String) -> Unit)?): AnnotatedString =
    AnnotatedString.fromHtml(
        html,
        linkInteractionListener = onLinkClick?.let { onLink ->
            LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onLink(it.url) } }
        },
    )
