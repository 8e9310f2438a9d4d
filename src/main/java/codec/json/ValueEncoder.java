/*
 * Writes a single value through a ValueEncoderContext: type 0 treats the value as a String, and
 * any other type treats it as a Boolean.
 */
package codec.json;

import encoding.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements com.google.firebase.encoders.ValueEncoder {
  public final int type;

  public ValueEncoder(int i) {
    this.type = i;
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // The cast follows type, so a value of the other kind throws ClassCastException instead of
    // being converted.
    switch (this.type) {
      case 0:
        encode((String) obj, (ValueEncoderContext) obj2);
        return;
      default:
        encode((Boolean) obj, (ValueEncoderContext) obj2);
        return;
    }
  }

  private void encode(Boolean obj, ValueEncoderContext context) throws IOException {
    context.writeBoolean(obj);
  }

  private void encode(String obj, ValueEncoderContext context) throws IOException {
    context.writeString(obj);
  }
}
