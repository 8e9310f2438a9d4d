package plugin.registrar;

import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;

/**
 * Implements ComponentRegistrar without declaring any members of its own.
 */
public final class PluginComponentRegistrar implements ComponentRegistrar {
}
