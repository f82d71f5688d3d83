package no.ixletia.tree;

/**
 * Filters an element based on various criterias.
 */
public interface Filter<ElementType> {

    /**
     * Returns true to accept the element; the context says where it sits in the walk.
     */
    boolean accept(ElementType element, Context<ElementType> context);
}
