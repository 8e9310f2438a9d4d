package plugin.registrar;

import com.google.firebase.components.ComponentRegistrar;

/**
 * Implements ComponentRegistrar without declaring any members of its own.
 */
public final class PluginComponentRegistrar implements ComponentRegistrar {
}
