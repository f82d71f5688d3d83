/*
 * Detaches the selected component from its parent container, then re-sets the current root
 * component so the controller rebuilds the tree without it.
 */
package no.ixletia.swingdebugger.componentaction;

import java.awt.Component;
import java.awt.Container;

import no.ixletia.swingdebugger.ComponentNode;

public class RemoveComponent extends ComponentAction {
    public String getActionName() {
        return "Remove component";
    }

    public String getToolTip() {
        return "The selected component will be removed from its container";
    }

    public void doAction(ComponentNode selectedNode) {
        Component selectedComponent = selectedNode.getComponent();
        Container parent = selectedComponent.getParent();
        // A component with no parent is left untouched, and the tree is not refreshed.
        if (parent != null) {
            parent.remove(selectedComponent);
            Component rootComponent = getMainController().getRootComponentNode().getComponent();
            getMainController().setRootComponent(rootComponent);
            // Repainting the root redraws the area the removed child occupied.
            rootComponent.repaint();
        }
    }
}
