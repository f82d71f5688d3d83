/*
 * Renders each cell of the component tree as an icon chosen from the wrapped component's type,
 * plus a class name as text. The instanceof tests run in order and the first match wins, so a new
 * type added below one of its supertypes would never get its own icon. The renderer returns
 * itself, so one instance is reused for every cell.
 */
package no.ixletia.swingdebugger;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import no.ixletia.swingdebugger.swing.IxletiaTreeCellRenderer;
import no.ixletia.swingdebugger.swing.SwingUtil;

class ComponentTreeCellRenderer extends IxletiaTreeCellRenderer<ComponentNode> {

    /**
     * Sets both the icon and the text on this renderer on every call, so no value from a
     * previously rendered row carries over.
     */
    protected Component getTreeCellRendererComponent(ComponentNode componentNode) {
	Component component = componentNode.getComponent();
	if(component instanceof JButton) {
	    setIcon("swingdebugger_button_16x16.gif");
	}
	else if(component instanceof JCheckBox) {
	    setIcon("swingdebugger_checkbox_16x16.gif");
	}
	else if(component instanceof JComboBox) {
	    setIcon("swingdebugger_combobox_16x16.gif");
	}
	else if(component instanceof Dialog) {
	    setIcon("swingdebugger_dialog_16x16.gif");
	}
	else if(component instanceof JEditorPane) {
	    setIcon("swingdebugger_editorpane_16x16.gif");
	}
	else if(component instanceof Frame) {
	    setIcon("swingdebugger_frame_16x16.gif");
	}
	else if(component instanceof JLabel) {
	    setIcon("swingdebugger_label_16x16.gif");
	}
	else if(component instanceof JList) {
	    setIcon("swingdebugger_list_16x16.gif");
	}
	else if(component instanceof JPanel) {
	    setIcon("swingdebugger_panel_16x16.gif");
	}
	else if(component instanceof JRadioButton) {
	    setIcon("swingdebugger_radiobutton_16x16.gif");
	}
	else if(component instanceof JScrollPane) {
	    setIcon("swingdebugger_scrollpane_16x16.gif");
	}
	else if(component instanceof JSplitPane) {
	    setIcon("swingdebugger_splitpane_16x16.gif");
	}
	else if(component instanceof JTabbedPane) {
	    setIcon("swingdebugger_tabbedpane_16x16.gif");
	}
	else if(component instanceof JTable) {
	    setIcon("swingdebugger_table_16x16.gif");
	}
	else if(component instanceof JTextField) {
	    setIcon("swingdebugger_textfield_16x16.gif");
	}
	else if(component instanceof JTree) {
	    setIcon("swingdebugger_tree_16x16.gif");
	}
	else {
	    setIcon("swingdebugger_component_16x16.gif");
	}
	// The text is the class name as formatted by SwingUtil, not the component's own name or text;
	// those appear in the table columns.
	setText(SwingUtil.getSimpleClassName(component.getClass()));

	return this;
    }

    /**
     * Takes a file name, looks the image up through the inherited getIcon, and passes the result
     * to the Icon-taking setIcon.
     */
    private void setIcon(String filename) {
	setIcon(getIcon(filename));
    }
}
