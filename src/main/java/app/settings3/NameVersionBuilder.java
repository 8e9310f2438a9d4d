/*
 * Fills in NameVersion messages by calling copyOnWrite before each write, then delegating to
 * NameVersion's static setters.
 */
package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.e2_2;
import com.google.protobuf.g3_2;

public final class NameVersionBuilder extends GeneratedMessageLite.Builder implements e2_2 {
   public final void setName(String value) {
      this.copyOnWrite();
      NameVersion.setName((NameVersion) this.instance, value);
   }

   /**
    * Null throws NullPointerException; the setter also marks version as set.
    */
   public final void setVersion(g3_2 version) {
      this.copyOnWrite();
      NameVersion.setVersion((NameVersion) this.instance, version);
   }

   public NameVersionBuilder(GeneratedMessageLite renderBuilder) {
      super(renderBuilder);
   }
}
