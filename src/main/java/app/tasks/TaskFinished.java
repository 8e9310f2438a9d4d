package app.tasks;

/** The task-finished event (kind 19), the one value ConstantFunction0 hands its callback. */
public final class TaskFinished {
    public static final TaskFinished instance = new TaskFinished();

    private TaskFinished() {
    }
}
