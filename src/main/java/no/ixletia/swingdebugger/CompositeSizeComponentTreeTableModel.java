/*
 * Adds four size columns after the four base columns: current, preferred, minimum and maximum
 * size, each formatted as one string by SwingUtil. Every method first hands columns below the base
 * count to the superclass, then numbers its own columns from there. With the base count of 4,
 * columns 4 to 7 are Size, Preferred size, Minimum size and Maximum size.
 */
package no.ixletia.swingdebugger;

import java.awt.Component;

import no.ixletia.swingdebugger.swing.SwingUtil;

public class CompositeSizeComponentTreeTableModel extends ComponentTreeTableModel {

    public CompositeSizeComponentTreeTableModel(ComponentNode root) {
        super(root);
    }


    public int getColumnCount() {
        return super.getColumnCount() + 4;
    }


    public String getColumnName(int column) {
        if(column < super.getColumnCount()) return super.getColumnName(column);

        int index = super.getColumnCount();
        if(column == index++) return "Size";
        if(column == index++) return "Preferred size";
        if(column == index++) return "Minimum size";
        if(column == index++) return "Maximum size";
        throw new IllegalArgumentException("Undefined column: " + column);
    }


    public String getHeaderToolTip(int column) {
        if(column < super.getColumnCount()) return super.getHeaderToolTip(column);

        int index = super.getColumnCount();
        if(column == index++) return "Size";
        if(column == index++) return "Preferred size";
        if(column == index++) return "Minimum size";
        if(column == index++) return "Maximum size";
        throw new IllegalArgumentException("Undefined column: " + column);
    }


    public Object getValueAt(ComponentNode componentNode, int column) {
        // For example, column 5 is not below 4, so index starts at 4; the first test fails and
        // moves index to 5, and the second matches and returns the preferred size.
        if(column < super.getColumnCount()) return super.getValueAt(componentNode, column);

        Component component = componentNode.getComponent();
        int index = super.getColumnCount();
        if(column == index++) return SwingUtil.getStringFromDimension(component.getSize());
        if(column == index++) return SwingUtil.getStringFromDimension(component.getPreferredSize());
        if(column == index++) return SwingUtil.getStringFromDimension(component.getMinimumSize());
        if(column == index++) return SwingUtil.getStringFromDimension(component.getMaximumSize());
        throw new IllegalArgumentException("Undefined column: " + column);
    }

}
