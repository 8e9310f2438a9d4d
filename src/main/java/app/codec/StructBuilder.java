package app.codec;

/**
 * StructList hands out this builder for NEW_BUILDER; it adds no setters beyond the inherited base.
 */
public final class StructBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public StructBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
