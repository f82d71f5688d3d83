/*
 * Checks that Version.id() returns the expected identifier string.
 */
package junit.runner;

import junit.framework.TestCase;

public class VersionTest extends TestCase {

    public void testId() {
        assertEquals("4.2", Version.id());
    }
}
