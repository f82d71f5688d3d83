package no.ixletia.tree;

import java.util.List;

/**
 * Helps defining a tree.
 */
public interface TreeDefinition<ElementType> {

    /**
     * An empty list marks a leaf; the walk iterates the result directly, so it must not be null.
     */
    List<? extends ElementType> getChildren(ElementType parent);
}
