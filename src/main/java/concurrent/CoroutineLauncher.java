package concurrent;

/** The tree's name for {@link coroutines.CoroutineLauncher}. */
public final class CoroutineLauncher extends coroutines.CoroutineLauncher {
    private CoroutineLauncher() {
    }
}
