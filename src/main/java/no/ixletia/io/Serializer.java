/*
 * Converts objects to and from Java serialization bytes. toByteArray reuses one buffer sized from
 * IOConfig, resetting it on each call, and returns a view into that buffer. A returned ByteArray
 * therefore stays valid only until the next toByteArray call on the same Serializer. toObject
 * reads the offset and length slice of its argument, and failures become IxletiaException.
 */
package no.ixletia.io;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import no.ixletia.exception.IxletiaException;
import no.ixletia.util.ByteArray;

/**
 * note: not thread safe
 */
public class Serializer {
    /**
     * Allocated once per Serializer using the config current at construction;
     * ByteArrayOutputStream grows past this size when an object needs more.
     */
    private final OpenByteArrayOutputStream openByteArrayOutputStream =
        new OpenByteArrayOutputStream(IOConfig.getInstance().getIOBufferSize());

    public Object toObject(ByteArray byteArray) {
        try {
            return 
                new ObjectInputStream(
                        new ByteArrayInputStream(
                                byteArray.getArray(),
                                byteArray.getOffset(),
                                byteArray.getLength()))
                .readObject();
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }

    public ByteArray toByteArray(Object object) {
        try {
            // Reset sets the count to zero, so the view returned by the previous call sees its
            // bytes overwritten.
            openByteArrayOutputStream.reset();
            // A new ObjectOutputStream per call writes its own stream header, matching the new
            // ObjectInputStream created in toObject.
            new ObjectOutputStream(openByteArrayOutputStream).writeObject(object);
            return openByteArrayOutputStream.getByteArray();
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }
}
