package app.source;

import app.flow.sharing.SharedFlow;

public interface DataSourceProvider
{
    /**
     * Exposes this provider's source as a SharedFlow for collectors.
     */
    SharedFlow getSource();
}
