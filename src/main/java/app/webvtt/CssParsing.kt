package app.webvtt

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.text.webvtt.WebvttParserUtil

/** media3's WebVTT header check, under the name the WebVTT parser (app.dispatch6.Dispatcher kind 3) calls. */
object CssParsing {
    @JvmStatic
    fun validateHeader(input: ParsableByteArray) = WebvttParserUtil.validateWebvttHeaderLine(input)
}
