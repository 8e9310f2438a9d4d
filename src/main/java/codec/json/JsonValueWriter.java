/*
 * Writes values as JSON through android.util.JsonWriter. It serves as the object context that
 * encoders fill field by field, and as a value context for single strings and booleans.
 * encodeValue is the dispatcher: it handles nulls, numbers, arrays, collections and maps itself.
 * For other types it looks up registered encoders by exact class and hands them this writer, so
 * nested fields loop back through addObject, encodeField and encodeValue. Calls must nest as
 * JsonWriter requires, with a name before each value inside an object.
 */
package codec.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import encoding.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
  public final HashMap encoders;
  public final MapEntryEncoder fallbackEncoder;
  /**
   * Final and always true, so checkNotClosed never throws for this class.
   */
  public final boolean open = true;
  /**
   * When true, encodeField omits null fields, name included. When false, it writes the name
   * followed by a JSON null.
   */
  public final boolean serializeNulls;
  public final HashMap valueEncoders;
  public final JsonWriter writer;

  public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean z) {
    JsonWriter jsonWriter = new JsonWriter(writer);
    this.writer = jsonWriter;
    this.encoders = hashMap;
    this.valueEncoders = hashMap2;
    this.fallbackEncoder = mapEntryEncoder;
    this.serializeNulls = z;
  }

  @Override
  public final ObjectEncoderContext addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
    encodeField(obj, fieldDescriptor.name);
    return this;
  }

  @Override
  public final ObjectEncoderContext addDouble(FieldDescriptor fieldDescriptor, double d) throws IOException {
    // Primitive fields write their name and value directly, so they are written whatever the value
    // of serializeNulls.
    String str = fieldDescriptor.name;
    checkNotClosed();
    this.writer.name(str);
    checkNotClosed();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.value(d);
    return this;
  }

  @Override
  public final ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
    String str = fieldDescriptor.name;
    checkNotClosed();
    this.writer.name(str);
    checkNotClosed();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.value(j);
    return this;
  }

  @Override
  public final ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
    String str = fieldDescriptor.name;
    checkNotClosed();
    this.writer.name(str);
    checkNotClosed();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.value(i);
    return this;
  }

  @Override
  public final ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
    String str = fieldDescriptor.name;
    checkNotClosed();
    this.writer.name(str);
    checkNotClosed();
    JsonWriter jsonWriter = this.writer;
    jsonWriter.value(z);
    return this;
  }

  @Override
  public final ValueEncoderContext writeString(String str) throws IOException {
    checkNotClosed();
    this.writer.value(str);
    return this;
  }

  @Override
  public final ValueEncoderContext writeBoolean(boolean z) throws IOException {
    checkNotClosed();
    this.writer.value(z);
    return this;
  }

  public final void checkNotClosed() {
    if (!this.open) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
  }

  public final JsonValueWriter encodeField(Object obj, String str) throws IOException {
    // Example with field "a" and a null value: with serializeNulls true nothing is written, and
    // with false "a":null is written. A non-null value writes the name and then the encoded value
    // either way.
    if (this.serializeNulls) {
      if (obj == null) {
        return this;
      }
      checkNotClosed();
      this.writer.name(str);
      encodeValue(obj);
      return this;
    }
    checkNotClosed();
    this.writer.name(str);
    if (obj == null) {
      this.writer.nullValue();
      return this;
    }
    encodeValue(obj);
    return this;
  }

  /**
   * Checks the value in a fixed order: null, Number, array, Collection and Map. For any other type
   * it tries an ObjectEncoder registered for the exact class, then a ValueEncoder, then Enum, and
   * finally the fallback encoder. The first match writes the output.
   */
  public final JsonValueWriter encodeValue(Object obj) {
    try {
      if (obj == null) {
        this.writer.nullValue();
        return this;
      }
      if (obj instanceof Number) {
        this.writer.value((Number) obj);
        return this;
      }
      if (obj.getClass().isArray()) {
        // A byte array becomes one Base64 string without line breaks (flag 2) instead of a JSON
        // array; {1, 2, 3} is written as "AQID".
        if (obj instanceof byte[]) {
          byte[] bArr = (byte[]) obj;
          checkNotClosed();
          this.writer.value(android.util.Base64.encodeToString(bArr, 2));
          return this;
        }
        // Other arrays become JSON arrays. Primitive elements are written directly and object
        // elements recurse, so nested arrays and null elements are handled too.
        this.writer.beginArray();
        int i = 0;
        if (obj instanceof int[]) {
          int[] iArr = (int[]) obj;
          int length = iArr.length;
          while (i < length) {
            this.writer.value(iArr[i]);
            i++;
          }
        } else if (obj instanceof long[]) {
          long[] jArr = (long[]) obj;
          int length2 = jArr.length;
          while (i < length2) {
            long j = jArr[i];
            checkNotClosed();
            this.writer.value(j);
            i++;
          }
        } else if (obj instanceof double[]) {
          double[] dArr = (double[]) obj;
          int length3 = dArr.length;
          while (i < length3) {
            double d = dArr[i];
            this.writer.value(d);
            i++;
          }
        } else if (obj instanceof boolean[]) {
          boolean[] zArr = (boolean[]) obj;
          int length4 = zArr.length;
          while (i < length4) {
            boolean z = zArr[i];
            this.writer.value(z);
            i++;
          }
        } else if (obj instanceof Number[]) {
          for (Number number : (Number[]) obj) {
            encodeValue(number);
          }
        } else {
          Object[] objArr = (Object[]) obj;
          int length5 = objArr.length;
          while (i < length5) {
            Object obj2 = objArr[i];
            encodeValue(obj2);
            i++;
          }
        }
        this.writer.endArray();
        return this;
      }
      if (obj instanceof Collection) {
        Collection collection = (Collection) obj;
        this.writer.beginArray();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
          encodeValue(it.next());
        }
        this.writer.endArray();
        return this;
      }
      if (!(obj instanceof Map)) {
        Class<?> cls = obj.getClass();
        // The lookup uses the exact runtime class, so a subclass of a registered type does not
        // match and falls through to the later checks.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.encoders.get(cls);
        // The fields an ObjectEncoder writes are wrapped in a JSON object that is opened and
        // closed here around its encode call.
        if (objectEncoder != null) {
          this.writer.beginObject();
          objectEncoder.encode(obj, this);
          this.writer.endObject();
          return this;
        }
        codec.json.ValueEncoder valueEncoder = (codec.json.ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
          valueEncoder.encode(obj, this);
          return this;
        }
        if (obj instanceof Enum) {
          // NumberedEnum constants are written as their number, and other enums as their constant
          // name.
          if (obj instanceof NumberedEnum) {
            int number = ((NumberedEnum) obj).getNumber();
            checkNotClosed();
            this.writer.value(number);
            return this;
          }
          String name = ((Enum) obj).name();
          checkNotClosed();
          this.writer.value(name);
          return this;
        }
        // A type that matches nothing is handed to fallbackEncoder inside a newly opened object.
        this.writer.beginObject();
        this.fallbackEncoder.encode(obj, this);
        throw null;
      }
      Map map = (Map) obj;
      this.writer.beginObject();
      // Each entry becomes a field named by its key, so serializeNulls also decides whether null
      // map values are dropped or kept. A key that is not a String raises EncodingException giving
      // its value and type.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        Object key = entry.getKey();
        try {
          encodeField(entry.getValue(), (String) key);
        } catch (ClassCastException e) {
          throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
        }
      }
      this.writer.endObject();
      return this;
    } catch (Throwable thrown) {
      // Any failure, including the checked IOException from JsonWriter, is rethrown unchanged
      // through sneakyThrow, so encodeValue needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them on the caller.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
