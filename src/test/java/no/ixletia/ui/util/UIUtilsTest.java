package no.ixletia.ui.util;

import java.awt.Dimension;

import javax.swing.JLabel;

import no.ixletia.test.IxletiaTestCase;

public class UIUtilsTest extends IxletiaTestCase {

    /**
     * Expects the text centre to be half a JLabel's preferred size, with the height raised three
     * pixels.
     */
    public void testTextCenterIsHalfTheLabelSizeRaised() {
        Dimension size = new JLabel("Some text").getPreferredSize();
        assertEquals(new Dimension(size.width / 2, size.height / 2 - 3), UIUtils.getTextCenter("Some text"));
    }
}
