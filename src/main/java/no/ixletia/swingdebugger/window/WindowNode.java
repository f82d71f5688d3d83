/*
 * Holds one window and a growable list of child nodes, forming the tree WindowView builds from
 * frames and their owned windows; the root wraps a null window.
 */
package no.ixletia.swingdebugger.window;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import no.ixletia.tree.MutableTreeNode;
import no.ixletia.tree.TreeNode;

public class WindowNode implements MutableTreeNode {

  private final Window window;
  /**
   * addChild and addChildren append in call order, and getChildren returns this same live list.
   */
  private List children = new ArrayList();



  public WindowNode(Window window) {
    this.window = window;
  }

  public Window getWindow() {
    return window;
  }

  public List getChildren() {
    return children;
  }

  public void addChild(TreeNode child) {
    getChildren().add(child);
  }

  public void addChildren(List children) {
    getChildren().addAll(children);
  }
}
