/*
 * Stores a target object, two arguments and an int, and on invoke replays one fixed call on them
 * with the composer passed in by Compose. Which call runs is fixed by caseIndex at construction:
 * most cases call render on a ThumbnailCache, ScreenDestinationRenderer or DestinationContent, or
 * compose on an EntryComposableProvider, with arg1 as k and arg2 as z_2, while cases 3, 4, 11, 18
 * and 27 call other helpers with their own argument shapes. Two constructors fix caseIndex to 3 or
 * 11, and the general one takes it as a parameter.
 */
package app.ui.compose;

import app.dispatch.l_2;
import app.dispatch.w_2;
import app.camera.DestinationContent;
import app.coroutines.EntryComposableProvider;
import app.enhance.ui.ScreenDestinationRenderer;
import app.ui.helpers.UiHelpers;
import app.media.parse.m0_2;
import app.media.parse.n1_2;
import app.flow2.u1_2;
import i3.r_2;
import ja.k;
import ja.z_2;
import o3.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda: caseIndex selects which composable call is repeated.
public final class DispatchFunction2 implements Function2 {
    /**
     * Groups: ThumbnailCache for 0, 1, 7, 15, 17, 20, 21, 23, 24 and 25; ScreenDestinationRenderer
     * for 5, 6, 14, 16 and 28; DestinationContent for 2, 8, 10, 12, 13, 22 and 26;
     * EntryComposableProvider for 9 and 19. Any value outside 0 to 28 reaches the default and also
     * calls ThumbnailCache.render.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match the cast in the branch that caseIndex selects; a mismatch is not
     * caught at construction but throws ClassCastException on the first invoke.
     */
    public final Object target;
    public final Object arg1;
    /**
     * Most branches fold this into the value given to l_2.M by ORing in bit 0, for example flags 6
     * becomes 7 and flags 7 stays 7; cases 3 and 11 instead pass flags as a separate positional
     * argument and give l_2.M a bare 0x1.
     */
    public final int flags;
    public final Object arg2;

    /**
     * composerObj is cast to w_2 in every branch, and the second argument is never read; each
     * branch returns Unit.
     */
    @Override
    public Object invoke(Object composerObj, Object changed) {
        switch (caseIndex) {
            case 0: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 14: {
                ((ScreenDestinationRenderer) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 26: {
                ((DestinationContent) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 25: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 22: {
                ((DestinationContent) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 24: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 13: {
                ((DestinationContent) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 21: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 5: {
                ((ScreenDestinationRenderer) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 6: {
                ((ScreenDestinationRenderer) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 16: {
                ((ScreenDestinationRenderer) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 17: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 28: {
                ((ScreenDestinationRenderer) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 15: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 7: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 27: {
                ((r_2) target).e(arg1,
                        arg2, (w_2) composerObj,
                        l_2.M(flags) | 0x1);
                return Unit.INSTANCE;
            }
            case 23: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 9: {
                ((EntryComposableProvider) target).compose((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 19: {
                ((EntryComposableProvider) target).compose((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 8: {
                ((DestinationContent) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((DestinationContent) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 10: {
                ((DestinationContent) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 12: {
                ((DestinationContent) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 20: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Static call where target, arg1, flags and arg2 go in the same order the
                // caseIndex-3 constructor received them.
                b2.p_2.d((m0_2) target, arg1,
                        flags, arg2, (w_2) composerObj,
                        l_2.M(0x1));
                return Unit.INSTANCE;
            }
            case 18: {
                ((u1_2) target).b((Object[]) arg1,
                        (Function1) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            case 11: {
                // Arguments arrive in the order the caseIndex-11 constructor took them: target as
                // p_2, flags, the String and the Function0.
                UiHelpers.TextActionButton((p_2) target, flags,
                        (String) arg1, (Function0) arg2, (w_2) composerObj,
                        l_2.M(0x1));
                return Unit.INSTANCE;
            }
            case 4: {
                ((n1_2) target).b(arg1, (r_2) arg2,
                        (w_2) composerObj, l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                ((ThumbnailCache) target).render((k) arg1,
                        (z_2) arg2, (w_2) composerObj,
                        l_2.M(flags | 0x1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseIndex to 3 whatever i holds; flags sits between arg1 and arg2 here, whereas the
     * general constructor takes arg2 before flags.
     */
    public DispatchFunction2(m0_2 target, Object arg1, int flags, Object arg2, int i) {
        this.caseIndex   = 3;
        this.target  = target;
        this.arg1        = arg1;
        this.flags      = flags;
        this.arg2        = arg2;
    }

    /**
     * General constructor; caseIndex is stored unchecked, so a value such as 29 is accepted and
     * later routed to the default ThumbnailCache branch.
     */
    public DispatchFunction2(Object target, Object arg1, Object arg2, int flags, int caseIndex) {
        this.caseIndex   = caseIndex;
        this.target  = target;
        this.arg1        = arg1;
        this.arg2        = arg2;
        this.flags      = flags;
    }

    /**
     * Fixes caseIndex to 11 whatever i holds, storing the String as arg1 and the Function0 as arg2
     * to match the TextActionButton branch.
     */
    public DispatchFunction2(p_2 target, int flags, String arg1, Function0 arg2, int i) {
        this.caseIndex   = 11;
        this.target  = target;
        this.flags      = flags;
        this.arg1        = arg1;
        this.arg2        = arg2;
    }
}
