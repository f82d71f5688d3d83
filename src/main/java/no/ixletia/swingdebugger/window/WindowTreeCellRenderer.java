/*
 * Renders a tree cell as the window's simple class name, with a frame or dialog icon chosen by the
 * window's type.
 */
package no.ixletia.swingdebugger.window;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import no.ixletia.swingdebugger.swing.SwingUtil;
import no.ixletia.swingdebugger.swing.IxletiaTreeCellRenderer;

class WindowTreeCellRenderer extends IxletiaTreeCellRenderer<WindowNode> {

  @Override
  protected Component getTreeCellRendererComponent(WindowNode windowNode) {
    Window window = windowNode.getWindow();
    if (window instanceof Frame) {
      setIcon(getIcon("swingdebugger_frame_16x16.gif"));
    } else if (window instanceof Dialog) {
      setIcon(getIcon("swingdebugger_dialog_16x16.gif"));
    }
    setText(SwingUtil.getSimpleClassName(window.getClass()));
    return this;
  }

}
