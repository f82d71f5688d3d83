/*
 * Presents a dialog for choosing one of the showing windows from the tree table built by
 * WindowView. Each selection change re-evaluates the button states, and OK is enabled only while
 * the selected node carries a non-null window.
 */
package no.ixletia.swingdebugger.window;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import no.ixletia.swingdebugger.swing.IxletiaDialog;

public class WindowDialog extends IxletiaDialog {

  private final WindowView windowView;



  public WindowDialog(Component ownerRepresentative) {
    this(
      ownerRepresentative,
      new WindowView()
    );
  }

  private WindowDialog(Component ownerRepresentative, WindowView windowView) {
    super(ownerRepresentative, windowView, "Select window");
    this.windowView = windowView;
    this.windowView.setPreferredSize(new Dimension(600, 400));
    // Re-checks the button states on every selection change so that okEnabled is consulted again.
    this.windowView.getTreeTable().addTreeSelectionListener(
      new TreeSelectionListener() {
        public void valueChanged(TreeSelectionEvent e) {
          updateButtonStates();
        }
      }
    );
  }

  public Window getSelectedWindow() {
    WindowNode selectedNode = windowView.getTreeTable().getSelectedNode();
    if (selectedNode != null) {
      return selectedNode.getWindow();
    } else {
      // A selected node can also carry a null window, as the root built by WindowView does; both
      // cases count as no selection.
      return null;
    }
  }



  @Override
  protected boolean okEnabled() {
    return getSelectedWindow() != null;
  }
}
