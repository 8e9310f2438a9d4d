/*
 * ObjectEncoder selected by type. Type 1 writes a Map.Entry as two fields, key then value, through
 * the given context. Every other type throws EncodingException naming the value's class.
 */
package codec.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

import schema.MapEntrySchema;

public final class MapEntryEncoder implements ObjectEncoder {
  public final int type;

  public MapEntryEncoder(int i) {
    this.type = i;
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    switch (type) {
      case 0:
        encode0(obj);
        return;
      case 1:
        encode((Map.Entry) obj, (ObjectEncoderContext) obj2);
        return;
      default:
        encode0(obj);
        return;
    }
  }

  private void encode0(Object obj) throws IOException {
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }

  /**
   * Both fields go through addObject, so each part is encoded by whatever the context uses for its
   * class, and JsonValueWriter applies its null rules to them.
   */
  private void encode(Map.Entry<?, ?> entry, ObjectEncoderContext context) throws IOException {
    Object key = entry.getKey();
    context.addObject(MapEntrySchema.KEY_FIELD, key);
    context.addObject(MapEntrySchema.VALUE_FIELD, entry.getValue());
  }
}
