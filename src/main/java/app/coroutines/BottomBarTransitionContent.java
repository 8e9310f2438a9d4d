/*
 * Builds the bottom bar inside an animated content switch keyed on contentState. invoke either
 * takes the composer's skip path or calls n1.i_2.a with four things: the state, a cached
 * NavLambda(14) transition function, the label "bottom_bar_transition" and a content lambda. That
 * content lambda is made by i3.s_2.d from a ToolTypeContent, which receives the other eight
 * captured fields unchanged.
 */
package app.coroutines;

import app.destinations.NavLambda;
import app.editing.tools.ContentState;
import app.state3.ResultBox;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Bottom bar content animated between content states.
 */
public final class BottomBarTransitionContent implements Function2 {
	public final ContentState contentState;
	public final Function1 onTab;
	public final boolean enabled;
	public final ResultBox primaryResult;
	public final z1.o_2 stateHolder;
	public final boolean visible;
	public final boolean active;
	public final ResultBox secondaryResult;
	public final boolean compact;

	public BottomBarTransitionContent(
			final ContentState a1,
			final Function1 a2,
			final boolean a3,
			final ResultBox a4,
			final z1.o_2 a5,
			final boolean a6,
			final boolean a7,
			final ResultBox a8,
			final boolean a9
	) {
		super();
		this.contentState = a1;
		this.onTab = a2;
		this.enabled = a3;
		this.primaryResult = a4;
		this.stateHolder = a5;
		this.visible = a6;
		this.active = a7;
		this.secondaryResult = a8;
		this.compact = a9;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		a3.w_2 composer = (a3.w_2) composerObj;
		// When the low two bits of the changed flags equal 2 and composer.B() returns true, only
		// composer.S() runs. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 7
		// gives 3 and always renders.
		if ((((Number) changedObj).intValue() & 3) == 2 && composer.B()) {
			composer.S();
		} else {
			composer.Y(1849434622);
			// A NavLambda(14) is created and handed to composer.j0 only when M() returns the
			// a3.q_2.a marker. Any other returned object is reused as the transition function.
			Object value = composer.M();
			// Remembers the transition spec across recompositions.
			if (value == a3.q_2.a) {
				value = new NavLambda(14);
				composer.j0(value);
			}
			composer.p(false);
			n1.i_2.a(
					this.contentState,
					null,
					(Function1) value,
					null,
					"bottom_bar_transition",
					null,
					i3.s_2.d(-980711581, new ToolTypeContent(this.onTab, this.enabled, this.primaryResult, this.stateHolder, this.visible, this.active, this.secondaryResult, this.compact), composer),
					composer,
					1597824,
					42
			);
		}
		return Unit.INSTANCE;
	}
}
