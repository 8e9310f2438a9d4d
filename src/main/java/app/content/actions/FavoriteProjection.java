/*
 * Immutable pair of a row id and its favorite flag, with value equality over both fields.
 */
package app.content.actions;

public final class FavoriteProjection {
    public final long id;
    public final boolean isFavorite;

    public FavoriteProjection(long id, boolean isFavorite) {
        this.id = id;
        this.isFavorite = isFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        // An identity check skips the field comparisons when both references are the same object.
        if (this == other) {
            return true;
        }

        if (!(other instanceof FavoriteProjection)) {
            return false;
        }

        FavoriteProjection otherProjection = (FavoriteProjection) other;

        if (this.id != otherProjection.id) {
            return false;
        }

        return this.isFavorite == otherProjection.isFavorite;
    }

    @Override
    public final int hashCode() {
        int idHash = Long.hashCode(this.id);
        // Computed as 31 * hash(id) + hash(flag); for example, id 1 with true gives 31 * 1 + 1231
        // = 1262.
        return Boolean.hashCode(this.isFavorite) + (idHash * 31);
    }

    @Override
    public final String toString() {
        return "FavoriteProjection(id=" + this.id + ", isFavorite=" + this.isFavorite + ")";
    }
}
