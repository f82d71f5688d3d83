package no.ixletia.util;

import java.util.Arrays;

import no.ixletia.exception.IxletiaException;
import no.ixletia.test.IxletiaTestCase;

public class ChainedPropertiesTest extends IxletiaTestCase {

    /**
     * Reads typed values from a chain of files, where an absent file after the first one is
     * tolerated.
     */
    public void testLaterFilesOverrideAndGettersConvert() {
        final ChainedProperties properties =
            new ChainedProperties(new String[] {"base.properties", "override.properties", "absent.properties"});
        assertTrue(properties.getBooleanProperty("flag"));
        assertEquals(7, properties.getIntProperty("count"));
        assertEquals(1.5f, properties.getFloatProperty("ratio"), 0f);
        assertEquals('k', properties.getKeyProperty("key"));
        assertEquals(Arrays.asList("a", "b", "c"), properties.getListProperty("list"));
        // The value of "wide" cannot serve as a key, and an undefined name is refused as well;
        // both throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> properties.getKeyProperty("wide"));
        assertThrows(IllegalArgumentException.class, () -> properties.getIntProperty("undefined"));
    }

    /**
     * An absent first file throws IxletiaException, unlike an absent later one.
     */
    public void testMissingBaseFileThrows() {
        assertThrows(IxletiaException.class,
                () -> new ChainedProperties(new String[] {"absent.properties", "base.properties"}));
    }
}
