package no.ixletia.swingdebugger.componentaction;

import java.awt.Color;
import java.awt.Component;

import no.ixletia.swingdebugger.ComponentNode;

public class ForegroundToggler extends ComponentAction {
    private static final Color color = Color.red;
    private Color foreground;

    public String getActionName() {
        return "Toggle foreground color";
    }

    public void doAction(ComponentNode selectedNode) {
        Component selectedComponent = selectedNode.getComponent();
        if (selectedComponent.getForeground() == color) {
            selectedComponent.setForeground(foreground);
        } else {
            foreground = selectedComponent.getForeground();
            selectedComponent.setForeground(color);
        }
    }
}
