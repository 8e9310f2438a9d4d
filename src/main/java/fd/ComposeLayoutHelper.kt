// The lowered composables' group helper under the name they call.
package fd

import androidx.compose.runtime.Composer

object ComposeLayoutHelper {
    /**
     * Ends the current group (a node group when [isNode], else a replace group), starts a replace group under [key]
     * and tells whether [value] changed since the last composition.
     */
    @JvmStatic
    fun restartGroupChanged(key: Int, composer: Composer, value: Any?, isNode: Boolean): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    /** The same, under the name the panel lambdas call. */
    @JvmStatic
    fun changedInGroup(key: Int, composer: Composer, value: Any?, isNode: Boolean): Boolean = restartGroupChanged(key, composer, value, isNode)

    /** The same, under the name ToggleGroupContent calls between its remembered callbacks. */
    @JvmStatic
    fun nextRememberGroup(key: Int, composer: Composer, value: Any?, isNode: Boolean): Boolean = restartGroupChanged(key, composer, value, isNode)

    /** A layout node's key hash, then its deactivation reconcile (ToggleGroupContent's nodes). */
    @JvmStatic
    fun setKeyHashAndReconcile(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconcileComposer: Composer, applyOnDeactivated: Function1<*, *>) {
        app.dispatch.ComposeRuntime.updateKeyHash(composer, hash, setKeyHash)
        app.dispatch.ComposeRuntime.reconcile(reconcileComposer, applyOnDeactivated)
    }

    /** The same, under the name ComposeBlockLambda calls. */
    @JvmStatic
    fun changedKeyed(key: Int, composer: Composer, value: Any?, isNode: Boolean): Boolean = restartGroupChanged(key, composer, value, isNode)

    /** [a_2.f] (the open group ended, replace group [key] started, its remembered slot read), under the name ComposeBlockLambda calls. */
    @JvmStatic
    fun switchGroupAndRemember(key: Int, composer: Composer, isNode: Boolean): Any? = a_2.f(key, composer, isNode)

    /** [setKeyHashAndReconcile], under the name ComposeBlockLambda's nodes call. */
    @JvmStatic
    fun updateCompositeKey(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconcileComposer: Composer, applyOnDeactivated: Function1<*, *>) =
        setKeyHashAndReconcile(hash, composer, setKeyHash, reconcileComposer, applyOnDeactivated)

    /** Ends the open groups innermost first: a node for each true flag, else a replace group. */
    @JvmStatic
    fun endLayoutGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
