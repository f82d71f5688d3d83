/*
 * Switches a component's background between red and the colour it had before. The earlier colour
 * is kept per component in a weak map, so entries for components that are discarded can be
 * garbage-collected.
 */
package no.ixletia.swingdebugger.componentaction;

import java.awt.Color;
import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

import no.ixletia.swingdebugger.ComponentNode;

public class BackgroundToggler extends ComponentAction {
    private static final Color color = Color.red;
    private final Map<Component, Color> backgrounds = new WeakHashMap<Component, Color>();

    public String getActionName() {
        return "Toggle background color";
    }

    public void doAction(ComponentNode selectedNode) {
        Component selectedComponent = selectedNode.getComponent();
        // This is a reference comparison, so only the Color.red instance set here counts as
        // toggled; any other red is saved and replaced.
        if (selectedComponent.getBackground() == color) {
            selectedComponent.setBackground(backgrounds.remove(selectedComponent));
        } else {
            backgrounds.put(selectedComponent, selectedComponent.getBackground());
            selectedComponent.setBackground(color);
        }
    }
}
