/*
 * Builds, once at class load, the shared default map entry that describes map fields with string
 * keys and string values.
 */
package app.codec;

import com.google.protobuf.WireFormat;

public abstract class DefaultValues {
    // Default entry for a string-to-string map field.
    public static final com.google.protobuf.MapEntryLite defaultString;

    static {
        // One STRING field type serves for both the key and the value.
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        defaultString = com.google.protobuf.MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
    }
}
