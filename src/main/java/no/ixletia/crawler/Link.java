/*
 * Pairs a non-null URI with its link text. Equality and hash code use only the URI, so links to
 * the same URI with different text count as equal, which LinkPath.containsLink and the crawler's
 * cycle check rely on.
 */
package no.ixletia.crawler;

import java.net.URI;

import no.ixletia.util.AssertUtil;

public class Link {
    private final URI uri;
    private final String text;
    
    public Link(URI uri, String text) {
        AssertUtil.assertNotNull(uri);
        this.uri = uri;
        this.text = text;
    }
    
    public URI getURI() {
        return uri;
    }
    
    public String getText() {
        return text;
    }
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof Link && uri.equals(((Link) object).uri);
    }
    
    public int hashCode() {
        return uri.hashCode();
    }
}
