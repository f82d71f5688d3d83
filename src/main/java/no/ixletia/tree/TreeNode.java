package no.ixletia.tree;

import java.util.List;

/**
 * Corresponds to a node in a tree.
 */
public interface TreeNode {

    /**
     * Return an empty list for a leaf, since TreeUtil iterates the result directly.
     */
    List<? extends TreeNode> getChildren();
}
