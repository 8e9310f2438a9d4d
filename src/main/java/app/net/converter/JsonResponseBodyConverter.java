package app.net.converter;

import androidx.fragment.app.JsonConsumptionException;

import app.network.body.Converter;

import app.http.HttpResponseBody;

import com.google.android.gms.common.util.Hex;

import com.squareup.moshi.JsonAdapter;
import app.json2.JsonStreamReader;

import app.filesystem.BufferedInput;
import app.filesystem.ByteSequence;

/**
 * Converts JSON response bodies to objects, skipping a leading UTF-8 byte order mark.
 */
public final class JsonResponseBodyConverter implements Converter {
    /**
     * A UTF-8 byte order mark, which JSON readers would otherwise see as an unexpected token.
     */
    public static final ByteSequence UTF8_BOM;

    public final JsonAdapter adapter;

    static {
        // Reads the byte sequence class first so that it is initialized.
        ByteSequence empty = ByteSequence.EMPTY;
        UTF8_BOM = Hex.decode("EFBBBF");
    }

    public JsonResponseBodyConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object body) {
        HttpResponseBody responseBody = (HttpResponseBody) body;
        BufferedInput source = responseBody.source();
        try {
            // Checked only at offset 0; a mark anywhere else is left in place and fails parsing.
            if (source.rangeEquals(0L, UTF8_BOM)) {
                // Skips the mark's own length, so the reader starts on the first JSON byte.
                source.skip(UTF8_BOM.data.length);
            }

            JsonStreamReader jsonReader = new JsonStreamReader(source);
            Object result = adapter.fromJson(jsonReader);
            // Token 10 marks the end of the document.
            if (jsonReader.peekToken() != 10) {
                throw new JsonConsumptionException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on every exception, so the body is released even when parsing
            // fails.
            responseBody.close();
        }
    }
}
