package no.ixletia.tree;

/**
 * Transformes an input object to a certain kind of tree node.
 */
public interface Transformation<ElementType> {

    /**
     * May return null; that node is then left out of its parent and its transformed children are
     * dropped.
     */
    MutableTreeNode transform(ElementType object, Context<ElementType> context);
}
