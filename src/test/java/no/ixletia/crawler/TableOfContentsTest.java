package no.ixletia.crawler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import no.ixletia.exception.IxletiaException;
import no.ixletia.test.IxletiaTestCase;

public class TableOfContentsTest extends IxletiaTestCase {

    public void testPrintsTheLinkedPagesAsNestedLists() throws Throwable {
        Path folder = Files.createTempDirectory("toc");
        // Only the pages linked from a and b below show up in the expected lists; the index's own
        // links do not.
        page(folder, "index.html", "<a href=\"a.html\">Part A</a> <a href=\"b.html\">Part B</a>");
        // A link back home, one to another host and one to a non-HTML file; none appear in the
        // output.
        page(folder, "a.html", "<a href=\"a1.html\">A one</a> <a href=\"index.html\">Home</a>"
                + " <a href=\"http://localhost/outside.html\">Outside</a> <a href=\"notes.txt\">Notes</a>");
        // An anchor without href and an href with a space; neither is listed, and crawling still
        // reaches a2.
        page(folder, "a1.html", "<a name=\"top\">Top</a> <a href=\"my notes.html\">Bad</a> <a href=\"a2.html\">A two</a>");
        page(folder, "a2.html", "<a href=\"a3.html\">A three</a>");
        page(folder, "a3.html", "end");
        page(folder, "b.html", "<a href=\"b1.html\">B one</a>");
        page(folder, "b1.html", "end");
        Files.writeString(folder.resolve("notes.txt"), "notes");
        final URI root = folder.resolve("index.html").toUri();

        // main prints to System.out, so output is captured, and the original stream comes back
        // even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            TableOfContents.main(new String[] {root.toString()});
        } finally {
            System.setOut(out);
        }
        // The two spaces before href are part of the expected output.
        assertEquals("<ul>\n"
                + "  <ul>\n"
                + "    <li><a  href=\"" + root.resolve("a1.html") + "\">A one</a></li>\n"
                + "    <ul>\n"
                + "      <li><a  href=\"" + root.resolve("a2.html") + "\">A two</a></li>\n"
                + "    </ul>\n"
                + "    <li><a  href=\"" + root.resolve("b1.html") + "\">B one</a></li>\n"
                + "  </ul>\n"
                + "</ul>\n\n", printed.toString().replace(System.lineSeparator(), "\n"));

        // A root page that does not exist must fail with IxletiaException.
        assertThrows(IxletiaException.class,
                () -> new Crawler().crawl(new Link(root.resolve("missing.html"), "root"), new TableOfContents()));
    }

    private static void page(Path folder, String name, String body) throws Exception {
        Files.writeString(folder.resolve(name), "<html><body>" + body + "</body></html>");
    }
}
