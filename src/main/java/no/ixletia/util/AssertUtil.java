/*
 * Argument checks that throw IllegalArgumentException on failure, except the type checks, which
 * throw ClassCastException. None returns a value, so a normal return means the check passed.
 */
package no.ixletia.util;

import java.util.Collection;

/**
 * Contains asserter utility methods.
 */
public class AssertUtil {

    public static void assertNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("object can not be null");
        }
    }

    public static void assertNull(Object object) {
        if (object != null) {
            throw new IllegalArgumentException("object is to be null");
        }
    }

    /**
     * Checks the object's runtime class, so a subclass instance passes a check against its
     * superclass or an implemented interface.
     */
    public static void assertOfType(Object object, Class type) {
        assertNotNull(object);

        assertOfType(object.getClass(), type);
    }

    public static void assertOfType(Class clazz, Class type) {
        assertNotNull(clazz);

        // type must not be null. The check passes when clazz equals type or is a subtype of it.
        if (!type.isAssignableFrom(clazz)) {
            throw new ClassCastException("clazz must be of type " + type + ", was of type " + clazz);
        }
    }

    public static void assertNotNullOrEmpty(String string) {
        assertNotNull(string);

        // Only the exact empty string fails, so whitespace-only strings pass.
        if ("".equals(string)) {
            throw new IllegalArgumentException("string can not be empty");
        }
    }

    public static void assertNotNullOrEmpty(Collection collection) {
        assertNotNull(collection);

        if (collection.isEmpty()) {
            throw new IllegalArgumentException("collection can not be empty");
        }
    }

    /**
     * Both bounds are inclusive: assertWithin(5, 0, 5) passes and assertWithin(6, 0, 5) fails. If
     * min exceeds max, every value fails.
     */
    public static void assertWithin(int value, int min, int max) {
        if (value < min || value > max) {
            throw new IllegalArgumentException("value is " + value + " but should be from " + min + " to " + max + ", inclusive");
        }
    }

    /**
     * The bound is strict: assertAbove(0, 0) fails and assertAbove(1, 0) passes.
     */
    public static void assertAbove(int value, int min) {
        if (value <= min) {
            throw new IllegalArgumentException("vaue is " + value + " but should be above " + min + "\"");
        }
    }

    public static void assertAboveOrEqual(int value, int min) {
        if (value < min) {
            throw new IllegalArgumentException("value is " + value + " but should be above " + min + ", inclusive");
        }
    }

    /**
     * Zero passes, since this requires a value of at least 0.
     */
    public static void assertPositive(int value) {
        assertAboveOrEqual(value, 0);
    }

    public static void assertFalse(boolean value) {
        if (value) {
            throw new IllegalArgumentException("value should be false.");
        }
    }

    public static void assertTrue(boolean value) {
        if (!value) {
            throw new IllegalArgumentException("value should be true.");
        }
    }

    public static void assertEqual(int value1, int value2) {
        if (value1 != value2) {
            throw new IllegalArgumentException(value1 + " and " + value2 + " should " + "be equal");
        }
    }

    public static void assertEqual(boolean value1, boolean value2) {
        if (value1 != value2) {
            throw new IllegalArgumentException(value1 + " and " + value2 + " should be equal");
        }
    }
}
