package no.ixletia.util;

/**
 * Filters based on two objects.
 */
public interface PairFilter {

    /**
     * Accepts or rejects the two objects as a pair.
     */
    boolean accept(Object object1, Object object2);
}
