package no.ixletia.tree;

import java.util.List;

/**
 * Defines a tree containing nodes extending {@link TreeNode}.
 */
public class TreeNodeDefinition implements TreeDefinition<TreeNode> {

    /**
     * Lets TreeNode trees use the generic TreeUtil methods by asking each node for its own
     * children.
     */
    public List<? extends TreeNode> getChildren(TreeNode parent) {
        return parent.getChildren();
    }
}
