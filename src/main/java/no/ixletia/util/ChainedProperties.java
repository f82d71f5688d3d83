/*
 * Loads several classpath property files into one Properties object in order, so a key in a later
 * file overrides the same key from an earlier one. Values are converted to typed results on first
 * request, and each converted value is cached by key. Only the first file is required.
 */
package no.ixletia.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import no.ixletia.exception.IxletiaException;

public class ChainedProperties extends Properties {

    private static final String PROPERTY_VALUE_LIST_SEPARATOR = ",";

    private static final PropertyConverter booleanConverter = new PropertyConverter() {
        public Object convert(String value) {
            return Boolean.valueOf(value);
        }
    };
    private static final PropertyConverter intConverter = new PropertyConverter() {
        public Object convert(String value) {
            return Integer.valueOf(value);
        }
    };
    private static final PropertyConverter floatConverter = new PropertyConverter() {
        public Object convert(String value) {
            return Float.valueOf(value);
        }
    };
    private static final PropertyConverter keyConverter = new PropertyConverter() {
        public Object convert(String value) {
            // Returns the character's numeric code as an Integer, so "A" gives 65.
            if (value.length() != 1) {
                throw new IllegalArgumentException("string must be of length 1, was " + value);
            }
            return (int)value.charAt(0);
        }
    };
    private static final PropertyConverter listConverter = new PropertyConverter() {
        public Object convert(String value) {
            List list = new ArrayList();
            // Splits on commas and trims each token. StringTokenizer skips empty tokens between
            // adjacent commas, so "a ,, b" gives [a, b].
            StringTokenizer stringTokenizer = new StringTokenizer(value, PROPERTY_VALUE_LIST_SEPARATOR);
            while (stringTokenizer.hasMoreTokens()) {
                String token = stringTokenizer.nextToken();
                list.add(token.trim());
            }
            return list;
        }
    };

    private final Map cache = new HashMap();

    public ChainedProperties(String[] filenames) {
        AssertUtil.assertNotNull(filenames);
        AssertUtil.assertAbove(filenames.length, 0);

        try {
            for (int i = 0; i < filenames.length; i++) {
                String filename = filenames[i];
                // Files are looked up as class loader resources, not on the file system.
                InputStream inputStream = ChainedProperties.class.getClassLoader().getResourceAsStream(filename);
                if (inputStream != null) {
                    load(inputStream);

                } else if (i == 0) {
                    throw new IxletiaException("can not find basefile: " + filename);
                }
            }
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }

    public boolean getBooleanProperty(String key) {
        return ((Boolean)getCachedProperty(key, booleanConverter)).booleanValue();
    }

    public int getIntProperty(String key) {
        return ((Integer)getCachedProperty(key, intConverter)).intValue();
    }

    public float getFloatProperty(String key) {
        return ((Float)getCachedProperty(key, floatConverter)).floatValue();
    }

    public int getKeyProperty(String key) {
        return ((Integer)getCachedProperty(key, keyConverter)).intValue();
    }

    public List getListProperty(String key) {
        return (List)getCachedProperty(key, listConverter);
    }

    /**
     * A missing key fails with IllegalArgumentException before conversion. Converter errors such
     * as NumberFormatException propagate and cache nothing for that key. Once a key is cached,
     * later reads return the cached object and do not see property changes made afterward.
     */
    private Object getCachedProperty(String key, PropertyConverter propertyConverter) {
        Object value = cache.get(key);
        if (value == null) {
            String stringValue = getProperty(key);
            AssertUtil.assertNotNull(stringValue);

            value = propertyConverter.convert(stringValue);
            cache.put(key, value);
        }
        return value;
    }

    private interface PropertyConverter {
        Object convert(String value);
    }
}
