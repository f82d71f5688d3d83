/*
 * Static helpers that read files as bytes or text, resolve a name to a file, drain a reader into a
 * string and write text to a file. Reads locate the file through findFile, which tries the
 * filesystem first and then the class path. Failures, including errors caught as Throwable, are
 * rethrown as IxletiaException. FileReader and FileWriter use the platform default charset.
 */
package no.ixletia.io;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;

import no.ixletia.exception.IxletiaException;
import no.ixletia.util.AssertUtil;

public class IOUtil {

    private IOUtil() {
        // instance free
    }
    
    public static byte[] readFile(String filename) {
        try {
            final File file = findFileNotNull(filename);
            final FileInputStream fileInputStream = new FileInputStream(file);
            final byte[] bytes = inputStreamToBytes(fileInputStream);
            fileInputStream.close();
            return bytes;
        } catch (Throwable t) {
            // An IxletiaException thrown inside, such as the not-found one, is returned unchanged
            // by getSoftwarewriterException rather than wrapped again.
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }

    public static String readTextFile(String filename) {
        try {
            final File file = findFileNotNull(filename);
            AssertUtil.assertNotNull(filename);
            final FileReader fileReader = new FileReader(file);
            final String string = readerToString(new BufferedReader(fileReader));
            fileReader.close();
            return string;
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }
    
    /**
     * looks for a readable file first, then for a class path resource; returns null if neither is found
     */
    public static File findFile(String filename) {
        File file = new File(filename);
        if (file.canRead()) {
            return file;
        }
        final URL url = IOUtil.class.getClassLoader().getResource(filename);
        if (url != null) {
            // Uses the URL's path part as is, without decoding, so it names a readable file only
            // when the resource lies on the filesystem.
            return new File(url.getFile());
        }
        return null;
    }
    
    private static File findFileNotNull(String filename) {
        final File file = findFile(filename);
        if (file == null) {
            throw new IxletiaException("can not find file: " + filename);
        }
        return file;
    }

    private static byte[] inputStreamToBytes(InputStream in) throws IOException {
        // Buffering keeps the byte-at-a-time loop below from hitting the underlying stream on each
        // read.
        final BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int b;
        while ((b = bufferedInputStream.read()) != -1) {
            byteArrayOutputStream.write(b);
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static String readerToString(Reader reader) {
        try {
            final StringWriter stringWriter = new StringWriter();
            int c;
            // Copies one character at a time until read returns -1; an empty reader yields an
            // empty string.
            while ((c = reader.read()) != -1) {
                stringWriter.write(c);
            }
            return stringWriter.toString();
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }
    
    public static void writeTextFile(String filename, String text) {
        AssertUtil.assertNotNull(filename);
        AssertUtil.assertNotNull(text);
        // Both arguments are checked before any file is opened.
        writeTextFile(new File(filename), text);
    }

    private static void writeTextFile(File file, String text) {
        AssertUtil.assertNotNull(file);
        AssertUtil.assertNotNull(text);
        try {
            // FileWriter creates the file or truncates an existing one.
            final FileWriter fileWriter = new FileWriter(file);
            try {
                final BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                try {
                    bufferedWriter.write(text);
                } finally {
                    // Closing the buffered writer flushes the text to the FileWriter; without it
                    // the text could stay in the buffer. The outer close then also runs if the
                    // inner close fails.
                    bufferedWriter.close();
                }
            } finally {
                fileWriter.close();
            }
        } catch (Exception e) {
            throw IxletiaException.getSoftwarewriterException(e);
        }
    }
}
