/*
 * Lite-protobuf builder that adds no field accessors and relies only on inherited copy-on-write
 * building.
 */
package app.codec;

public final class ConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public ConfigBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
