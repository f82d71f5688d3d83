/*
 * Lays out the debugger panel: a center panel that receives the tree table's scroll pane and,
 * below it, a row with a Highlight label and a text field. MainController reads that field's text
 * to highlight matching cells. The controller argument is not kept; the panel only exposes its
 * tree panel and text field.
 */
package no.ixletia.swingdebugger;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MainView extends JPanel {

    private JPanel treeJPanel = new JPanel();
    private JPanel highlightJPanel = new JPanel();

    private JTextField highlightTextField = new JTextField();


    public MainView(MainController mainController) {
        initialize();
    }

    public JPanel getTreeJPanel() {
        return treeJPanel;
    }

    public JTextField getHighlightTextField() {
        return highlightTextField;
    }


    private void initialize() {

        setLayout(new BorderLayout());
        add(treeJPanel, BorderLayout.CENTER);
        add(highlightJPanel, BorderLayout.SOUTH);

        // BorderLayout with no constraint places the scroll pane added later in the center, so it
        // fills the panel.
        treeJPanel.setLayout(new BorderLayout());

        highlightJPanel.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        highlightJPanel.add(new JLabel("Highlight:"), gridBagConstraints);

        // The same constraints object is reused: the field goes in column 1 and takes all extra
        // width, the label keeps its natural size, and the insets of 4 carry over.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        highlightJPanel.add(highlightTextField, gridBagConstraints);
    }
}
