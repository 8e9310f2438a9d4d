/*
 * Encoder that also exposes its JsonCodec and accepts a base JsonElement through setBase.
 */
package app.json;

import app.codec.ContentEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface JsonSink extends Encoder, ContentEncoder {
    JsonCodec getElement();
    void setBase(JsonElement jsonElement);
}
