/*
 * Produces one of several values on demand as a no-argument function, chosen by kind. Kinds 0 and
 * 1 return Unit, and 2 returns a new DebugSink. Kind 3 returns a DebugLogger writing, on the IO
 * dispatcher, to a fixed log file under the app's files directory. Any other kind returns a
 * ValueHolder with the default limit. Each call builds a new object, so callers needing a single
 * instance must cache the result.
 */
package app.ui.editor;

import app.context.AppHolder;
import app.core2.DebugLogger;
import app.core2.ValueHolder;
import app.core2.ValueHolderDefaults;
import app.debug.DebugSink;
import app.functional.AbstractLambda;
import app.source.ResultSource;
import app.text.ToStringHelper;
import coroutines.DefaultDispatcher;
import kotlinx.coroutines.Dispatchers;
import coroutines.IoDispatcher;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory extends AbstractLambda implements Function0 {
    /**
     * The shared instances use kinds 3 and 4, so they yield a DebugLogger and a ValueHolder
     * respectively.
     */
    public static final ServiceFactory logFileFactory = new ServiceFactory(0, 3);
    public static final ServiceFactory databaseFactory = new ServiceFactory(0, 4);
    // Selects which value invoke() produces.
    public final int kind;

    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public ServiceFactory(ResultSource source, int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return new DebugSink();
            case 3: {
                StringBuilder sb = new StringBuilder();
                File file = AppHolder.application().getFilesDir();
                String path;
                // A failure here is printed, and path becomes null instead of the exception
                // propagating.
                try {
                    path = file.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                    path = null;
                }
                String filePath = ToStringHelper.concat(sb, path, "/UXCam-log/UXCamDebugLog.log");
                File logFile = new File(filePath);
                DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                IoDispatcher dispatcher = IoDispatcher.instance;
                return new DebugLogger(logFile, dispatcher);
            }
            default: {
                int _limit = ValueHolderDefaults.limit;
                return new ValueHolder(_limit);
            }
        }
    }
}
