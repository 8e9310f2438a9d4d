/*
 * Satisfies the Firebase ComponentRegistrar contract by returning Collections.emptyList, which is
 * immutable, so callers cannot add components to the returned list.
 */
package plugin.registrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/**
 * Implements ComponentRegistrar and contributes no components.
 */
public final class PluginComponentRegistrar implements ComponentRegistrar {
  @Override
  public final List<Component<?>> getComponents() {
    return Collections.emptyList();
  }
}
