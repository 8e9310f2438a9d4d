/*
 * Suspending lookups of one item by id, or of many items by a list of ids.
 */
package app.billing4;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RemoteDataSource {
    Object fetchItem(String id, Continuation continuation);
    Object fetchItems(List ids, Continuation continuation);
}
