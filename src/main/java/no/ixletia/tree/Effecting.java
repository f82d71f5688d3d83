package no.ixletia.tree;

/**
 * Represents an effect that can be performed recursively on a tree.
 */
public interface Effecting<ElementType> {

    /**
     * Called once per node; nothing returned, so a walk driven by this visits the whole tree.
     */
    void effect(ElementType element, Context<ElementType> context);
}
