package no.ixletia.swingdebugger.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

import no.ixletia.tree.Context;
import no.ixletia.tree.Effecting;
import no.ixletia.tree.TreeNode;
import no.ixletia.tree.TreeUtil;
import no.ixletia.util.AssertUtil;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Tree table with header tool tips, keeping column visibility and expanded nodes when the model changes.
 */
public class IxletiaTreeTable<TreeNodeType extends TreeNode> extends JXTreeTable {
    /** Mouse motion listener. */
    private MouseMotionListener mouseMotionListener;

    /**
     * Constructs the tree table.
     */
    public IxletiaTreeTable() {
    }

    /**
     * Constructs the tree table with tree table model.
     * @param treeTableModel the tree table model
     */
    public IxletiaTreeTable(IxletiaTreeTableModel<TreeNodeType> treeTableModel) {
        setTreeTableModel(treeTableModel);
    }

    /**
     * Sets model of tree table.
     * Also installs the tool tip at the header.
     * @param treeTableModel model of tree table
     */
    public void setTreeTableModel(IxletiaTreeTableModel<TreeNodeType> treeTableModel) {
        // Rejects a null model before any state is read or replaced.
        AssertUtil.assertNotNull(treeTableModel);

        // Save state
        Map<Object, Boolean> visibleColumns = getVisibleColumns();
        // Keyed by node, so only nodes equal to old ones in the new model get their state back.
        // New nodes start collapsed.
        Map<TreeNodeType, Boolean> expandedNodes = getExpandedNodes();

        super.setTreeTableModel(treeTableModel);

        // Restore state
        setVisibleColumns(visibleColumns);
        setExpandedNodes(expandedNodes);

        // Reinstalled on every model change so the header tool tips come from the current model.
        installHeaderToolTip(treeTableModel);
    }

    /**
     * Returns the selected node.
     * @return the selected node
     */
    @SuppressWarnings("unchecked")
    public TreeNodeType getSelectedNode() {
        // With no selection there is no path, so null is returned.
        TreePath treePath = getPathForRow(getSelectedRow());
        if (treePath != null) {
            return (TreeNodeType)treePath.getLastPathComponent();
        }
        return null;
    }

    /**
     * Expands the row of the tree node.
     * @param treeNode the tree node to expand
     */
    public void expandNode(TreeNodeType treeNode) {
        AssertUtil.assertNotNull(treeNode);
        // A node under a collapsed ancestor has no row and is not expanded.
        expandRow(getRowForNode(treeNode));
    }

    /**
     * Collapses the row of the tree node.
     * @param treeNode the tree node to collapse
     */
    public void collapseNode(TreeNodeType treeNode) {
        AssertUtil.assertNotNull(treeNode);
        collapseRow(getRowForNode(treeNode));
    }

    /**
     * Returns a boolean indicating if the tree node is present in expanded state at treetable.
     * @param treeNode tree node to check
     * @return <code>true</code> if expanded state, <code>false</code> otherwise
     */
    public boolean isNodeExpanded(TreeNodeType treeNode) {
        return isExpanded(getRowForNode(treeNode));
    }

    /**
     * Returns the row for the tree node.
     * @param treeNode the tree node to get row index for
     * @return the row for the tree node, or -1 if not found
     */
    public int getRowForNode(TreeNodeType treeNode) {
        AssertUtil.assertNotNull(treeNode);
        TreePath treePath = getPathToNode(treeNode);
        // A null path means the node is not in the model's tree at all.
        if (treePath == null) return -1;
        // Gives -1 also when the node exists but an ancestor is collapsed.
        return getRowForPath(treePath);
    }

    /**
     * Returns the path to the node.
     * @param treeNode tree node
     * @return the path to the tree node, or null if not found
     */
    public TreePath getPathToNode(final TreeNodeType treeNode) {
        AssertUtil.assertNotNull(treeNode);
        // Walks the whole tree on each call, comparing with equals. When several nodes are equal,
        // the first one visited is used.
        final List<TreePath> singlePath = new ArrayList<TreePath>();
        TreeUtil.forEach(getRoot(), new Effecting<TreeNode>() {
            public void effect(TreeNode node, Context<TreeNode> context) {
                if (treeNode.equals(node)) {
                    // The context path must run from the root to this node, as TreePath expects.
                    singlePath.add(new TreePath(context.getPath().toArray()));
                }
            }
        });
        if (singlePath.isEmpty()) return null;
        return singlePath.iterator().next();
    }

    /**
     * Sets the popup menu of the tree table.
     * @param popupMenu the popup menu to set
     */
    public void setPopupMenu(final JPopupMenu popupMenu) {
        // Each call adds another listener. Both press and release are checked because the popup
        // trigger comes on press on some platforms and on release on others.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }

            private void showPopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    System.out.println(e.getComponent());
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }

    private Map<Object, Boolean> getVisibleColumns() {
        Map<Object, Boolean> visibleColumns = new HashMap<Object, Boolean>();
        // Includes hidden columns, so they are recorded as not visible.
        for (TableColumn column : getColumns(true)) {
            TableColumnExt columnExt = (TableColumnExt)column;
            visibleColumns.put(columnExt.getIdentifier(), columnExt.isVisible());
        }
        return visibleColumns;
    }

    private void setVisibleColumns(Map<Object, Boolean> visibleColumns) {
        // Runs right after the model is set and lists only the columns now shown.
        for (TableColumn column : getColumns()) {
            TableColumnExt columnExt = (TableColumnExt)column;
            if (visibleColumns.containsKey(columnExt.getIdentifier())) {
                columnExt.setVisible(visibleColumns.get(columnExt.getIdentifier()));
            }
        }
    }

    private Map<TreeNodeType, Boolean> getExpandedNodes() {
        final Map<TreeNodeType, Boolean> expandedNodes = new HashMap<TreeNodeType, Boolean>();
        // A table without a root has no expansion state to save.
        if (getRoot() != null) {
            TreeUtil.forEach(getRoot(), new Effecting<TreeNode>() {
                @SuppressWarnings("unchecked")
                public void effect(TreeNode node, Context<TreeNode> context) {
                    TreeNodeType treeNode = (TreeNodeType)node;
                    // Leaves are skipped because they cannot be expanded.
                    if (!node.getChildren().isEmpty()) {
                        expandedNodes.put(treeNode, isNodeExpanded(treeNode));
                    }
                }
            });
        }
        return expandedNodes;
    }

    private void setExpandedNodes(final Map<TreeNodeType, Boolean> expandedNodes) {
        TreeUtil.forEach(getRoot(), new Effecting<TreeNode>() {
            @SuppressWarnings("unchecked")
            public void effect(TreeNode node, Context<TreeNode> context) {
                TreeNodeType treeNode = (TreeNodeType)node;
                // containsKey keeps a node absent from the saved map from unboxing null.
                if (expandedNodes.containsKey(treeNode) && expandedNodes.get(treeNode)) {
                    expandNode(treeNode);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private TreeNodeType getRoot() {
        return (TreeNodeType)getTreeTableModel().getRoot();
    }

    @SuppressWarnings("unchecked")
    private void installHeaderToolTip(final IxletiaTreeTableModel<TreeNodeType> treeTableModel) {
        // Keeps a single listener per table. On the first call the field is null, which
        // removeMouseMotionListener ignores.
        getTableHeader().removeMouseMotionListener(mouseMotionListener); // Remove the old mouse motion listener

        mouseMotionListener = new MouseMotionAdapter() {
            // The tool tip text changes only when the mouse moves onto another model column.
            private int currentIndex;

            @Override
            public void mouseMoved(MouseEvent event) {
                // The view index at the mouse is converted to a model index, so the tool tip
                // follows reordered or hidden columns.
                int columnIndex = getColumn(getColumnModel().getColumnIndexAtX(event.getX())).getModelIndex();
                if (columnIndex != currentIndex) {
                    currentIndex = columnIndex;
                    getTableHeader().setToolTipText(treeTableModel.getHeaderToolTip(columnIndex));
                }
            }
        };
        getTableHeader().addMouseMotionListener(mouseMotionListener); // Install the new
    }
}
