/*
 * Composable content lambdas with two modes, chosen by constructor. Kind 0 re-invokes
 * ScreenNavEntry.renderToggle with the flag, the DialogHost and the change bits with bit 0 forced.
 * Kind 1 passes a ValueHolder, the flag, the stored int and a Function1 to d_2.c. In that case it
 * uses updateChangedFlags(1) for the last argument. host and payload are stored as Object and cast
 * back per kind in invoke.
 */
package app.zenrevik;

import app.compose.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.navigation.screens.ScreenNavEntry;
import app.ui.dialog.DialogHost;
import app.ui.misc.ValueHolder;

import com.bumptech.glide.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZenreVikLambda implements Function2 {
   public final int kind;
   /**
    * Holds a ScreenNavEntry for kind 0 and a ValueHolder for kind 1.
    */
   public final Object host;
   public final boolean flag;
   public final Object payload;
   /**
    * For kind 0 these are change bits merged with 1. For kind 1 the value is forwarded as an
    * ordinary argument.
    */
   public final int changed;

   public ZenreVikLambda(ScreenNavEntry host, boolean flag, DialogHost payload, int changed) {
      this.kind = 0;
      this.host = host;
      this.flag = flag;
      this.payload = payload;
      this.changed = changed;
   }

   /**
    * The trailing int i is never stored.
    */
   public ZenreVikLambda(ValueHolder host, boolean flag, int changed, Function1 payload, int i) {
      this.kind = 1;
      this.host = host;
      this.flag = flag;
      this.changed = changed;
      this.payload = payload;
   }

   public final Object invoke(Object composerObj, Object revision) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer)composerObj;
            ((Integer)revision).intValue();
            int updatedChanged = ComposeUtils.updateChangedFlags(this.changed | 1);
            ((ScreenNavEntry)this.host).renderToggle(this.flag, (DialogHost)this.payload, composer, updatedChanged);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerObj;
            ((Integer)revision).getClass();
            // The change bits passed on here are always derived from 1, whatever changed holds.
            int updatedChanged = ComposeUtils.updateChangedFlags(1);
            ValueHolder holder = (ValueHolder)this.host;
            boolean flag = this.flag;
            int changed = this.changed;
            Function1 callback = (Function1)this.payload;
            d_2.c(holder, flag, changed, callback, composer, updatedChanged);
            return Unit.INSTANCE;
         }
      }
   }
}
