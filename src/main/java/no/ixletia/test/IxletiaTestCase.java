/*
 * A base JUnit test case that adds assertions for an expected exception and for integers within a
 * tolerance.
 */
package no.ixletia.test;

import java.io.Serializable;

import junit.framework.TestCase;

public abstract class IxletiaTestCase extends TestCase implements Serializable {

  public IxletiaTestCase() {
    super(IxletiaTestCase.class.getName());
  }



  protected void assertThrows(Class throwableClass, Runnable runnable) {
    boolean didThrow = false;
    try {
      runnable.run();
    } catch (Throwable t) {
      didThrow = true;
      // Subclasses of the expected type pass because the check uses assignability, and a wrong
      // type fails here instead of propagating.
      assertTrue(throwableClass.isAssignableFrom(t.getClass()));
    }
    assertTrue(didThrow);
  }

  protected static void assertWithinTenPercent(int value, int correct) {
    // The cast truncates toward zero, so a correct value of 25 gives a delta of 2 and accepts
    // values from 23 to 27.
    int delta = (int)(correct * 0.1);
    assertWithinDelta(value, correct, delta);
  }

  protected static void assertWithinDelta(int value, int correct, int delta) {
    assertTrue(correct - delta <= value);
    assertTrue(value <= correct + delta);
  }

}
