/*
 * Edits the string-keyed FieldValue map of a FieldMap message; each mutator calls copyOnWrite
 * before touching the mutable map, while containsField reads without copying.
 */
package app.codec;

import java.util.Map;

public final class MapFieldBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public MapFieldBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final boolean containsField(String str) {
        // getClass() throws NullPointerException for a null key before the lookup.
        str.getClass();
        return ((FieldMap) this.instance).getFieldsMap().containsKey(str);
    }

    public final void removeField(String str) {
        copyOnWrite();
        FieldMap.mutableFieldsMap((FieldMap) this.instance).remove(str);
    }

    public final void putField(String str, FieldValue fieldValue) {
        // Both null checks run before copyOnWrite, so a null argument throws without copying the
        // instance.
        str.getClass();
        fieldValue.getClass();
        copyOnWrite();
        FieldMap.mutableFieldsMap((FieldMap) this.instance).put(str, fieldValue);
    }

    public final void putAllFields(Map map) {
        copyOnWrite();
        FieldMap.mutableFieldsMap((FieldMap) this.instance).putAll(map);
    }
}
