package app.codec;

import com.google.protobuf.WireFormat;

/**
 * An entry parsed without a value gets FieldValue's default instance.
 */
public abstract class ValueDefaults {
    // Default entry for a string-to-FieldValue map field.
    public static final com.google.protobuf.MapEntryLite defaultValue = com.google.protobuf.MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, FieldValue.getDefaultInstance());
}
