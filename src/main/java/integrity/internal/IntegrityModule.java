/*
 * Wires the provider graph that yields a token manager and picks one of two graphs by type. Type 1
 * chains ModuleProvider id 0 into SwitchingProvider id 0, so tokenManagerProvider produces an
 * IntegrityManagerImpl backed by a DetectionType. Any other type chains ModuleProvider id 1 into
 * SwitchingProvider id 1, which produces a DialogHost, and combines both in a TaggedHolder tagged
 * 21. Every node is wrapped with ProviderRef.wrap before it is passed on.
 */
package integrity.internal;

import android.content.Context;

import common.ContextHolder;
import support.CrashReporter;
import shared.ServiceKind;
import purchase.PurchaseReplacementModeProvider;
import photo.ProviderRef;
import app.media.TaggedHolder;

public final class IntegrityModule {
  public final ProviderRef tokenManagerProvider;

  /**
   * Both branches build the ContextHolder with the same arguments (4, false); only the factories
   * and ids differ.
   */
  public IntegrityModule(Context context, int type) {
    switch(type) {
      case 1:
        ContextHolder c = new ContextHolder(context, 4, false);
        ProviderRef f = ProviderRef.wrap(IntegrityModuleHolder.standardFactory);
        CrashReporter modeProvider = IntegrityModuleHolder.expressFactory;
        PurchaseReplacementModeProvider p = new PurchaseReplacementModeProvider(c, modeProvider);
        // The ModuleProvider id must match the SwitchingProvider id. Id 0 creates a DetectionType
        // and SwitchingProvider 0 casts to DetectionType, so mismatched ids throw
        // ClassCastException.
        ProviderRef m = ProviderRef.wrap(new ModuleProvider(c, f, (PurchaseReplacementModeProvider) p, 0));
        this.tokenManagerProvider = ProviderRef.wrap(new SwitchingProvider(m, 0));
        break;
      default:
        ContextHolder contextHolder = new ContextHolder(context, 4, false);
        ProviderRef factory = ProviderRef.wrap(ServiceHolder.factory);
        ServiceKind expressFactory = ServiceHolder.expressFactory;
        PurchaseReplacementModeProvider purchaseReplacementModeProvider =
            new PurchaseReplacementModeProvider(contextHolder, expressFactory);
        ProviderRef moduleProvider =
            ProviderRef.wrap(
                new ModuleProvider(
                    contextHolder,
                    factory,
                    (PurchaseReplacementModeProvider) purchaseReplacementModeProvider,
                    1));
        ProviderRef connectionManagerProvider =
            ProviderRef.wrap(new SwitchingProvider(moduleProvider, 1));
        // The TaggedHolder receives both the module provider and the manager provider built from
        // it.
        this.tokenManagerProvider =
            ProviderRef.wrap(new TaggedHolder(21, moduleProvider, connectionManagerProvider));
    }
  }
}
