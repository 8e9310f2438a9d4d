/*
 * Supplies a ModuleLoader for a module id, given a version lookup.
 */
package app.ui.util;

import modules.ModuleLoader;

import android.content.Context;

public interface ModuleLoaderProvider {
  ModuleLoader loadModule(Context context, String moduleId, ModuleVersionLookup versions);
}
