/*
 * Makes the selected node's component the new root of the debugger's component tree by passing it
 * to the main controller.
 */
package no.ixletia.swingdebugger.componentaction;

import java.awt.Component;

import no.ixletia.swingdebugger.ComponentNode;

public class SetAsRoot extends ComponentAction {
    public String getActionName() {
        return "Set this component as root";
    }

    public String getToolTip() {
        return "The selected component will be set as root of the component tree";
    }

    public void doAction(ComponentNode selectedNode) {
        Component selectedComponent = selectedNode.getComponent();
        getMainController().setRootComponent(selectedComponent);
    }
}
