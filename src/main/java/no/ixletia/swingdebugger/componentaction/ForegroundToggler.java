/*
 * Switches a component's foreground between red and the colour it had before. The earlier colour
 * is kept per component in a weak map, so entries for components that are discarded can be
 * garbage-collected.
 */
package no.ixletia.swingdebugger.componentaction;

import java.awt.Color;
import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

import no.ixletia.swingdebugger.ComponentNode;

public class ForegroundToggler extends ComponentAction {
    private static final Color color = Color.red;
    private final Map<Component, Color> foregrounds = new WeakHashMap<Component, Color>();

    public String getActionName() {
        return "Toggle foreground color";
    }

    public void doAction(ComponentNode selectedNode) {
        Component selectedComponent = selectedNode.getComponent();
        // This is a reference comparison, so only the Color.red instance set here counts as
        // toggled; any other red is saved and replaced.
        if (selectedComponent.getForeground() == color) {
            selectedComponent.setForeground(foregrounds.remove(selectedComponent));
        } else {
            foregrounds.put(selectedComponent, selectedComponent.getForeground());
            selectedComponent.setForeground(color);
        }
    }
}
