/*
 * Starts the debugger window. It puts the built-in component actions first, followed by any
 * actions the caller supplies, and hands the whole list to a MainController. The controller's view
 * and menu bar are then installed in a frame, which is packed and shown.
 */
package no.ixletia.swingdebugger;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

import no.ixletia.swingdebugger.componentaction.BackgroundToggler;
import no.ixletia.swingdebugger.componentaction.CollapseComponentTree;
import no.ixletia.swingdebugger.componentaction.ComponentAction;
import no.ixletia.swingdebugger.componentaction.ExpandComponentTree;
import no.ixletia.swingdebugger.componentaction.ForegroundToggler;
import no.ixletia.swingdebugger.componentaction.RemoveComponent;
import no.ixletia.swingdebugger.componentaction.SetAsRoot;

public class SwingDebugger {
    public static void startSwingDebugger() {
        startSwingDebugger(Collections.<ComponentAction>emptyList());
    }

    public static void startSwingDebugger(List<ComponentAction> componentActions) {
        startSwingDebugger(new JFrame(), componentActions);
    }

    private static void startSwingDebugger(JFrame mainFrame) {
        startSwingDebugger(mainFrame, Collections.<ComponentAction>emptyList());
    }

    /**
     * The built-in actions always come first, in this fixed order, and the caller's actions are
     * appended after them, so an empty caller list still yields the six built-ins.
     */
    public static void startSwingDebugger(JFrame mainFrame, List<ComponentAction> componentActions) {
        List<ComponentAction> allActions = new ArrayList<ComponentAction>();
        allActions.add(new SetAsRoot());
        allActions.add(new ExpandComponentTree());
        allActions.add(new CollapseComponentTree());
        allActions.add(new BackgroundToggler());
        allActions.add(new ForegroundToggler());
        allActions.add(new RemoveComponent());
        allActions.addAll(componentActions);
        MainController mainController = new MainController(allActions);
        // The preferred size has to be set before pack(), which sizes the frame from it, giving an
        // initial view of 1000 by 400 pixels.
        mainController.getView().setPreferredSize(new Dimension(1000, 400));
        mainFrame.setTitle("Swing debugger, idea and development by Alex Sample (2003-2008)");
        mainFrame.setContentPane(mainController.getView());
        mainFrame.setJMenuBar(mainController.getMenuBar());
        mainFrame.pack();
        mainFrame.setVisible(true);
    }

    /**
     * Opens the debugger in a new frame with only the built-in actions.
     */
    public static void main(String[] args) throws Exception {
        startSwingDebugger();
    }
}
