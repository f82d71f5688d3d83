package no.ixletia.util;

/**
 * Filters an object based on various criterias.
 */
public interface Filter {

    /**
     * Untyped counterpart to the tree Filter, with no walk context.
     */
    boolean accept(Object object);
}
