/*
 * Supplies the three columns of the window tree table, which are class, title and size, all read
 * from each node's window, for column indexes 0 to 2.
 */
package no.ixletia.swingdebugger.window;

import java.awt.Window;

import no.ixletia.swingdebugger.swing.IxletiaTreeTableModel;
import no.ixletia.swingdebugger.swing.SwingUtil;

public class WindowTreeTableModel extends IxletiaTreeTableModel<WindowNode> {

  public WindowTreeTableModel(WindowNode root) {
    super(root);
  }



  public int getColumnCount() {
    return 3;
  }



	@Override
	public String getColumnName(int column) {
    if (column == 0) {
			return "Class";
    } else if (column == 1) {
      return "Title";
    } else if (column == 2) {
      return "Size";
    } else {
      // Any index outside 0 to 2 is rejected rather than given a blank header.
      throw new IllegalArgumentException("Undefined column: " + column);
    }
	}



  @Override
  public Object getValueAt(WindowNode windowNode, int column) {
		Window window = windowNode.getWindow();
		// The root node wraps no window, so every column of its row is empty.
		if (window == null) {
			return null;
    } else if (column == 0) {
			return SwingUtil.getSimpleClassName(window.getClass());
    } else if (column == 1) {
      String title = SwingUtil.getTitle(window);
      // A window without a title shows an empty cell rather than null.
      if (title == null) {
        return "";
      } else {
        return title;
      }
    } else if (column == 2) {
			return SwingUtil.getStringFromDimension(window.getSize());
    } else {
      throw new IllegalArgumentException("Undefined column: " + column);
    }
  }
}
