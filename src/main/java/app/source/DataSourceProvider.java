/*
 * Interface for objects that expose a SharedFlow as their source.
 */
package app.source;

import kotlinx.coroutines.flow.SharedFlow;

public interface DataSourceProvider
{
    SharedFlow getSource();
}
