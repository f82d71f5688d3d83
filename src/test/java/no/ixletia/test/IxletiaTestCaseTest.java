/*
 * Checks the helpers of IxletiaTestCase. assertThrows passes only when the given type is thrown
 * and fails when nothing or another type is thrown, and assertWithinTenPercent accepts 109 against
 * 100 but rejects 111 and 89.
 */
package no.ixletia.test;

import junit.framework.AssertionFailedError;

public class IxletiaTestCaseTest extends IxletiaTestCase {

    public void testAssertThrows() {
        assertThrows(IllegalStateException.class, () -> {
            throw new IllegalStateException();
        });
        assertThrows(AssertionFailedError.class, () -> assertThrows(RuntimeException.class, () -> { }));
        assertThrows(AssertionFailedError.class, () -> assertThrows(IllegalStateException.class, () -> {
            throw new IllegalArgumentException();
        }));
    }

    public void testAssertWithinTenPercent() {
        assertWithinTenPercent(109, 100);
        assertWithinTenPercent(9, 9);
        assertThrows(AssertionFailedError.class, () -> assertWithinTenPercent(111, 100));
        assertThrows(AssertionFailedError.class, () -> assertWithinTenPercent(89, 100));
    }
}
