package no.ixletia.swingdebugger.componentaction;

import no.ixletia.swingdebugger.ComponentNode;

public class CollapseComponentTree extends ComponentAction {
    public String getActionName() {
        return "Collapse component tree";
    }

    public String getToolTip() {
        return "Collapses the selected component and all its ancestors";
    }

    /**
     * Recurses over all descendants itself, so its mode applies it to the selected node only.
     */
    public void doAction(ComponentNode selectedNode) {
        // children first: a collapsed node hides its children, whose rows can then not be collapsed
        for (Object child : selectedNode.getChildren()) {
            doAction((ComponentNode)child);
        }
        getMainController().getComponentTreeTable().collapseNode(selectedNode);
    }

    public Mode getMode() {
        return Mode.SELECTED_COMPONENT;
    }
}
