/*
 * Builder for FieldList messages: each of its two mutators copies the working instance, then hands
 * off to a FieldList static helper.
 */
package app.codec;

public final class ListFieldBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public ListFieldBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void addField(AdLoader adLoader) {
        // Copying must come first so that a message already built from this shared instance stays
        // unchanged.
        copyOnWrite();
        FieldList fieldList = (FieldList) this.instance;
        FieldList.addField(fieldList, adLoader);
    }

    public final void setFields(FieldGroup fieldGroup) {
        copyOnWrite();
        FieldList fieldList = (FieldList) this.instance;
        FieldList.setFields(fieldList, fieldGroup);
    }
}
