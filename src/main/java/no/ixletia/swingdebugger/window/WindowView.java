/*
 * Builds a panel holding a scrolled, single-selection tree table of the application's windows. The
 * tree is captured once, at construction. Its root wraps no window, its children are the showing
 * frames from Frame.getFrames, and below them each node's children are its showing owned windows,
 * found recursively.
 */
package no.ixletia.swingdebugger.window;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import no.ixletia.swingdebugger.swing.IxletiaTreeTable;
import no.ixletia.swingdebugger.swing.IxletiaView;

public class WindowView extends JPanel implements IxletiaView {



  private final IxletiaTreeTable treeTable;



  public WindowView() {
    setLayout(new BorderLayout());
    treeTable = createTreeTable();
    JScrollPane scrollPane = new JScrollPane(treeTable);
    add(scrollPane, BorderLayout.CENTER);
  }



  protected IxletiaTreeTable<WindowNode> getTreeTable() {
    return treeTable;
  }

  private IxletiaTreeTable createTreeTable() {
    WindowTreeTableModel model = new WindowTreeTableModel(createWindowModel());
    IxletiaTreeTable tree = new IxletiaTreeTable<WindowNode>(model);
    // Single selection matches WindowDialog, which reads only one selected node.
    tree.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tree.setTreeCellRenderer(new WindowTreeCellRenderer());
    // Expands every level so that owned windows are visible without clicking.
    tree.expandAll();
    return tree;
  }

  private WindowNode createWindowModel() {
    WindowNode rootNode = new WindowNode(null);
    Frame[] frames = Frame.getFrames();
    for (int i = 0; i < frames.length; i++) {
      WindowNode child = getNode(frames[i]);
      if (child != null) {
        rootNode.addChild(child);
      }
    }
    return rootNode;
  }

  private static WindowNode getNode(Window window) {
    // A window that is not showing is dropped together with every window it owns, even owned
    // windows that are showing.
    if (window.isShowing()) {
      WindowNode node = new WindowNode(window);
      Window[] children = window.getOwnedWindows();
      for (int i = 0; i < children.length; i++) {
        WindowNode child = getNode(children[i]);
        if (child != null) {
          node.addChild(child);
        }
      }
      return node;
    } else {
      return null;
    }
  }
}
