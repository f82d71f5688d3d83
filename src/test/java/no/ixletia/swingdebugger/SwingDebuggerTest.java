/*
 * Drives the Swing debugger through its own menus, popup menu and dialogs against a demo frame
 * holding a button, a text field and a label. It checks both what the component tree table shows
 * and what each action does to the real components. Both frames are built once for the class, and
 * before every test the demo window is chosen again through the window dialog and the tree is
 * fully expanded. All Swing work goes through onEdt, which runs a step on the event dispatch
 * thread, waits for it and rethrows its failure in the test thread.
 */
package no.ixletia.swingdebugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import no.ixletia.swingdebugger.componentaction.ComponentAction;
import no.ixletia.swingdebugger.swing.HTMLDialog;
import no.ixletia.swingdebugger.swing.IxletiaTreeTable;
import no.ixletia.swingdebugger.window.WindowDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the Swing debugger, started as a program does, on a demo window. Needs a display (Xvfb).
 */
public class SwingDebuggerTest {

    /**
     * Like Runnable but allowed to throw checked exceptions, so test bodies can be lambdas.
     */
    private interface Step {
        void run() throws Exception;
    }

    /** The caller's own action: records the nodes it is handed. */
    private static class RecordingAction extends ComponentAction {
        /**
         * Every node handed to doAction, in order; the tests read the last entry.
         */
        private final List<ComponentNode> nodes = new ArrayList<ComponentNode>();

        public String getActionName() {
            return "Record component";
        }

        public void doAction(ComponentNode selectedNode) {
            nodes.add(selectedNode);
        }
    }

    /**
     * Static because it is registered once at startup and later used to reach the debugger's main
     * controller.
     */
    private static final RecordingAction recordingAction = new RecordingAction();
    private static JFrame demo;
    private static JButton button;
    private static JTextField textField;
    private static JLabel removable;
    private static JFrame debugger;
    private static IxletiaTreeTable<ComponentNode> table;

    @BeforeClass
    public static void startDebugger() throws Exception {
        // Builds the demo frame and starts the debugger, passing the recording action as the only
        // extra popup action.
        onEdt(() -> {
            JPanel panel = new JPanel();
            button = new JButton("Press");
            button.setName("pressButton");
            textField = new JTextField("typed");
            textField.setForeground(Color.blue);
            removable = new JLabel("Removable");
            panel.add(button);
            panel.add(textField);
            panel.add(removable);
            demo = new JFrame("Demo window");
            demo.setContentPane(panel);
            demo.pack();
            demo.setVisible(true);
            debugger = new JFrame();
            SwingDebugger.startSwingDebugger(debugger, Collections.<ComponentAction>singletonList(recordingAction));
        });
        // Read after onEdt has returned, so startup on the event thread is complete.
        table = recordingAction.getMainController().getComponentTreeTable();
    }

    /** Main > Select window to debug..., choosing the demo window by its title. */
    @Before
    public void chooseDemoWindow() throws Exception {
        // The dialog is opened in one event-thread step and inspected in the next, after the menu
        // action has finished.
        onEdt(() -> menuItem("Main", "Select window to debug...").doClick());
        onEdt(() -> {
            WindowDialog dialog = (WindowDialog)showing(WindowDialog.class);
            IxletiaTreeTable windows = find(dialog, IxletiaTreeTable.class);
            JButton ok = (JButton)button(dialog, "Ok");
            assertFalse(ok.isEnabled());
            // Finds the demo window by its title in column 1, and the last match wins. If there is
            // no match, demoRow stays -1 and the lookups below fail.
            int demoRow = -1;
            for (int row = 0; row < windows.getRowCount(); row++) {
                if ("Demo window".equals(windows.getValueAt(row, 1))) demoRow = row;
            }
            assertEquals("JFrame", windows.getValueAt(demoRow, 0));
            assertEquals("(" + demo.getWidth() + ", " + demo.getHeight() + ")", windows.getValueAt(demoRow, 2));
            windows.setRowSelectionInterval(demoRow, demoRow);
            // Selecting the row alone makes the dialog report that window and enables Ok.
            assertSame(demo, dialog.getSelectedWindow());
            assertTrue(ok.isEnabled());
            ok.doClick();
            assertFalse(dialog.isShowing());
            // With every node expanded, rowOf and select can find a row for any component.
            table.expandAll();
        });
    }

    @Test
    public void chosenWindowShowsItsComponentTree() throws Exception {
        onEdt(() -> {
            assertSame(demo, root());
            // Row 0 is the root, and columns 0 to 3 hold class name, package, component name and
            // text.
            assertEquals("JFrame", table.getValueAt(0, 0));
            int row = rowOf(button);
            assertEquals("JButton", table.getValueAt(row, 0));
            assertEquals("javax.swing", table.getValueAt(row, 1));
            assertEquals("pressButton", table.getValueAt(row, 2));
            assertEquals("Press", table.getValueAt(row, 3));
            assertEquals("typed", table.getValueAt(rowOf(textField), 3));
            // Column 4 is the width and column 7 the preferred height while width and height are
            // separate columns, the state sizeColumnsAsTwoOrOne leaves behind.
            assertEquals(button.getWidth(), table.getValueAt(row, 4));
            assertEquals(button.getPreferredSize().height, table.getValueAt(row, 7));
        });
    }

    @Test
    public void setAsRootAndRevertRoot() throws Exception {
        onEdt(() -> {
            select(button);
            popupItem("Set this component as root").doClick();
            assertSame(button, root());
            // A button has no children here, so with it as root only one row remains.
            assertEquals(1, table.getRowCount());
            menuItem("Main", "Revert root").doClick();
            assertSame(demo, root());
        });
    }

    @Test
    public void expandAndCollapseComponentTree() throws Exception {
        onEdt(() -> {
            int all = table.getRowCount();
            select(demo);
            popupItem("Collapse component tree").doClick();
            // A JFrame's single direct child is its root pane, so expanding the collapsed root
            // gives two rows.
            assertEquals(1, table.getRowCount());
            table.expandRow(0);
            assertEquals(2, table.getRowCount());
            select(demo);
            popupItem("Expand component tree").doClick();
            assertEquals(all, table.getRowCount());
        });
    }

    @Test
    public void toggleBackgroundAndForegroundColor() throws Exception {
        // Cycling is switched off first so it cannot change the button's colours during the
        // checks.
        setOption("Cycle colors of selected component", false);
        onEdt(() -> {
            Color background = button.getBackground();
            Color foreground = button.getForeground();
            select(button);
            // The first toggle sets red. Toggling the text field in between shows that each
            // component keeps its own earlier colour, which the second toggle on the button
            // restores.
            popupItem("Toggle background color").doClick();
            popupItem("Toggle foreground color").doClick();
            assertEquals(Color.red, button.getBackground());
            assertEquals(Color.red, button.getForeground());
            select(textField);
            popupItem("Toggle background color").doClick();
            popupItem("Toggle foreground color").doClick();
            select(button);
            popupItem("Toggle background color").doClick();
            popupItem("Toggle foreground color").doClick();
            assertEquals(background, button.getBackground());
            assertEquals(foreground, button.getForeground());
            select(textField);
            popupItem("Toggle background color").doClick();
            popupItem("Toggle foreground color").doClick();
            assertEquals(Color.blue, textField.getForeground());
        });
    }

    @Test
    public void removeComponentRebuildsTheTree() throws Exception {
        onEdt(() -> {
            int all = table.getRowCount();
            select(removable);
            popupItem("Remove component").doClick();
            // The label leaves its real parent, not only the table.
            assertEquals(null, removable.getParent());
            // Re-expanding after the rebuild makes the row count comparable with the one taken
            // before.
            table.expandAll();
            assertEquals(all - 1, table.getRowCount());
            // A fresh ComponentNode for the same component is how rowOf looks rows up; -1 means no
            // row.
            assertEquals(-1, table.getRowForNode(new ComponentNode(removable)));
        });
    }

    @Test
    public void callersOwnActionComesAfterTheBuiltInOnes() throws Exception {
        onEdt(() -> {
            MenuElement[] items = table.getComponentPopupMenu().getSubElements();
            // Six built-in items come first, so the caller's action is the seventh, at index 6.
            assertEquals(7, items.length);
            assertEquals("Record component", ((JMenuItem)items[6]).getText());
            select(textField);
            ((JMenuItem)items[6]).doClick();
            assertSame(textField, recordingAction.nodes.get(recordingAction.nodes.size() - 1).getComponent());
        });
    }

    @Test
    public void sizeColumnsAsTwoOrOne() throws Exception {
        // With one size column the model has 8 columns and column 4 shows "(width, height)"; with
        // two it has 12.
        setOption("Show width and height as two separate columns", false);
        onEdt(() -> {
            assertEquals(8, table.getModel().getColumnCount());
            assertEquals("(" + button.getWidth() + ", " + button.getHeight() + ")", table.getValueAt(rowOf(button), 4));
        });
        setOption("Show width and height as two separate columns", true);
        onEdt(() -> assertEquals(12, table.getModel().getColumnCount()));
    }

    @Test
    public void backgroundStripes() throws Exception {
        // Turned on first so the count starts from a known state; switching it off removes exactly
        // one highlighter.
        setOption("Enable background stripes", true);
        int striped = table.getHighlighters().length;
        setOption("Enable background stripes", false);
        assertEquals(striped - 1, table.getHighlighters().length);
        setOption("Enable background stripes", true);
        assertEquals(striped, table.getHighlighters().length);
    }

    @Test
    public void packColumnsOnTreeExpand() throws Exception {
        // After the first column is narrowed to 20 and the tree re-expanded, its width grows past
        // 20 only when packing is on. The loop leaves packing off.
        for (boolean pack : new boolean[] {true, false}) {
            setOption("Pack columns on tree-expand", pack);
            onEdt(() -> {
                table.collapseAll();
                table.getColumnModel().getColumn(0).setPreferredWidth(20);
                table.expandAll();
            });
            assertEquals(pack, table.getColumnModel().getColumn(0).getPreferredWidth() > 20);
        }
    }

    @Test
    public void cycleColorsOfSelectedComponent() throws Exception {
        setOption("Cycle colors of selected component", true);
        Color foreground = button.getForeground();
        onEdt(() -> select(button));
        // Cycling runs over time, so the test waits before reading the colour.
        Thread.sleep(300);
        onEdt(() -> {
            Color cycled = button.getForeground();
            assertNotEquals(foreground, cycled);
            // A cycled colour is a grey, with equal red, green and blue.
            assertTrue(cycled.getRed() == cycled.getGreen() && cycled.getGreen() == cycled.getBlue());
        });
        setOption("Cycle colors of selected component", false);
        // An empty step lets events already queued on the event thread run before the colour is
        // checked.
        onEdt(() -> { });
        assertEquals(foreground, button.getForeground());
    }

    @Test
    public void highlightRowsContainingTheText() throws Exception {
        onEdt(() -> {
            ((MainView)debugger.getContentPane()).getHighlightTextField().setText("PRESSbut");
            int row = rowOf(button);
            assertEquals(new Color(230, 230, 0), table.prepareRenderer(table.getCellRenderer(row, 2), row, 2).getForeground());
            row = rowOf(textField);
            assertEquals(Color.black, table.prepareRenderer(table.getCellRenderer(row, 2), row, 2).getForeground());
            ((MainView)debugger.getContentPane()).getHighlightTextField().setText("");
        });
    }

    @Test
    public void helpPagesOpenWithTheirText() throws Exception {
        // Each entry gives a Help menu item, the dialog title it opens and text its page must
        // contain.
        String[][] pages = {
            {"Help...", "Help", "Select window to debug..."},
            {"Sprint plan...", "Sprint plan", "What the Swing debugger does now"},
            {"About...", "About", "Swing debugger, idea and development"}};
        for (String[] page : pages) {
            // invokeLater rather than onEdt, because the dialog is modal and doClick would not
            // return while it shows. The loop then polls for up to 100 times 50 ms.
            SwingUtilities.invokeLater(() -> menuItem("Help", page[0]).doClick());
            HTMLDialog dialog = null;
            for (int i = 0; dialog == null && i < 100; i++) {
                Thread.sleep(50);
                dialog = (HTMLDialog)showing(HTMLDialog.class);
            }
            HTMLDialog shown = dialog;
            onEdt(() -> {
                assertTrue(shown.isModal());
                assertEquals(page[1], shown.getTitle());
                JEditorPane editorPane = find(shown, JEditorPane.class);
                String text = editorPane.getDocument().getText(0, editorPane.getDocument().getLength());
                assertTrue(text, text.contains(page[2]));
                assertEquals(null, button(shown, "Cancel"));
                button(shown, "Ok").doClick();
                assertFalse(shown.isShowing());
            });
        }
    }

    /**
     * Catching here keeps each failure's own type, since invokeAndWait would otherwise wrap it. An
     * AssertionError, being an Error, thus reaches JUnit as a test failure.
     */
    private static void onEdt(Step step) throws Exception {
        // One-element arrays let the lambda hand its exception out, as captured locals must be
        // effectively final.
        Exception[] thrown = new Exception[1];
        Error[] failed = new Error[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                thrown[0] = e;
            } catch (Error e) {
                failed[0] = e;
            }
        });
        if (thrown[0] != null) throw thrown[0];
        if (failed[0] != null) throw failed[0];
    }

    /**
     * Clicks the check item only when its state differs, so asking for the current state changes
     * nothing.
     */
    private static void setOption(String name, boolean selected) throws Exception {
        onEdt(() -> {
            JMenuItem item = menuItem("Options", name);
            if (item.isSelected() != selected) item.doClick();
        });
    }

    private static JMenuItem menuItem(String menuName, String itemName) {
        for (int m = 0; m < debugger.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = debugger.getJMenuBar().getMenu(m);
            for (int i = 0; menu.getText().equals(menuName) && i < menu.getItemCount(); i++) {
                if (menu.getItem(i).getText().equals(itemName)) return menu.getItem(i);
            }
        }
        // An AssertionError, so a missing item shows as a test failure.
        throw new AssertionError("no menu item " + menuName + " > " + itemName);
    }

    private static JMenuItem popupItem(String name) {
        for (MenuElement item : table.getComponentPopupMenu().getSubElements()) {
            if (((JMenuItem)item).getText().equals(name)) return (JMenuItem)item;
        }
        throw new AssertionError("no popup item " + name);
    }

    private static Component root() {
        return recordingAction.getMainController().getRootComponentNode().getComponent();
    }

    private static int rowOf(Component component) {
        return table.getRowForNode(new ComponentNode(component));
    }

    private static void select(Component component) {
        int row = rowOf(component);
        table.setRowSelectionInterval(row, row);
    }

    /**
     * Returns the first showing window of the type, or null while none shows, which the help
     * test's polling relies on.
     */
    private static Window showing(Class type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) return window;
        }
        return null;
    }

    /**
     * Depth-first search through nested containers for a JButton with exactly this text, or null
     * if there is none.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof JButton && text.equals(((JButton)component).getText())) return (JButton)component;
            AbstractButton found = component instanceof Container ? button((Container)component, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) return (T)component;
            T found = component instanceof Container ? find((Container)component, type) : null;
            if (found != null) return found;
        }
        return null;
    }
}
