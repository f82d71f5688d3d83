package no.ixletia.util;

import java.io.Serializable;
import java.util.Random;

/**
 * An id is used to identify an object. It may be used by its clients to determine equality.
 */
public class Id implements Serializable {

    private static final Random random = new Random();

    private final String idString;

    public Id() {
        this.idString = generateId();
    }

    /**
     * Equality rests only on the generated string, so a deserialized copy equals its source.
     */
    @Override
    public boolean equals(Object o) {
        return this == o ||
               (o instanceof Id &&
                idString.equals(((Id)o).idString));
    }

    @Override
    public int hashCode() {
        return idString.hashCode();
    }

    @Override
    public String toString() {
        // Object.toString uses the overridden hashCode, so this gives the class name, "@", the hex
        // hash of idString, then idString.
        return super.toString() + ": " + idString;
    }

    private static String generateId() {
        return "unique " + random.nextInt();
    }
}
