package no.ixletia.ui.util;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Contains various static methods which may be useful a various places.
 */
public class UIUtils {

    // Caches the preferred label size for each text, filled lazily
    private static Map textToSize = new HashMap();

    // Vertical adjustment applied to the text center
    private static final int HEIGHT_ADJUSTMENT = -3;

    /**
     * Measured once per distinct text with a throwaway JLabel in its default font; later calls
     * return the same cached Dimension object.
     */
    private static Dimension getTextSize(String text) {
        Dimension size = (Dimension)textToSize.get(text);
        if (size == null) {
            JLabel demoLabel = new JLabel(text);
            size = demoLabel.getPreferredSize();
            textToSize.put(text, size);
        }
        return size;
    }

    public static Dimension getTextCenter(String text) {
        Dimension size = getTextSize(text);

        // E.g. a 41x16 label gives (20, 5): both halves truncated toward zero, then the height
        // shifted by -3.
        return new Dimension((int)(size.getWidth() / 2d), (int)(size.getHeight() / 2d) + HEIGHT_ADJUSTMENT);
    }
}
