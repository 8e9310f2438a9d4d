/*
 * Holds a static IntegrityModule slot and two CrashReporter factories, built with 23 and 25, which
 * IntegrityModule's type-1 graph uses.
 */
package integrity.internal;

import support.CrashReporter;

public abstract class IntegrityModuleHolder {
  public static IntegrityModule module;
  public static final CrashReporter standardFactory = new CrashReporter(23);
  public static final CrashReporter expressFactory = new CrashReporter(25);
}
