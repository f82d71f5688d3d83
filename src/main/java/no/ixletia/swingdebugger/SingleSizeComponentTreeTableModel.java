/*
 * Adds eight numeric columns after the parent tree table model's columns, showing each component's
 * current, preferred, minimum and maximum width and height. Each method passes any column index
 * below the parent's column count to the parent. It then maps offsets 0 to 7 past that count onto
 * the extra columns, in the same order for names, header tooltips and values, so the three
 * sequences of checks must stay aligned. An index past the eighth extra column raises
 * IllegalArgumentException.
 */
package no.ixletia.swingdebugger;

import java.awt.Component;

public class SingleSizeComponentTreeTableModel extends ComponentTreeTableModel {
    public SingleSizeComponentTreeTableModel(ComponentNode root) {
        super(root);
    }

    /**
     * Eight matches the number of extra branches in each method below; for example, a parent with
     * 3 columns gives 11 in all, and the extra columns are indices 3 to 10.
     */
    public int getColumnCount() {
        return super.getColumnCount() + 8;
    }

    /**
     * The short header names pair with the longer header tooltips below at the same offset, so "S
     * W" at offset 0 explains itself as "Size, width".
     */
    public String getColumnName(int column) {
        if (column < super.getColumnCount()) {
            return super.getColumnName(column);
        }

        if (column == super.getColumnCount()) {
            return "S W";
        }
        if (column == super.getColumnCount() + 1) {
            return "S H";
        }
        if (column == super.getColumnCount() + 2) {
            return "P W";
        }
        if (column == super.getColumnCount() + 3) {
            return "P H";
        }
        if (column == super.getColumnCount() + 4) {
            return "Min W";
        }
        if (column == super.getColumnCount() + 5) {
            return "Min H";
        }
        if (column == super.getColumnCount() + 6) {
            return "Max W";
        }
        if (column == super.getColumnCount() + 7) {
            return "Max H";
        }
        throw new IllegalArgumentException("Undefined column: " + column);
    }

    public String getHeaderToolTip(int column) {
        if (column < super.getColumnCount()) {
            return super.getHeaderToolTip(column);
        }

        if (column == super.getColumnCount()) {
            return "Size, width";
        }
        if (column == super.getColumnCount() + 1) {
            return "Size, height";
        }
        if (column == super.getColumnCount() + 2) {
            return "Preferred size, width";
        }
        if (column == super.getColumnCount() + 3) {
            return "Preferred size, height";
        }
        if (column == super.getColumnCount() + 4) {
            return "Minimum size, width";
        }
        if (column == super.getColumnCount() + 5) {
            return "Minimum size, height";
        }
        if (column == super.getColumnCount() + 6) {
            return "Maximum size, width";
        }
        if (column == super.getColumnCount() + 7) {
            return "Maximum size, height";
        }
        throw new IllegalArgumentException("Undefined column: " + column);
    }

    /**
     * Extra values are read from the component each time the table asks, so a cell shows the size
     * at that moment; with a parent count of 3, column 5 is offset 2, the preferred width.
     */
    public Object getValueAt(ComponentNode componentNode, int column) {
        if (column < super.getColumnCount()) {
            return super.getValueAt(componentNode, column);
        }

        // The component is fetched only after parent columns are ruled out, so parent columns
        // never touch it.
        Component component = componentNode.getComponent();
        if (column == super.getColumnCount()) {
            return component.getSize().width;
        }
        if (column == super.getColumnCount() + 1) {
            return component.getSize().height;
        }
        if (column == super.getColumnCount() + 2) {
            return component.getPreferredSize().width;
        }
        if (column == super.getColumnCount() + 3) {
            return component.getPreferredSize().height;
        }
        if (column == super.getColumnCount() + 4) {
            return component.getMinimumSize().width;
        }
        if (column == super.getColumnCount() + 5) {
            return component.getMinimumSize().height;
        }
        if (column == super.getColumnCount() + 6) {
            return component.getMaximumSize().width;
        }
        if (column == super.getColumnCount() + 7) {
            return component.getMaximumSize().height;
        }
        throw new IllegalArgumentException("Undefined column: " + column);
    }
}
