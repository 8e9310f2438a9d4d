/*
 * Parcelable creator whose kind picks the state type it rebuilds: 0 reads a float into
 * MutableFloatState, 1 reads an int into MediaRouteState, and any other value reads a long into
 * MutableLongState.
 */
package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                return new MutableFloatState(source.readFloat());
            case 1:
                return new MediaRouteState(source.readInt());
            default:
                return new MutableLongState(source.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kind mapping as createFromParcel, so arrays match the element type that is
        // created.
        switch (this.kind) {
            case 0:
                return new MutableFloatState[size];
            case 1:
                return new MediaRouteState[size];
            default:
                return new MutableLongState[size];
        }
    }
}
