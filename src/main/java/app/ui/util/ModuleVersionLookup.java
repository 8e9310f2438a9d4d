/*
 * Reports local and module versions as ints for a module id.
 */
package app.ui.util;

import android.content.Context;

public interface ModuleVersionLookup {
  int getLocalVersion(Context context, String moduleId);

  int getModuleVersion(Context context, String moduleId, boolean flag);
}
