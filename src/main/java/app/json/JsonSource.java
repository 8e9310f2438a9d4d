/*
 * Decoder that also exposes its JsonCodec and its base JsonElement.
 */
package app.json;

import app.codec.ContentDecoder;
import app.codec.Decoder;

public interface JsonSource extends Decoder, ContentDecoder {
    JsonCodec getElement();

    JsonElement getBase();
}
