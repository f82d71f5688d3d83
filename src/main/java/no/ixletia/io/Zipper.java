/*
 * Compresses and decompresses byte ranges in memory with the JDK's gzip streams, and each call
 * returns a new ByteArray over a freshly built array. Any failure, such as unzip input that is not
 * valid gzip data, is rethrown through IxletiaException.getSoftwarewriterException rather than as
 * a checked exception.
 */
package no.ixletia.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import no.ixletia.exception.IxletiaException;
import no.ixletia.util.ByteArray;

public class Zipper {

    public ByteArray zip(ByteArray byteArray) {
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(byteArray.getArray(), byteArray.getOffset(), byteArray.getLength());
            // Closing finishes the gzip stream and writes its trailer, so the buffer must not be
            // read before this or the output would be truncated.
            gzipOutputStream.close();
            return new ByteArray(byteArrayOutputStream.toByteArray());
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }

    public ByteArray unzip(ByteArray byteArray) {
        try {
            final GZIPInputStream gzipInputStream = new GZIPInputStream(
                    new ByteArrayInputStream(byteArray.getArray(), byteArray.getOffset(), byteArray.getLength()));
            final byte[] bytes = gzipInputStream.readAllBytes();
            gzipInputStream.close();
            return new ByteArray(bytes);
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }
}
