/*
 * Static helpers that turn classes, dimensions and windows into display strings.
 */
package no.ixletia.swingdebugger.swing;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import no.ixletia.util.AssertUtil;

/**
 * SwingUtil.
 */
public class SwingUtil {
    public static String getSimpleClassName(Class clazz) {
        // Anonymous classes have an empty simple name, so their binary name, such as Outer$1, is
        // used instead.
        if (clazz.isAnonymousClass()) {
            return clazz.getName();
        }
        return clazz.getSimpleName();
    }

    public static String getStringFromDimension(Dimension dimension) {
        return "(" + dimension.width + ", " + dimension.height + ")";
    }

    /**
     * Only frames and dialogs carry titles; any other window gives null.
     */
    public static String getTitle(Window window) {
        AssertUtil.assertNotNull(window);
        if (window instanceof Frame) return ((Frame)window).getTitle();
        if (window instanceof Dialog) return ((Dialog)window).getTitle();
        return null;
    }
}
