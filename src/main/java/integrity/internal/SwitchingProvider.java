/*
 * Builds the public-facing manager from an upstream provider: id 0 wraps a DetectionType in an
 * IntegrityManagerImpl, and any other id wraps a TextStyles in a DialogHost. The upstream object
 * must match the id, or the cast throws.
 */
package integrity.internal;

import photo.Factory;
import photo.ProviderRef;

public final class SwitchingProvider implements Factory {
  public final int id;
  public final ProviderRef provider;

  public SwitchingProvider(ProviderRef provider, int id) {
    this.id = id;
    this.provider = provider;
  }

  public final Object create() {
    switch(id) {
      case 0:
        Object x = provider.get();
        return new IntegrityManagerImpl((DetectionType) x);
      default:
        x = provider.get();
        return new DialogHost((TextStyles) x);
    }
  }
}
