package no.ixletia.swingdebugger.componentaction;

import no.ixletia.swingdebugger.ComponentNode;
import no.ixletia.swingdebugger.MainController;

/**
 * Base for actions on a component node. getMainController returns null until setMainController has
 * been called.
 */
public abstract class ComponentAction {
    /** MainController. */
    private MainController mainController;

    /**
     * Mode.
     */
    public static class Mode {
        /**
         * Compared by identity; the private constructor keeps these four the only values.
         */
        public static final Mode SELECTED_COMPONENT = new Mode();
        public static final Mode ROOT_COMPONENT = new Mode();
        public static final Mode ALL_COMPONENTS_RECURSIVELY = new Mode();
        public static final Mode SELECTED_COMPONENT_RECURSIVELY = new Mode();

        private Mode() {}
    }

    /**
     * Returns the main controller.
     * @return the main controller
     */
    public final MainController getMainController() {
        return mainController;
    }

    /**
     * Sets the main controller.
     * @param mainController the main controller
     */
    public final void setMainController(MainController mainController) {
        this.mainController = mainController;
    }

    /**
     * Returns the name of the component action.
     * @return the name of the action
     */
    public abstract String getActionName();

    /**
     * Returns the tool tip of the component action.
     * @return the tool tip
     */
    public String getToolTip() {
        return null;
    }

    /**
     * Performs the action on the selected node.
     * @param selectedNode the selected node
     */
    public abstract void doAction(ComponentNode selectedNode);

    /**
     * Returns the mode of the action.
     * @return the mode
     */
    public Mode getMode() {
        // Default mode unless a subclass overrides it.
        return Mode.SELECTED_COMPONENT;
    }
}
