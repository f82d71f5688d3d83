/*
 * Modal dialog that shows a read-only HTML page loaded from a classpath resource, with only the OK
 * button shown because cancelVisible returns false.
 */
package no.ixletia.swingdebugger.swing;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

import no.ixletia.exception.ExceptionHandler;

import org.apache.commons.io.IOUtils;

/**
 * HTML dialog.
 */
public class HTMLDialog extends IxletiaDialog {
    public HTMLDialog(Component ownerRepresentative, String htmlFilename, String title) {
        // createView is static because its result must already exist when it is passed to the
        // superclass constructor.
        super(ownerRepresentative, createView(htmlFilename), title);
        setModal(true);
    }

    protected boolean cancelVisible() {
        return false;
    }

    private static JPanel createView(String htmlFilename) {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        JEditorPane editorPane = new JEditorPane("text/html", loadStringFromFile(htmlFilename));
        editorPane.setEditable(false);
        panel.add(editorPane, BorderLayout.CENTER);
        return panel;
    }

    private static String loadStringFromFile(String htmlFilename) {
        try {
            // The resource is looked up through this class's class loader, and any failure while
            // reading it is rethrown as an unchecked exception.
            return IOUtils.toString(HTMLDialog.class.getClassLoader().getResourceAsStream(htmlFilename));
        } catch (Exception e) {
            throw ExceptionHandler.wrapInRuntimeException(e);
        }
    }
}
