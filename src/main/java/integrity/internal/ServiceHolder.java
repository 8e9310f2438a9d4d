/*
 * Holds a static IntegrityModule slot plus a CrashReporter built with 24 and a ServiceKind built
 * with 25, which IntegrityModule's non-1 graph uses.
 */
package integrity.internal;

import support.CrashReporter;
import shared.ServiceKind;

public abstract class ServiceHolder {
  public static IntegrityModule component;
  public static final CrashReporter factory = new CrashReporter(24);
  public static final ServiceKind expressFactory = new ServiceKind(25);
}
