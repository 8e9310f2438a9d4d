package app.coroutine.file

import datastore.EnhanceCollectLambda
import app.filesystem.m_2
import app.filesystem.t_2
import app.filesystem.y_2

class SuspendFileWriter(
    fileSystem: m_2,
    file: y_2
) : CacheStore(
    fileSystem = fileSystem,
    file = file
), EnhanceCollectLambda {
    override suspend fun write(t: Any?) {
        // Writing after close fails fast with IllegalStateException, so a closed writer never
        // reopens or truncates the file.
        check(!closedState.closed.get()) { "This scope has already been closed." }

        val handle = fileSystem.g(file)
        handle.use {
            // The value is written through a buffered sink; the file handle is flushed before both are closed.
            qo.b_2.d(t_2.a(handle)).use { sink ->
                j7.e_2.a.c(t, sink)
                handle.flush()
            }
        }
    }
}
