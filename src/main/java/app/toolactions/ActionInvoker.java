/*
 * Stores a tool action's name, two ResultBox values, enabled and visible flags, a LoaderSource and
 * a result callback. When called as a two-argument function with a composer, it passes all of them
 * to AnalyticsKt.render and returns Unit.
 */
package app.toolactions;

import analytics.AnalyticsKt;

import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.state3.ResultBox;
import app.ui2.LoaderSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {

   public final String name;
   public final ResultBox first;
   public final ResultBox second;
   public final boolean enabled;
   public final boolean visible;
   public final LoaderSource scope;
   public final Function1 onResult;

   public ActionInvoker(String name, ResultBox first, ResultBox second, boolean enabled, boolean visible, LoaderSource scope, Function1 onResult, int flags) {
      this.name = name;
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.visible = visible;
      this.scope = scope;
      this.onResult = onResult;
   }

   public Object invoke(Object composer, Object changed) {
      // The flags for render are taken from ComposeRuntime.changedFlags(1) on every call.
      int flags = ComposeRuntime.changedFlags(1);
      // The composer argument must be a Composer, or the cast throws ClassCastException.
      AnalyticsKt.render(this.name, this.first, this.second, this.enabled, this.visible, this.scope, this.onResult, (Composer) composer, flags);
      return Unit.INSTANCE;
   }
}
