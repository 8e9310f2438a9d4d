/*
 * Serializes a value to JSON with the given adapter into an in-memory buffer. It then wraps those
 * bytes as a request body tagged with a JSON media type in UTF-8.
 */
package app.net.converter;

import app.network.body.Converter;

import app.http.HttpMediaType;
import app.http.HttpRequestBody;
import app.media.MediaTypeParser;

import java.util.regex.Pattern;

import com.squareup.moshi.JsonAdapter;
import app.json2.JsonStreamWriter;

import app.filesystem.MemoryBuffer;

/**
 * Converts request objects to JSON request bodies.
 */
public final class JsonRequestBodyConverter implements Converter {
    public static final HttpMediaType MEDIA_TYPE;

    public final JsonAdapter adapter;

    static {
        // Reads the media type class first so that it is initialized.
        Pattern pattern = HttpMediaType.PATTERN;
        // Parsed once when the class loads and shared by every body this converter creates.
        MEDIA_TYPE = MediaTypeParser.parse("application/json; charset=UTF-8");
    }

    public JsonRequestBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) {
        MemoryBuffer buffer = new MemoryBuffer();
        JsonStreamWriter writer = new JsonStreamWriter(buffer);
        adapter.toJson(writer, value);
        // Reads exactly buffer.size bytes, so the body holds all the JSON written above.
        return HttpRequestBody.create(MEDIA_TYPE, buffer.readByteString(buffer.size));
    }
}
