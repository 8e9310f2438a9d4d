package app.feature.colorize;

import i3.r_2;

/**
 * Both wrappers are created once when the class loads and shared by every use, each with its own
 * fixed numeric key.
 */
public abstract class AvatarComposables {
    public static final r_2 firstLambda;
    public static final r_2 secondLambda;

    static {
        ConfirmButtonLambda first = ConfirmButtonLambda.firstContent;
        r_2 lambda = new r_2(1418807238, first, false);
        firstLambda = lambda;
        ConfirmButtonLambda second = ConfirmButtonLambda.secondContent;
        lambda = new r_2(-2041208145, second, false);
        secondLambda = lambda;
    }

    /** The dialogs' button labels: "yes" on the confirm button, "no" on the dismiss one. */
    public static final r_2 confirmButtonContent = firstLambda;
    public static final r_2 dismissButtonContent = secondLambda;
}
