package no.ixletia.swingdebugger.componentaction;

import java.awt.Color;
import java.awt.Component;

import no.ixletia.swingdebugger.ComponentNode;

public class BackgroundToggler extends ComponentAction {
    private static final Color color = Color.red;
    private Color background;

    public String getActionName() {
        return "Toggle background color";
    }

    public void doAction(ComponentNode selectedNode) {
        Component selectedComponent = selectedNode.getComponent();
        if (selectedComponent.getBackground() == color) {
            selectedComponent.setBackground(background);
        } else {
            background = selectedComponent.getBackground();
            selectedComponent.setBackground(color);
        }
    }
}
