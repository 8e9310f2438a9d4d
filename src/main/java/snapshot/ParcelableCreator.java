/*
 * One Parcelable creator class that serves many saved-state types, chosen by the kind given at
 * construction. Kind 0 rebuilds an ImageRepository, kinds 1 to 10 build the listed state classes,
 * and any other kind builds ToggleSavedState. Both createFromParcel overloads and newArray switch
 * on the same kind, so a creator produces one type and arrays of that type. The overload without a
 * class loader passes null to each constructor.
 */
package snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.d0_2;
import androidx.recyclerview.widget.b1_2;

import androidx.preference.Preference.BaseSavedState;

import buttonstate.ButtonSavedState;

import collections.ImmutableListFactory;
import collections.ListBuilder;

import controlstate.ControlSavedState;

import layoutstate.LayoutSavedState;

import panelstate.PanelSavedState;

import togglestate.ToggleSavedState;

import viewstate.ViewSavedState;

import widgetstate.WidgetSavedState;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    public static ImageRepository fromParcel(Parcel parcel, ClassLoader classLoader) {
        // Without a loader, values are read with this class's own loader.
        if (classLoader == null) {
            classLoader = ParcelableCreator.class.getClassLoader();
        }
        // The parcel must start with an int count followed by that many values written with
        // writeValue. A negative count, for example -1, reads no values and returns a repository
        // built from an empty list.
        int size = parcel.readInt();
        if (size == 0) {
            // A count of 0 uses the no-argument constructor instead of building an empty list.
            return new ImageRepository();
        }
        ListBuilder builder = ImmutableListFactory.EMPTY.builder();
        for (int i = 0; i < size; i++) {
            // Values enter the list in parcel order.
            Object readValue = parcel.readValue(classLoader);
            builder.add(readValue);
        }
        return new ImageRepository(builder.build());
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ImageRepository[size];
            case 1:
                return new ViewSavedState[size];
            case 2:
                return new d0_2[size];
            case 3:
                return new b1_2[size];
            case 4:
                return new androidx.viewpager.widget.i_2[size];
            case 5:
                return new BaseSavedState[size];
            case 6:
                return new LayoutSavedState[size];
            case 7:
                return new WidgetSavedState[size];
            case 8:
                return new ControlSavedState[size];
            case 9:
                return new PanelSavedState[size];
            case 10:
                return new ButtonSavedState[size];
            // Any kind above 10, or below 0, falls through to ToggleSavedState.
            default:
                return new ToggleSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // This overload passes no loader, so fromParcel falls back to its own class's
                // loader.
                return fromParcel(parcel, null);
            case 1:
                return new ViewSavedState(parcel, null);
            case 2:
                return new d0_2(parcel, null);
            case 3:
                return new b1_2(parcel, null);
            case 4:
                return new androidx.viewpager.widget.i_2(parcel, null);
            case 5:
                // This state carries no parent state. A non-null superState in the parcel throws
                // IllegalStateException; otherwise the shared EMPTY instance is returned instead
                // of a new object.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BaseSavedState.EMPTY;
            case 6:
                return new LayoutSavedState(parcel, null);
            case 7:
                return new WidgetSavedState(parcel, null);
            case 8:
                return new ControlSavedState(parcel, null);
            case 9:
                return new PanelSavedState(parcel, null);
            case 10:
                return new ButtonSavedState(parcel, null);
            default:
                return new ToggleSavedState(parcel, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                return fromParcel(parcel, classLoader);
            case 1:
                return new ViewSavedState(parcel, classLoader);
            case 2:
                return new d0_2(parcel, classLoader);
            case 3:
                return new b1_2(parcel, classLoader);
            case 4:
                return new androidx.viewpager.widget.i_2(parcel, classLoader);
            case 5:
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return BaseSavedState.EMPTY;
            case 6:
                return new LayoutSavedState(parcel, classLoader);
            case 7:
                return new WidgetSavedState(parcel, classLoader);
            case 8:
                return new ControlSavedState(parcel, classLoader);
            case 9:
                return new PanelSavedState(parcel, classLoader);
            case 10:
                return new ButtonSavedState(parcel, classLoader);
            default:
                return new ToggleSavedState(parcel, classLoader);
        }
    }
}
