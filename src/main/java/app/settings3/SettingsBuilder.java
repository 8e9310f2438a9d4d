/*
 * Fills in Settings2 messages field by field: each setter calls copyOnWrite, then hands the
 * builder's current instance to the matching static setter on Settings2.
 */
package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.e2_2;
import com.google.protobuf.g3_2;

import app.codec.Identifier;

public final class SettingsBuilder extends GeneratedMessageLite.Builder implements e2_2 {
   public final void setPrimary(Identifier value) {
      // copyOnWrite has to come first, otherwise a message already returned by build could be
      // changed afterwards.
      this.copyOnWrite();
      Settings2.setPrimary((Settings2) this.instance, value);
   }

   public final void setSecondary(Identifier value) {
      this.copyOnWrite();
      Settings2.setSecondary((Settings2) this.instance, value);
   }

   public final void setCount(int value) {
      this.copyOnWrite();
      Settings2.setCount((Settings2) this.instance, value);
   }

   public final void setVersion(g3_2 version) {
      this.copyOnWrite();
      Settings2.setVersion((Settings2) this.instance, version);
   }

   public SettingsBuilder(GeneratedMessageLite renderBuilder) {
      super(renderBuilder);
   }
}
