/*
 * Composes one item of a lazy list: the image for uris at the item's position, a rounded styled
 * box, an extra border modifier for the selected position, and a close icon. A
 * ThumbnailClickAction built from the scope, pager state and position goes on the thumbnail's
 * modifier. An IndexedCallback carrying onRemove and the position goes on the close icon's.
 * Compose change flags decide whether the body runs or the previous output is kept.
 */
package app.collection;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.net.Uri;

import app.callbacks.IndexedCallback;
import androidx.compose.foundation.pager.PagerState;
import app.theme.AppColors;
import app.thumbnail.ThumbnailClickAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;

import p4.r1_2;

import app.util4.b0_2;

import app.compose.ui.f1_2;

import v3.r_2;
import v3.x_2;

import x1.p1_2;
import x1.t_2;

public final class ThumbnailItemContent implements Function4 {
    /**
     * Indexed by the position the lazy list passes in; a position outside the list makes get throw
     * before any group is opened.
     */
    public final List uris;
    public final int selectedIndex;
    public final CoroutineScope scope;
    public final PagerState listState;
    public final Function1 onRemove;

    public ThumbnailItemContent(List uris, int selectedIndex, CoroutineScope scope, PagerState listState, Function1 onRemove) {
        this.uris = uris;
        this.selectedIndex = selectedIndex;
        this.scope = scope;
        this.listState = listState;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object itemScope, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) itemScope;
        int position = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 1 to 2 of changed cover the item scope and bits 4 to 5 the position; when a pair is
        // 0 the composer is asked, adding 4 or 32 if changed, 2 or 16 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // With bit 0 clear, masking with 0x93 gives 146 (2 + 16 + 128) only when the inputs are
        // reported unchanged; only then may shouldExecute let the body be skipped.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Uri uri = (Uri) this.uris.get(position);
            composer.startReplaceGroup(651421740);
            int selected = position == this.selectedIndex ? 1 : 0;
            float height = 130;
            float width = 100;
            Modifier companion = o3.m_2.a;
            Modifier sized = p1_2.l(companion, width, height);
            float cornerRadius = 12;
            // The selected thumbnail gets a border.
            Modifier styled = r1.n_2.h(s3.g_2.b(sized, f2.g_2.b(cornerRadius)), AppColors.thumbnailBackground, x_2.b)
                    .then(selected != 0 ? r1.n_2.i(3, r_2.white, companion, f2.g_2.b(cornerRadius)) : companion);
            // The action captures this composition's scope, pager state and position, so a
            // recomposition at a new position builds a new action.
            ThumbnailClickAction clickAction = new ThumbnailClickAction(scope, listState, position);
            Function1 indication = r1_2.a;
            Modifier clickable = o3.a_2.a(styled, indication, clickAction);
            MeasurePolicy measurePolicy = x1.p_2.d(o3.c_2.a, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = o3.a_2.c(composer, clickable);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = o4.g_2.b;
            // createNode runs only while the composer is inserting; otherwise useNode reuses the
            // node from the last composition.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            a3.l_2.I(composer, measurePolicy, o4.g_2.e);
            a3.l_2.I(composer, localMap, o4.g_2.d);
            a3.l_2.y(composer, compositeKeyHash, o4.g_2.f);
            a3.l_2.D(composer, o4.g_2.g);
            a3.l_2.I(composer, materialized, o4.g_2.c);
            id.a_2.a(uri, null, p1_2.c, m4.j_2.a, 0.0F, null, null, composer, 25008, 2024);
            // Remove button in the top-end corner.
            androidx.compose.ui.graphics.painter.Painter closeIcon = b0_2.p(tap.photo.boost.restoration.R.drawable.purchase_close, 0, composer);
            long tint = r_2.i;
            androidx.compose.ui.Alignment topEnd = o3.c_2.c;
            // The close icon's callback is an IndexedCallback holding onRemove, this position and
            // 1, so a tap reports the position the item had when it was composed.
            f1_2.a(closeIcon,
                    o3.a_2.a(s3.g_2.b(p1_2.j(x1.d_2.v(t_2.a.a(companion, topEnd), 6), 20), f2.g_2.a), indication,
                    new IndexedCallback(onRemove, position, 1)), tint, composer, 3128);
            // These calls end the groups opened above by startReplaceGroup and startReusableNode, and must stay paired with them.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // Keeps the node and modifiers from the previous composition as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
