/*
 * Turns a path-building function into shapes. createShape makes a new path, lets the builder draw
 * into it with the size wrapped in a PackedOffset and the layout direction, closes the path and
 * wraps it in a PathOutline.
 */
package ui.shape;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import app.geometry.PackedOffset;
import androidx.compose.ui.graphics.Path;
import app.shape.PathOutline;
import app.shape.Paths;
import androidx.compose.ui.graphics.Shape;
import app.shape.ShapeFactory;

import kotlin.jvm.functions.Function3;

public final class LambdaShape implements ShapeFactory {
    public final Function3 builder;

    public LambdaShape(Function3 builder) {
        this.builder = builder;
    }

    @Override
    public Shape createShape(long size, LayoutDirection layoutDirection, Density density) {
        Path2 path = Paths.createPath();
        this.builder.invoke(path, new PackedOffset(size), layoutDirection);
        path.internalPath.close();
        return new PathOutline(path);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        LambdaShape that = other instanceof LambdaShape ? (LambdaShape) other : null;
        // Builders are compared by reference, so two shapes built from different but equal
        // function objects are not equal.
        if ((that != null ? that.builder : null) == this.builder) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.builder.hashCode();
    }
}
