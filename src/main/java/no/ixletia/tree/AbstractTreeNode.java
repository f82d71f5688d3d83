package no.ixletia.tree;

/**
 * A default implementation of a tree node.
 */
public abstract class AbstractTreeNode implements TreeNode {
}
