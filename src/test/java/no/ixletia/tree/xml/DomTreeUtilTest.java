package no.ixletia.tree.xml;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import no.ixletia.test.IxletiaTestCase;

import org.w3c.dom.Element;

public class DomTreeUtilTest extends IxletiaTestCase {

    /**
     * Checks that DomTreeUtil walks and tests only elements, in document order, and names each one
     * by its slash-joined path from the root.
     */
    public void testWalksAndCollectsTheElements() throws Exception {
        // The leading text, the comment and the newline are non-element nodes that the walk must
        // skip.
        String xml = "<book> text <part><chapter/><!-- note --></part>\n<index/></book>";
        Element book = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes())).getDocumentElement();

        final List<String> paths = new ArrayList<String>();
        DomTreeUtil.foreachElement(book, (element, context) -> paths.add(DomTreeUtil.getPathAsString(context)));
        assertEquals(Arrays.asList("book", "book/part", "book/part/chapter", "book/index"), paths);

        // chapter and index are the only elements with no child nodes at all, whereas book and
        // part both have some.
        List<Element> leaves = DomTreeUtil.collectElements(book, (element, context) -> !element.hasChildNodes());
        assertEquals(2, leaves.size());
        assertEquals("chapter", leaves.get(0).getNodeName());
        assertEquals("index", leaves.get(1).getNodeName());
    }
}
