/*
 * Wraps a two-way choice as a no-argument callback: a boolean fixed at construction picks one
 * outcome, and the variant defines the outcomes and how the two Object slots are cast. The
 * branches choose between two callbacks, confirm or go back, start colorization, navigate home or
 * back, and log a photo-access event before a completion callback. Every field is final, so an
 * instance always takes the same branch when called again.
 */
package actions;

import shared.SharedUi;

import app.camera.DestinationContent;

import app.colorize2.ColorizeViewModel;

import app.coroutines.EnhancedImagesViewModel;

import permission.PermissionRationaleDirections;

import app.encoding.AbstractEncoder;

import app.lambdas.NavOptionsLambda;

import androidx.navigation.NavHostController;

import app.navigation3.ArgumentValue;

import app.analytics.ProcessingViewModel;

import app.codec.AbstractDecoder;

import app.util4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int variant;
    public final boolean condition;
    public final Object secondary;
    public final Object primary;

    /**
     * Fixes variant 4, so invoke logs one of two events and then runs onDone. The view model goes
     * in secondary and onDone in primary.
     */
    public ConditionalAction(DestinationContent destinationContent, boolean condition, ProcessingViewModel viewModel, Function0 onDone) {
        this.variant = 4;
        this.condition = condition;
        this.secondary = viewModel;
        this.primary = onDone;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object primary = this.primary;
        Object secondary = this.secondary;
        boolean condition = this.condition;
        switch (variant) {
            case 0:
                Function0 onTrue = (Function0) primary;
                Function0 onFalse = (Function0) secondary;
                if (condition) {
                    onTrue.invoke();
                } else {
                    onFalse.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 onConfirm = (Function0) primary;
                NavHostController backController = (NavHostController) secondary;
                // When condition is false the back stack is popped instead of running onConfirm;
                // popBackStack's result is dropped and Unit is returned.
                if (condition) {
                    onConfirm.invoke();
                } else {
                    backController.popBackStack();
                }
                return Unit.INSTANCE;
            case 2:
                ColorizeViewModel colorizeViewModel = (ColorizeViewModel) primary;
                EnhancedImagesViewModel enhancedImagesViewModel = (EnhancedImagesViewModel) secondary;
                // A false condition does nothing. When it is true, the after-image URI is read
                // from the view model at call time, not at construction.
                if (condition) {
                    colorizeViewModel.startColorize(enhancedImagesViewModel.getAfterImageUri());
                }
                return Unit.INSTANCE;
            case 3:
                DestinationContent destinationContent = (DestinationContent) primary;
                NavHostController navHostController = (NavHostController) secondary;
                Object result;
                if (condition) {
                    // The directions must be a PermissionRationaleDirections or this cast throws.
                    // Its navigator then goes to HomeScreenDestination with
                    // isComingFromWalkthrough encoded as true, using options built on the same
                    // dispatcher.
                    PermissionRationaleDirections dispatcher = (PermissionRationaleDirections) destinationContent.getDirections();
                    dispatcher.getNavigator()
                            .navigate(AbstractDecoder.buildQueryPath("HomeScreenDestination",
                            new ArgumentValue("isComingFromWalkthrough", SharedUi.encode(true))), new NavOptionsLambda(dispatcher, 18));
                    result = Unit.INSTANCE;
                } else {
                    // Unlike the other branches, this returns popBackStack's Boolean rather than
                    // Unit, so callers of variant 3 may get either type.
                    result = navHostController.popBackStack();
                }
                return result;
            default:
                // Variant 4 and any value outside 0 to 3 land here.
                ProcessingViewModel zenreVikViewModel = (ProcessingViewModel) secondary;
                Function0 onDone = (Function0) primary;
                if (condition) {
                    ComposeUtils.trackEvent(zenreVikViewModel, AbstractEncoder.toRoute("photo_access_later"));
                } else {
                    ComposeUtils.trackEvent(zenreVikViewModel, AbstractEncoder.toRoute("user_photo_access_later"));
                }
                // onDone runs after the event is tracked, whichever event was chosen, so the
                // completion callback never depends on condition.
                onDone.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller picks the variant and must pass primary and secondary of the
     * types that branch casts to.
     */
    public ConditionalAction(boolean condition, Object primary, Object secondary, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.primary = primary;
        this.secondary = secondary;
    }
}
