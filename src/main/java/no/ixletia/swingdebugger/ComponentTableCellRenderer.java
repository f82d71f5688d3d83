package no.ixletia.swingdebugger;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of the component tree table.
 */
public class ComponentTableCellRenderer extends DefaultTableCellRenderer {
}
