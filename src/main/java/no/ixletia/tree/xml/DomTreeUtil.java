/*
 * Applies the generic tree walks to DOM element trees, taking children from
 * DomElementTreeDefinition, and renders a traversal context's path as text.
 */
package no.ixletia.tree.xml;

import java.util.Iterator;
import java.util.List;

import no.ixletia.tree.Context;
import no.ixletia.tree.Effecting;
import no.ixletia.tree.Filter;
import no.ixletia.tree.TreeUtil;
import no.ixletia.util.AssertUtil;

import org.w3c.dom.Element;

public class DomTreeUtil {

    private static final String PATH_SEPARATOR = "/";

    public static void foreachElement(Element startElement, Effecting<Element> effecting) {
        AssertUtil.assertNotNull(startElement);
        AssertUtil.assertNotNull(effecting);

        TreeUtil.forEach(startElement, new DomElementTreeDefinition(), effecting);
    }

    public static List<Element> collectElements(Element startElement, Filter<Element> test) {
        AssertUtil.assertNotNull(startElement);
        AssertUtil.assertNotNull(test);

        return TreeUtil.collect(startElement, new DomElementTreeDefinition(), test);
    }

    /**
     * Joins the node names along the context path from the root to the current node with slashes,
     * so root, a, b gives "root/a/b", while an empty path gives an empty string.
     */
    public static String getPathAsString(Context<Element> context) {
        StringBuffer path = new StringBuffer();
        Iterator<Element> it = context.getPath().iterator();
        while (it.hasNext()) {
            Element pathElement = it.next();
            path.append(pathElement.getNodeName());
            if (it.hasNext()) {
                path.append(PATH_SEPARATOR);
            }
        }

        return path.toString();
    }
}
