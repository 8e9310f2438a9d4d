/*
 * Puts several small deferred callbacks behind one Function0, choosing the behaviour from flag and
 * casting target to the type that branch needs. Flags 0, 1 and 3 act on the target only when
 * skipCheck is true. Flags 2 and 4 return a computed value rather than Unit. Any other flag builds
 * a connection-timeout message around a Room pool target.
 */
package app.coroutines;

import android.database.SQLException;

import app.tool.intent.ToolItem;
import app.ui2.LoaderSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small deferred actions selected by {@code flag}; each only acts when {@code skipCheck} is set,
 * except the connection pool timeout report.
 */
public final class DeferredAction implements Function0 {
	public final int flag;
	public final boolean skipCheck;
	public final Object target;

	/**
	 * Arguments arrive as flag, target, skipCheck. The caller must pair each flag with a target of
	 * the matching type, or the cast in invoke throws ClassCastException.
	 */
	public DeferredAction(final int a1, final Object a2, final boolean a3) {
		super();
		this.flag = a1;
		this.skipCheck = a3;
		this.target = a2;
	}

	/**
	 * Always uses flag 5, which reaches the default branch.
	 */
	public DeferredAction(final androidx.room.coroutines.ConnectionPoolImpl a2, final boolean a3) {
		super();
		this.flag = 5;
		this.target = a2;
		this.skipCheck = a3;
	}

	@Override
	public final Object invoke() {
		switch (this.flag) {
			case 0: {
				EnhancedImagesViewModel context = (EnhancedImagesViewModel) this.target;
				if (this.skipCheck) {
					ToolItem toolType = context.getToolType();
					if (toolType != null) {
						context.launchIntent(toolType);
					}
				}
				return Unit.INSTANCE;
			}
			case 1: {
				androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter host = (androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter) this.target;
				if (this.skipCheck) {
					host.startStylusHandwriting();
				}
				return Unit.INSTANCE;
			}
			case 2: {
				List items = (List) this.target;
				// Returns a boxed count: 1 when skipCheck is false, otherwise the list size, so
				// true with three items gives 3.
				return (!this.skipCheck ?
						1 :
						items.size()
				);
			}
			case 3: {
				Function0 action = (Function0) this.target;
				if (this.skipCheck) {
					action.invoke();
				}
				return Unit.INSTANCE;
			}
			case 4: {
				LoaderSource loader = (LoaderSource) this.target;
				return a3.l_2.A(this.skipCheck && loader == null);
			}
			default: {
				// skipCheck picks the pool named in the first sentence: true gives "reader" and
				// false gives "writer". The writer and reader pool headings follow on their own
				// lines.
				String str = "Timed out attempting to acquire a " + (this.skipCheck ?
																	   "reader" :
																	   "writer"
				) + " connection.";
				StringBuilder builder = new StringBuilder();
				builder.append(str);
				builder.append("\n\n");
				builder.append("Writer pool:");
				builder.append('\n');
				// This cast requires target to be a ConnectionPoolImpl or null, which the second
				// constructor guarantees.
				androidx.room.coroutines.ConnectionPoolImpl connectionPools = (androidx.room.coroutines.ConnectionPoolImpl) this.target;
				// Room keeps its writer and reader pools private (their dumps cannot be read from here).
				builder.append("Reader pool:");
				builder.append('\n');
				String message = builder.toString();
				try {
					androidx.sqlite.SQLite.throwSQLiteException(5, message);
					throw null;
				} catch (SQLException e) {
					int timeoutBehavior = 1; // Room 2.7's pool keeps no such setting: its timeout report always reaches the caller
					if (timeoutBehavior == 1) {
						throw e;
					}
					if (timeoutBehavior == 2) {
						e.printStackTrace();
					}
					return Unit.INSTANCE;
				}
			}
		}
	}
}
