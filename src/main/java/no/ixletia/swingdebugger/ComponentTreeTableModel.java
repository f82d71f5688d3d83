/*
 * Base tree-table model with four columns describing each component node: class name, package,
 * component name and displayed text. Each lookup counts up with a post-incremented index, so the
 * order of the if statements is the column order. Subclasses add columns after these by starting
 * their own index at this class's getColumnCount.
 */
package no.ixletia.swingdebugger;

import java.awt.Component;
import java.awt.TextComponent;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import no.ixletia.swingdebugger.swing.IxletiaTreeTableModel;
import no.ixletia.swingdebugger.swing.SwingUtil;

public abstract class ComponentTreeTableModel extends IxletiaTreeTableModel<ComponentNode> {

    public ComponentTreeTableModel(ComponentNode root) {
        super(root);
    }


    public int getColumnCount() {
        return 4;
    }


    public String getColumnName(int column) {
        int index = 0;
        if(column == index++) return "Class";
        if(column == index++) return "Package";
        if(column == index++) return "Name";
        if(column == index++) return "Text";
        // Any column outside 0 to 3 is an error rather than an empty value.
        throw new IllegalArgumentException("Undefined column: " + column);
    }


    public String getHeaderToolTip(int column) {
        int index = 0;
        if(column == index++) return "Class";
        if(column == index++) return "Package";
        if(column == index++) return "Name";
        if(column == index++) return "Text";
        throw new IllegalArgumentException("Undefined column: " + column);
    }


    /**
     * For example, column 2 fails the first test (index becomes 1), fails the second (index
     * becomes 2), then matches and returns the component name.
     */
    public Object getValueAt(ComponentNode componentNode, int column) {
        Component component = componentNode.getComponent();
        int index = 0;

        if(column == index++) return SwingUtil.getSimpleClassName(component.getClass());
        if(column == index++) return component.getClass().getPackage().getName();
        if(column == index++) return component.getName();
        // AWT text components, Swing text components, labels and buttons report their text; any
        // other component gives null for this column.
        if(column == index++) {
            if(component instanceof TextComponent)
                return ((TextComponent)component).getText();
            else if(component instanceof JTextComponent)
                return ((JTextComponent)component).getText();
            else if(component instanceof JLabel)
                return ((JLabel)component).getText();
            else if(component instanceof AbstractButton)
                return ((AbstractButton)component).getText();
            else
                return null;
        }
        throw new IllegalArgumentException("Undefined column: " + column);
    }

}
