package no.ixletia.crawler;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

import no.ixletia.exception.IxletiaException;

/**
 * Builds links from parser events. An A tag with an href remembers the resolved URI, and the next
 * text event supplies its text.
 */
class LinkCollector extends HTMLEditorKit.ParserCallback {
    private final List links;
    private final URI root;
    private URI lastURI;
    
    public LinkCollector(URI root) {
        links = new ArrayList();
        this.root = root;
    }
    
    public List getLinks() {
        return links;
    }
    
    public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributeSet, int pos) {
        try {
            if (tag == HTML.Tag.A) {
                final String href = (String) attributeSet.getAttribute(HTML.Attribute.HREF);
                // Relative hrefs resolve against the page URI. An href that is not a valid URI
                // raises IllegalArgumentException, which is caught below and drops that link.
                lastURI = href == null ? null : root.resolve(href);
            } else {
                // Any other start tag cancels a pending link, so an anchor whose first content is
                // another tag yields no link.
                lastURI = null;
            }
        } catch (IllegalArgumentException e) {
            lastURI = null;
        } catch (Exception e) {
            throw IxletiaException.getSoftwarewriterException(e);
        }
    }
    
    public void handleText(char[] data, int pos) {
        final String text = new String(data);
        if (lastURI != null) {
            links.add(new Link(lastURI, text));
            // Only the first text chunk after the anchor becomes the link text.
            lastURI = null;
        }
    }
}
