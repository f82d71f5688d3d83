package no.ixletia.io;

import java.io.File;
import java.io.StringReader;
import java.util.Arrays;

import no.ixletia.exception.IxletiaException;
import no.ixletia.test.IxletiaTestCase;

public class IOUtilTest extends IxletiaTestCase {

    public void testWritesReadsAndFindsFiles() throws Exception {
        // Round-trips text through a temporary file with IOUtil. A missing path makes findFile
        // return null and readTextFile throw IxletiaException.
        File file = File.createTempFile("ioutil", ".txt");
        // The temporary file is removed when the JVM exits.
        file.deleteOnExit();
        String text = "first line\nsecond line\n";
        IOUtil.writeTextFile(file.getPath(), text);
        assertEquals(text, IOUtil.readTextFile(file.getPath()));
        assertTrue(Arrays.equals(text.getBytes(), IOUtil.readFile(file.getPath())));
        assertEquals(text, IOUtil.readerToString(new StringReader(text)));

        assertEquals(file, IOUtil.findFile(file.getPath()));
        assertTrue(IOUtil.findFile("base.properties").canRead());
        assertNull(IOUtil.findFile("no/such/file.txt"));
        assertThrows(IxletiaException.class, () -> IOUtil.readTextFile("no/such/file.txt"));
    }
}
