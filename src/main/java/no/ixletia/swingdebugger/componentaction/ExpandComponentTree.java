/*
 * Expands the given node's row in the main controller's tree table, and declares the
 * selected-component-recursively mode instead of the default single-node mode.
 */
package no.ixletia.swingdebugger.componentaction;

import no.ixletia.swingdebugger.ComponentNode;

public class ExpandComponentTree extends ComponentAction {
    public String getActionName() {
        return "Expand component tree";
    }

    public String getToolTip() {
        return "Expands the selected component and all its ancestors";
    }

    public void doAction(ComponentNode selectedNode) {
        getMainController().getComponentTreeTable().expandNode(selectedNode);
    }

    public Mode getMode() {
        return Mode.SELECTED_COMPONENT_RECURSIVELY;
    }
}
