package no.ixletia.tree.xml;

import java.util.ArrayList;
import java.util.List;

import no.ixletia.tree.TreeDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Defines a DOM tree whose children of an element are its child elements, in document order.
 */
public class DomElementTreeDefinition implements TreeDefinition<Element> {

    /**
     * Returns a new list on each call, empty when the element has no child elements.
     */
    public List<Element> getChildren(Element parent) {
        List<Element> children = new ArrayList<Element>();
        NodeList childNodes = parent.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node childNode = childNodes.item(i);
            // Text, comment and other non-element nodes are skipped; document order is kept.
            if (childNode instanceof Element) {
                children.add((Element)childNode);
            }
        }
        return children;
    }
}
