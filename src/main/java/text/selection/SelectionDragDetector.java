/*
 * Tracks a drag over selectable text and forwards it to selectionHolder. b() starts a drag,
 * recording the event and start point and firing the holder's f callback. d() accumulates movement
 * and asks the holder to apply it, and onStop() and onCancel() both fire the holder's h callback.
 * The start and movement steps need the selection from selectionProvider to be non-null with l()
 * true. The reset, movement and end steps need b1_2.a(selectionHolder, selectableKey) to hold.
 */
package text.selection;

import app.flow2.f1_2;

import h5.c_2;
import app.work2.a1_2;
import app.work2.b1_2;
import app.work2.e0_2;
import app.work2.y_2;
import app.work2.z_2;

public final class SelectionDragDetector implements f1_2 {

    public final OffsetProvider selectionProvider;
    public final a1_2 selectionHolder;
    public final long selectableKey;

    /**
     * Position the current drag segment starts from; moved forward only when the holder accepts a
     * movement.
     */
    public long dragStart;
    /**
     * Movement not yet accepted by the holder; it keeps growing across d() calls until the
     * holder's b() returns true.
     */
    public long dragDelta;
    public y_2 lastEvent;

    public SelectionDragDetector(OffsetProvider selectionProvider,
                                 a1_2 selectionHolder, long selectableKey) {
        this.selectionProvider = selectionProvider;
        this.selectionHolder = selectionHolder;
        this.selectableKey = selectableKey;

        this.dragStart = 0L;
        this.dragDelta = 0L;
        this.lastEvent = z_2.d;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(long pos, y_2 event) {
        this.lastEvent = event;

        m4.y_2 selection = (m4.y_2) selectionProvider.invoke();

        if (selection != null) {
            // Returning here also skips the dragDelta reset below, so earlier pending movement is
            // kept; a null selection instead falls through to the reset.
            if (!selection.l()) return;

            y_2 currentEvent = this.lastEvent;
            c_2 callback = selectionHolder.f;

            if (callback != null) {
                callback.invoke(Boolean.TRUE, selection, new u3.b_2(pos), currentEvent);
            }

            this.dragStart = pos;
        }

        if (b1_2.a(selectionHolder, selectableKey)) {
            this.dragDelta = 0L;
        }
    }

    @Override
    public void c() {
    }

    @Override
    public void d(long pos) {
        m4.y_2 selection = (m4.y_2) selectionProvider.invoke();

        if (selection != null && selection.l() && b1_2.a(selectionHolder, selectableKey)) {
            long accumulatedDelta = u3.b_2.h(this.dragDelta, pos);
            this.dragDelta = accumulatedDelta;

            // The position tried combines dragStart with all pending movement, so small moves
            // rejected one by one can add up until the holder accepts them.
            long combined = u3.b_2.h(this.dragStart, accumulatedDelta);
            long startPoint = this.dragStart;

            if (selectionHolder.b(selection, combined, startPoint, this.lastEvent, true)) {
                this.dragStart = combined;
                this.dragDelta = 0L;
            }
        }
    }

    @Override
    public void onStop() {
        if (b1_2.a(selectionHolder, selectableKey)) {
            e0_2 callback = selectionHolder.h;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public void onCancel() {
        if (b1_2.a(selectionHolder, selectableKey)) {
            e0_2 callback = selectionHolder.h;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
