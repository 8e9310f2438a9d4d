/*
 * Creates the service-side object for the provider graph. Each create() reads the context and
 * fetches a Logger from the dependency provider. Id 0 then builds a DetectionType with a new
 * RequestStore, and any other id builds a TextStyles.
 */
package integrity.internal;

import android.content.Context;

import app.workdb.RequestStore;
import common.ContextHolder;
import photo.Factory;
import androidx.work.Logger;
import photo.ProviderRef;
import purchase.PurchaseReplacementModeProvider;

public final class ModuleProvider implements Factory {
  public final int id;
  public final ContextHolder contextHolder;
  public final ProviderRef dependency;

  public ModuleProvider(ContextHolder contextHolder, ProviderRef dependency, PurchaseReplacementModeProvider p, int id) {
    this.id = id;
    this.contextHolder = contextHolder;
    this.dependency = dependency;
  }

  public final Object create() {
    Context context = contextHolder.context;
    // The dependency must yield a Logger, or the casts below fail.
    Object x = dependency.get();
    switch(id) {
      case 0:
        // Every call builds a fresh object rather than reusing an earlier one.
        return new DetectionType(context, (Logger) x, new RequestStore());
      default:
        return new TextStyles(context, (Logger) x, new PurchaseReplacementModeProvider(24));
    }
  }
}
