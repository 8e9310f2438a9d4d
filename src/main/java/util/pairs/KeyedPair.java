/*
 * Pairs one PairKey with one ResolutionProvider in final fields that are set once.
 */
package util.pairs;

import keys.PairKey;

import resolution.ResolutionProvider;

public final class KeyedPair {

    public final PairKey key;
    public final ResolutionProvider value;

    public KeyedPair(PairKey key, ResolutionProvider value) {
        this.key = key;
        this.value = value;
    }
}
