package app.coroutines;

public abstract class Defaults {
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final composable.ComposableLambda defaultSpring = 
        new composable.ComposableLambda(-1376810969, FadeVisibilityLambda.INSTANCE, false);
}
