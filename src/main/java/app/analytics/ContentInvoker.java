/*
 * Captures the arguments for ContentRenderer.renderContent so that Compose can re-run it as a
 * two-argument function. invoke casts the composer and passes the stored fields along with flags
 * computed from a constant.
 */
package app.analytics;

import app.ui.misc.ValueHolder;

import content.ContentRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ContentInvoker implements Function2 {
   public final boolean enabled;
   public final boolean visible;
   public final ValueHolder first;
   public final int count;
   public final ValueHolder second;
   public final boolean flag;
   public final Function1 onChange;

   /**
    * The trailing int parameter is discarded.
    */
   public ContentInvoker(boolean enabled, boolean visible, ValueHolder first, int count, ValueHolder second, boolean flag, Function1 onChange, int ignored) {
      this.enabled = enabled;
      this.visible = visible;
      this.first = first;
      this.count = count;
      this.second = second;
      this.flag = flag;
      this.onChange = onChange;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The caller's value is only type-checked: the cast requires an Integer, and getClass throws
      // on null. The flags come from the constant 1 instead.
      int changed = ComposeUtils.computeChangedFlags(1);
      ContentRenderer.renderContent(this.enabled, this.visible, this.first, this.count, this.second, this.flag, this.onChange, composer, changed);
      return Unit.INSTANCE;
   }
}
