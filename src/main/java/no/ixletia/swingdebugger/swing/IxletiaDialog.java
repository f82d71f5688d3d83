/*
 * Dialog that places a supplied view panel above a row of OK and Cancel buttons. Subclasses adjust
 * it through hooks for the visibility and enabled state of each button, and through callbacks that
 * run before the dialog is disposed. The constructor only stores the view and finds the owner
 * frame. open then builds the layout, wires the listeners and shows the dialog.
 */
package no.ixletia.swingdebugger.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import no.ixletia.util.AssertUtil;

/**
 * Dialog showing a view with ok and cancel buttons.
 */
public class IxletiaDialog extends JDialog {
    /**
     * View.
     */
    private final JPanel view;

    /**
     * Main panel.
     */
    private final JPanel mainPanel = new JPanel();

    /**
     * Button panel.
     */
    private final JPanel buttonPanel = new JPanel();

    /**
     * Ok button.
     */
    private final JButton okButton = new JButton("Ok");

    /**
     * Cancel button.
     */
    private final JButton cancelButton = new JButton("Cancel");

    /**
     * Constructor.
     * @param view view
     * @param title title
     */
    public IxletiaDialog(Component ownerRepresentative, JPanel view, String title) {
        // The owner is the nearest Frame among the representative's ancestors, or null if there is
        // none.
        super(getOwner(ownerRepresentative));
        AssertUtil.assertNotNull(view);
        setTitle(title);
        this.view = view;
    }

    /**
     * Opens the dialog.
     */
    public void open() {
        // Panels and listeners are added on every call, so open expects to run once per dialog.
        mainPanel.setLayout(new BorderLayout());
        mainPanel.add(getView(), BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        buttonPanel.setLayout(new FlowLayout());
        // The visibility hooks are read once here; a hidden button still gets a listener but is
        // never placed in the panel.
        if(okVisible()) buttonPanel.add(okButton);
        if(cancelVisible()) buttonPanel.add(cancelButton);
        
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The callback runs before dispose, so the view's components are still usable
                // inside it.
                doAfterOk();
                close();
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doAfterCancel();
                close();
            }
        });

        // Enabled states come from the hooks, and updateButtonStates can be called again later to
        // refresh them.
        updateButtonStates();

        setContentPane(mainPanel);
        // pack sizes the dialog from the view's preferred size; for a modal dialog, setVisible
        // blocks until the dialog closes.
        pack();
        setVisible(true);
    }

    /**
     * Closes the dialog.
     */
    public void close() {
        dispose();
    }

    protected boolean okVisible() {
        return true;
    }

    protected boolean cancelVisible() {
        return true;
    }

    protected boolean okEnabled() {
        return true;
    }

    protected boolean cancelEnabled() {
        return true;
    }

    protected void doAfterOk() { }

    protected void doAfterCancel() { }

    protected final void updateButtonStates() {
        okButton.setEnabled(okEnabled());
        cancelButton.setEnabled(cancelEnabled());
    }

    private JPanel getView() {
        return view;
    }

    private static Frame getOwner(Component ownerRepresentative) {
        // The search starts at the parent, so a representative that is itself a Frame is never
        // chosen as the owner.
        while (ownerRepresentative != null) {
            ownerRepresentative = ownerRepresentative.getParent();
            if (ownerRepresentative instanceof Frame) {
                return (Frame)ownerRepresentative;
            }
        }
        return null;
    }
}
