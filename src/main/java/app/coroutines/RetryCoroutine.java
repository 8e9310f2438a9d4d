/*
 * Handles a retry request for a tool screen. It reads the tool name held in a State, parses it
 * into a ToolKind and looks up a branch number through ActionSwitchMap. It then hands one of three
 * actions, with the view model and ad manager, to DialogHost.showEnhanceInterstitialThen. The
 * CLICKED_RETRY value saved in the back stack entry becomes each action's condition. invoke
 * creates a fresh instance through create and runs the body at once.
 */
package app.coroutines;

import androidx.compose.runtime.State;
import ads2.AdManager;
import actions.ConditionalAction;
import app.codec.AbstractDecoder;
import app.colorize2.ColorizeViewModel;
import retry.RetryResultHandler;
import tools.ToolKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * SuspendLambda(2) for retry action handling: resolves the stored tool kind and shows an
 * interstitial before running the matching action.
 */
public final class RetryCoroutine extends mn.j_2 implements Function2 {
	public final androidx.navigation.NavBackStackEntry backStackEntry;
	public final RetryResultHandler repository;
	public final State toolName;
	public final Function0 onRetry;
	public final androidx.navigation.NavHostController navController;
	public final EnhancedImagesViewModel viewModel;
	public final AdManager adManager;
	public final ColorizeViewModel colorizeViewModel;

	public RetryCoroutine(
			final androidx.navigation.NavBackStackEntry a1,
			final RetryResultHandler a2,
			final State a3,
			final Function0 a4,
			final androidx.navigation.NavHostController a5,
			final EnhancedImagesViewModel a6,
			final AdManager a7,
			final ColorizeViewModel a8,
			final kotlin.coroutines.Continuation a9
	) {
		super(2, a9);
		this.backStackEntry = a1;
		this.repository = a2;
		this.toolName = a3;
		this.onRetry = a4;
		this.navController = a5;
		this.viewModel = a6;
		this.adManager = a7;
		this.colorizeViewModel = a8;
	}

	@Override
	public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation e) {
		return new RetryCoroutine(
				this.backStackEntry
				,
				this.repository
				,
				this.toolName
				,
				this.onRetry
				,
				this.navController
				,
				this.viewModel
				,
				this.adManager
				,
				this.colorizeViewModel
				,
				e
		);
	}

	@Override
	public final Object invoke(final Object p1, final Object p2) {
		return ((RetryCoroutine)
				this
				.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		kotlin.ResultKt.throwOnFailure($result);
		final State toolName = this.toolName;
		// A null tool name ends the run before repository.prepare() is reached.
		if ((String) toolName.getValue() == null) {
			return Unit.INSTANCE;
		}
		// An absent saved value counts as false.
		final Boolean b = (Boolean) AbstractDecoder.getSavedValue(backStackEntry, "ArgumentsFromRetry_CLICKED_RETRY");
		final boolean fromConfig = b != null ? b :
				false;
		final String s2 = String.valueOf((String) toolName.getValue());
		Object value;
		// An unknown name makes valueOf throw. The Throwable becomes a Result failure, so kind
		// ends up null instead of the exception propagating.
		try {
			value = ToolKind.valueOf(s2);
		} catch (final Throwable t) {
			value = kotlin.ResultKt.createFailure(t);
		}
		final ToolKind kind = (ToolKind) (value instanceof kotlin.Result.Failure ? null :
				 value);
		// Runs for every non-null tool name, including names that fail to parse.
		repository.prepare();
		int n2;
		if (kind == null) {
			n2 = -1;
		} else {
			// Ordinals 0, 1 and 2 map to branches 1, 2 and 3. A ToolKind whose table entry stays 0
			// passes the -1 check and reaches the NoWhenBranchMatchedException below.
			n2 = ActionSwitchMap.TOOL_KIND_CASES[kind.ordinal()];
		}
		if (n2 != -1) {
			final AdManager adController = this.adManager;
			final EnhancedImagesViewModel enhanceViewModel = this.viewModel;
			if (n2 != 1) {
				if (n2 != 2) {
					if (n2 != 3) {
						throw new kotlin.NoWhenBranchMatchedException();
					}
					DialogHost.showEnhanceInterstitialThen(enhanceViewModel, adController,
												new ConditionalAction(fromConfig, colorizeViewModel, enhanceViewModel, 2));
				} else {
					// Branch 2 uses DeferredAction flag 0 with fromConfig as skipCheck. It
					// launches the view model's tool intent only when fromConfig is true and the
					// tool type is non-null.
					DialogHost.showEnhanceInterstitialThen(enhanceViewModel, adController,
												  new DeferredAction(0, enhanceViewModel, fromConfig));
				}
			} else {
				DialogHost.showEnhanceInterstitialThen(enhanceViewModel, adController,
											new ConditionalAction(fromConfig, onRetry, navController,
																  1));
			}
		}
		return Unit.INSTANCE;
	}
}
