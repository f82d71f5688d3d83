/*
 * Adapts a tree of TreeNode objects to the SwingX tree table model. Child lookup, child count and
 * child index all read the node's children list. The untyped getValueAt casts the node and
 * forwards it to a typed abstract overload, and header tooltips default to null.
 */
package no.ixletia.swingdebugger.swing;

import no.ixletia.tree.TreeNode;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

public abstract class IxletiaTreeTableModel<TreeNodeType extends TreeNode> extends AbstractTreeTableModel {
    public IxletiaTreeTableModel(TreeNodeType root) {
        super(root);
    }

    @SuppressWarnings("unchecked")
    public final Object getValueAt(Object o, int column) {
        return getValueAt(getNode(o), column);
    }

    protected abstract Object getValueAt(TreeNodeType treeNode, int column);

    public String getHeaderToolTip(int column) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public final Object getChild(Object parent, int index) {
        // List.get throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return getNode(parent).getChildren().get(index);
    }

    @SuppressWarnings("unchecked")
    public final int getChildCount(Object parent) {
        return getNode(parent).getChildren().size();
    }

    @SuppressWarnings("unchecked")
    public final int getIndexOfChild(Object parent, Object child) {
        // indexOf compares with equals and returns -1 for a child that is not in the list.
        return getNode(parent).getChildren().indexOf(child);
    }

    @SuppressWarnings("unchecked")
    private TreeNodeType getNode(Object nodeAsObject) {
        return (TreeNodeType)nodeAsObject;
    }
}
