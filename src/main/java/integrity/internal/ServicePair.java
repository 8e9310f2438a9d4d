/*
 * Pairs a TextStyles service with a DialogHost; both fields are final and set only in the
 * constructor.
 */
package integrity.internal;

public final class ServicePair {
  public final TextStyles standardService;
  public final DialogHost expressService;

  public ServicePair(TextStyles standardService, DialogHost expressService) {
    this.standardService = standardService;
    this.expressService = expressService;
  }
}
