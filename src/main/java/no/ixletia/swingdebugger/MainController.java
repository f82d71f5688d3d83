/*
 * Drives the debugger: it builds a tree of ComponentNode objects from a chosen window's component
 * hierarchy and shows it in a tree table whose model depends on the single-size option. It also
 * wires menus, a popup of component actions, a text highlighter and a color cycler to that table.
 * Choosing a window in the dialog, or Revert root, calls setWindow, which rebuilds the tree and
 * model through setRootComponent. The tree table must exist before getMenuBar runs, because
 * building the options menu adds the striping highlighter to it, and getMenuBar must run before
 * setRootComponent, which reads the single-size check box.
 */
package no.ixletia.swingdebugger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableColumnModel;

import no.ixletia.swingdebugger.componentaction.ComponentAction;
import no.ixletia.swingdebugger.swing.HTMLDialog;
import no.ixletia.swingdebugger.swing.IxletiaTreeTable;
import no.ixletia.swingdebugger.window.WindowDialog;
import no.ixletia.tree.Context;
import no.ixletia.tree.Effecting;
import no.ixletia.tree.TreeNode;
import no.ixletia.tree.TreeUtil;

import org.jdesktop.swingx.decorator.ComponentAdapter;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

public class MainController {

    private Window window;
    private ComponentNode rootComponentNode;
    private JCheckBoxMenuItem packMenuItem;
    private JCheckBoxMenuItem cycleMenuItem;
    private JCheckBoxMenuItem stripingMenuItem;
    private JCheckBoxMenuItem singleSizeMenuItem;

    private final List<ComponentAction> componentActions;
    private final MainView view;
    private final IxletiaTreeTable<ComponentNode> componentTreeTable;

    /**
     * Listener for one component action: it picks the node or nodes to act on from the action's
     * mode and passes each one to doAction.
     */
    private class ComponentActionListener implements ActionListener {

        private ComponentAction componentAction;


        public ComponentActionListener(ComponentAction componentAction) {
            this.componentAction = componentAction;
        }


        public void actionPerformed(ActionEvent ae) {
            ComponentAction.Mode mode = componentAction.getMode();
            if(mode == ComponentAction.Mode.SELECTED_COMPONENT) {
                componentAction.doAction(getSelectedComponentNode());
            }
            else if(mode == ComponentAction.Mode.ROOT_COMPONENT) {
                componentAction.doAction(getRootComponentNode());
            }
            else if(mode == ComponentAction.Mode.ALL_COMPONENTS_RECURSIVELY) {
                doRecursively(getRootComponentNode(), componentAction);
            } else if (mode == ComponentAction.Mode.SELECTED_COMPONENT_RECURSIVELY) {
                doRecursively(getSelectedComponentNode(),componentAction);
            }
            else {
                throw new IllegalStateException("unsupported mode: " + mode);
            }
        }

        /**
         * Visits the nodes of the subtree at rootNode through TreeUtil.forEach; the cast holds
         * because buildTree only ever adds ComponentNode children.
         */
        private void doRecursively(ComponentNode rootNode, final ComponentAction componentAction) {
            TreeUtil.forEach(rootNode,new Effecting<TreeNode>(){
                @Override
                public void effect(TreeNode node, Context context) {
                    componentAction.doAction(((ComponentNode) node));
                }
            });
        }
    }
    private final ColorCycler colorCycler = new ColorCycler();
    private final Highlighter stripingHighlighter = HighlighterFactory.createSimpleStriping(new Color(247, 247, 247));

    /**
     * Each action gets a back reference before the list is stored. The view is then built, then
     * the tree table, which adds its scroll pane to the view. Last, the color cycling thread
     * starts and runs from then on.
     */
    public MainController(List<ComponentAction> componentActions) {
        for(ComponentAction componentAction : componentActions) {
            componentAction.setMainController(this);
        }
        this.componentActions = componentActions;
        view = new MainView(this);
        componentTreeTable = createTreeTable();
        colorCycler.start();
    }


    public ComponentNode getRootComponentNode() {
        return rootComponentNode;
    }

    /**
     * Rebuilds the whole node tree from rootComponent on each call, so changes to the live
     * hierarchy show only when this runs again. The model type follows the single-size check box.
     * Cell renderers are assigned after the model is set, so they cover the columns that model
     * defines.
     */
    public void setRootComponent(Component rootComponent) {
        rootComponentNode = buildTree(rootComponent);
        final ComponentTreeTableModel model;
        if (singleSizeMenuItem.isSelected()) {
            model = new SingleSizeComponentTreeTableModel(rootComponentNode);
        }
        else {
            model = new CompositeSizeComponentTreeTableModel(rootComponentNode);
        }
        componentTreeTable.setTreeTableModel(model);
        setTableCellRenderer(componentTreeTable);
        componentTreeTable.packAll();
        getMainJPanel().revalidate();
    }

    public IxletiaTreeTable getComponentTreeTable() {
        return componentTreeTable;
    }

    MainView getView() {
        return view;
    }

    JMenuBar getMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(getMainMenu());
        menuBar.add(getOptionsMenu());
        menuBar.add(getHelpMenu());
        return menuBar;
    }

    private JMenu getMainMenu() {
        JMenu menu = new JMenu("Main");
        JMenuItem selectItem = new JMenuItem("Select window to debug...");
        selectItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openSelectWindowDialog();
            }
        });
        menu.add(selectItem);
        // Rebuilds the tree from the window last chosen in the dialog, which undoes any later
        // change of root; it does nothing before a window has been chosen.
        JMenuItem revertItem = new JMenuItem("Revert root");
        revertItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (window != null) {
                    setWindow(window);
                }
            }
        });
        menu.add(revertItem);
        return menu;
    }

    private JMenu getOptionsMenu() {
        JMenu menu = new JMenu("Options");

        packMenuItem = new JCheckBoxMenuItem("Pack columns on tree-expand");
        packMenuItem.setSelected(true);
        menu.add(packMenuItem);

        cycleMenuItem = new JCheckBoxMenuItem("Cycle colors of selected component");
        cycleMenuItem.setSelected(true);
        cycleMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cycleComponentColor();
            }
        });
        menu.add(cycleMenuItem);

        stripingMenuItem = new JCheckBoxMenuItem("Enable background stripes");
        stripingMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                highlightBackground();
            }
        });
        // setSelected does not fire action listeners, so highlightBackground is called directly to
        // add the stripes at startup.
        stripingMenuItem.setSelected(true);
        highlightBackground();
        menu.add(stripingMenuItem);

        singleSizeMenuItem = new JCheckBoxMenuItem("Show width and height as two separate columns");
        singleSizeMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                singleSize();
            }
        });
        // Selected by default, so the first tree uses SingleSizeComponentTreeTableModel; toggling
        // calls singleSize, which rebuilds the tree with the other model.
        singleSizeMenuItem.setSelected(true);
        menu.add(singleSizeMenuItem);

        return menu;
    }

    private JMenu getHelpMenu() {
        JMenu menu = new JMenu("Help");
        menu.add(createHTMLMenuItem("Help...", "help.html", "Help"));
        menu.add(createHTMLMenuItem("Sprint plan...", "sprint.html", "Sprint plan"));
        menu.add(createHTMLMenuItem("About...", "about.html", "About"));
        return menu;
    }


    /**
     * Called on both expansion and collapse, because either one changes which rows are visible and
     * so which column widths are needed.
     */
    private void componentTreeHasExpanded() {
        if(packMenuItem.isSelected()) getComponentTreeTable().packAll();
    }


    /**
     * ColorCycler.setComponent restores the previous component's colors before cycling the
     * selected one. Passing null stops cycling when the option is off or nothing is selected.
     */
    private void cycleComponentColor() {
        if(cycleMenuItem.isSelected() && getSelectedComponentNode() != null) {
            colorCycler.setComponent(getSelectedComponentNode().getComponent());
        }
        else {
            colorCycler.setComponent(null);
        }
    }


    private void highlightBackground() {
        if(stripingMenuItem.isSelected()) {
            getComponentTreeTable().addHighlighter(stripingHighlighter);
        } else {
            getComponentTreeTable().removeHighlighter(stripingHighlighter);
        }
    }


    /**
     * Rebuilds from the current root so that a model matching the new check box state is created;
     * before any root is set there is nothing to rebuild.
     */
    private void singleSize() {
        if (getRootComponentNode() != null) {
            setRootComponent(getRootComponentNode().getComponent());
        }
    }


    private MainView getMainJPanel() {
        return getView();
    }


    private void setWindow(Window window) {
        this.window = window;
        setRootComponent(window);
    }


    /**
     * One menu item per component action, in list order; each item's listener finds its target
     * nodes when it is clicked, not when the menu is built.
     */
    private JPopupMenu buildJPopupMenu() {
        JPopupMenu jPopupMenu = new JPopupMenu();
        for(ComponentAction componentAction : componentActions) {
            JMenuItem jMenuItem = new JMenuItem(componentAction.getActionName());
            if(componentAction.getToolTip() != null) {
                jMenuItem.setToolTipText(componentAction.getToolTip());
            }
            jMenuItem.addActionListener(new ComponentActionListener(componentAction));
            jPopupMenu.add(jMenuItem);
        }
        return jPopupMenu;
    }


    /**
     * The dialog's OK hook passes the chosen window to setWindow, which also remembers it for
     * Revert root.
     */
    private void openSelectWindowDialog() {
        WindowDialog windowDialog = new WindowDialog(getView()) {
            protected void doAfterOk() {
                setWindow(getSelectedWindow());
            }
        };

        windowDialog.open();
    }


    private JMenuItem createHTMLMenuItem(String name, final String htmlFilename, final String title) {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                HTMLDialog htmlDialog = new HTMLDialog(getView(), htmlFilename, title);
                htmlDialog.setPreferredSize(new Dimension(500, 400));
                htmlDialog.open();
            }
        });
        return menuItem;
    }

    private IxletiaTreeTable createTreeTable() {
        final IxletiaTreeTable<ComponentNode> componentTreeTable = new IxletiaTreeTable<ComponentNode>();
        // Single selection means getSelectedNode refers to exactly one node, which both the
        // actions and the color cycling use.
        componentTreeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        componentTreeTable.setRootVisible(true);
        componentTreeTable.setColumnControlVisible(true);
        componentTreeTable.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                componentTreeHasExpanded();
            }

            public void treeCollapsed(TreeExpansionEvent event) {
                componentTreeHasExpanded();
            }
        });
        componentTreeTable.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                cycleComponentColor();
            }
        });
        // Colors cell text yellow when it contains the highlight field's text, compared in upper
        // case, and black otherwise. For example, typing "but" marks JButton rows, because both
        // sides become upper case. With an empty field, every cell is black.
        componentTreeTable.addHighlighter(new Highlighter() {
            public Component highlight(Component renderer, ComponentAdapter adapter) {
                if(getHighlightText().length() > 0 &&
                        (adapter.getString().toUpperCase().indexOf(getHighlightText().toUpperCase()) != -1)) {
                    renderer.setForeground(new Color(230, 230, 0));
                }
                else {
                    renderer.setForeground(Color.black);
                }
                return renderer;
            }

            // Change notice is tied to caret moves in the highlight field, which typing causes, so
            // the highlighting refreshes as the text changes; removing or listing listeners is not
            // supported.
            public void addChangeListener(final ChangeListener changeListener) {
                getHighlightTextField().addCaretListener(new CaretListener() {
                    public void caretUpdate(CaretEvent e) {
                        changeListener.stateChanged(new ChangeEvent(getHighlightTextField()));
                    }
                });
            }

            public void removeChangeListener(ChangeListener listener) {
                throw new UnsupportedOperationException();
            }


            public ChangeListener[] getChangeListeners() {
                throw new UnsupportedOperationException();
            }
        });
        componentTreeTable.setTreeCellRenderer(new ComponentTreeCellRenderer());
        componentTreeTable.setComponentPopupMenu(buildJPopupMenu());

        JScrollPane scrollPane = new JScrollPane(componentTreeTable);
        getMainJPanel().getTreeJPanel().add(scrollPane);

        return componentTreeTable;
    }

    /**
     * Gives every column present after the model change a new ComponentTableCellRenderer.
     */
    private void setTableCellRenderer(IxletiaTreeTable<ComponentNode> componentTreeTable) {
        TableColumnModel tableColumnModel = componentTreeTable.getColumnModel();
        for (int columnIndex = 0; columnIndex < tableColumnModel.getColumnCount(); columnIndex++) {
            tableColumnModel.getColumn(columnIndex).setCellRenderer(
                    new ComponentTableCellRenderer());
        }
    }


    private JTextField getHighlightTextField() {
        return getView().getHighlightTextField();
    }


    private String getHighlightText() {
        return getHighlightTextField().getText();
    }


    private ComponentNode getSelectedComponentNode() {
        return componentTreeTable.getSelectedNode();
    }


    /**
     * Recursively wraps the component and, for containers, each child from getComponents in order,
     * so the node tree mirrors the hierarchy at the time of the call.
     */
    private ComponentNode buildTree(Component component) {
        ComponentNode componentNode = new ComponentNode(component);

        if (component instanceof Container) {
            Component[] components = ((Container)component).getComponents();
            for (int i = 0; i < components.length; i++) {
                ComponentNode child = buildTree(components[i]);
                if (child != null) {
                    componentNode.addChild(child);
                }
            }
        }
        return componentNode;
    }

}
