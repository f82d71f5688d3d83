package no.ixletia.tree;

/**
 * A tree node that is able to have children added to it.
 */
public interface MutableTreeNode extends TreeNode {

    /**
     * TreeUtil.transform calls this once per non-null transformed child, in child order.
     */
    void addChild(TreeNode child);
}
