/*
 * A click action for ScreenNavEntry that launches a "later" route on the DialogHost and then calls
 * onShown. The userPhoto flag picks which of two route strings is sent. onShown always runs after
 * the launch request, whichever route was chosen.
 */
package app.zenrevik;

import app.common.AppUtils;
import app.navigation.screens.ScreenNavEntry;
import app.ui.dialog.DialogHost;
import app.ui.util.MiscUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZenreVikLaterAction implements Function0 {
   public final ScreenNavEntry host;
   public final boolean userPhoto;
   public final DialogHost messages;
   public final Function0 onShown;

   public ZenreVikLaterAction(ScreenNavEntry host, boolean userPhoto, DialogHost messages, Function0 onShown) {
      this.host = host;
      this.userPhoto = userPhoto;
      this.messages = messages;
      this.onShown = onShown;
   }

   public final Object invoke() {
      // Fails with NullPointerException when host is null, before any route is launched.
      this.host.getClass();
      // true selects "photo_access_later"; false selects "user_photo_access_later".
      if (this.userPhoto) {
         MiscUtils.launchInLifecycle((DialogHost)this.messages, AppUtils.toSimpleRoute("photo_access_later"));
      } else {
         MiscUtils.launchInLifecycle((DialogHost)this.messages, AppUtils.toSimpleRoute("user_photo_access_later"));
      }
      // Runs only after launchInLifecycle returns. An exception there skips this call.
      this.onShown.invoke();
      return Unit.INSTANCE;
   }
}
