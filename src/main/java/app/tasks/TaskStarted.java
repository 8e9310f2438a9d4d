package app.tasks;

/** The task-started event (kind 18), the one value ConstantFunction0 hands its callback. */
public final class TaskStarted {
    public static final TaskStarted instance = new TaskStarted();

    private TaskStarted() {
    }
}
