/*
 * Re-enters the composable c_2.i with the stored title, subtitle, caption, enabled flag and click
 * action, using flags derived from the changedFlags captured at construction.
 */
package app.purchase;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;

import com.bumptech.glide.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagsWrapper implements Function2 {
   public final String title;
   public final String subtitle;
   public final String caption;
   public final boolean enabled;
   public final Function0 onClick;
   public final int changedFlags;

   public ChangedFlagsWrapper(String title, String subtitle, String caption, boolean enabled, Function0 onClick, int changedFlags) {
      this.title = title;
      this.subtitle = subtitle;
      this.caption = caption;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // ORing in 1 before updateChangedFlags sets the lowest bit on the captured flags; for
      // example stored 6 becomes 7 before conversion.
      int flags = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
      c_2.i(this.title, this.subtitle, this.caption, this.enabled, this.onClick, composer, flags);
      return Unit.INSTANCE;
   }
}
