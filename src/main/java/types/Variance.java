/*
 * Three variance kinds, each printed as its label: IN as "in", OUT as "out".
 */
package types;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");

    public final String label;

    Variance(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
