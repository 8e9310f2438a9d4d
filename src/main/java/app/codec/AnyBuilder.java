/*
 * Bare lite-protobuf builder that starts from the given default instance and adds no setters.
 */
package app.codec;

public final class AnyBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public AnyBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
