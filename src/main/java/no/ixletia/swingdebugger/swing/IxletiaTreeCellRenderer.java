/*
 * Base tree cell renderer that lets the default renderer set up label text, colours and selection
 * state first. It then hands the node, cast to the subclass's node type, to an abstract method
 * that returns the component to paint. Icons are loaded from the system class path once per
 * filename and then cached.
 */
package no.ixletia.swingdebugger.swing;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import no.ixletia.tree.TreeNode;

public abstract class IxletiaTreeCellRenderer<TreeNodeType extends TreeNode> extends DefaultTreeCellRenderer {
    private final Map<String, ImageIcon> iconCache = new HashMap<String, ImageIcon>();

    @SuppressWarnings("unchecked")
    public final Component getTreeCellRendererComponent(JTree tree, Object treeNode, boolean selected, boolean exp, boolean leaf, int row, boolean focus) {
        super.getTreeCellRendererComponent(tree, treeNode, selected, exp, leaf, row, focus);
        return getTreeCellRendererComponent((TreeNodeType)treeNode);
    }

    protected abstract Component getTreeCellRendererComponent(TreeNodeType treeNode);

    protected final ImageIcon getIcon(String filename) {
        // On a cache hit nothing is reloaded; the map is never cleared, so it holds one icon per
        // distinct filename for as long as the renderer exists.
        ImageIcon icon = iconCache.get(filename);
        if (icon == null) {
            icon = loadIcon(filename);
            iconCache.put(filename, icon);
        }
        return icon;
    }

    private ImageIcon loadIcon(String filename) {
        ImageIcon icon = new ImageIcon(ClassLoader.getSystemResource(filename));
        if(icon == null) throw new IllegalArgumentException("No icon found at \"" + filename + "\"");
        return icon;
    }
}
