// The names under which TaggedFunction0's kotlin-reflect branches use these library classes, joined to the real ones.
package app.scopes

import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/** LazyScopeAdapter over a scope that [getScope] computes (the lowered lambda returns it untyped). */
fun LazyScope(storage: StorageManager, getScope: () -> Any?): LazyScopeAdapter =
    LazyScopeAdapter(storage) { getScope() as MemberScope }
