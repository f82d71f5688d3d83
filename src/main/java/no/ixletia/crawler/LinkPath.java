/*
 * Holds the sequence of links from the crawl root to the current page. A path always holds at
 * least one link, since the public constructor requires a non-null root and removeLast refuses to
 * drop it. append and removeLast copy the list and return a new path, leaving the receiver
 * unchanged. This lets the crawler hand the same parent path to every child branch.
 */
package no.ixletia.crawler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.ixletia.util.AssertUtil;

public class LinkPath {
    private final List path;
    
    public LinkPath(Link root) {
        this(createSingletonListNotNull(root));
    }
    
    private LinkPath(List path) {
        this.path = path;
    }

    public int size() {
        return path.size();
    }
    
    public boolean rootOnly() {
        return size() == 1;
    }
    
    public Link getLastLink() {
        // Cannot go out of range, because every path holds at least the root.
        return (Link) path.get(path.size() - 1);
    }
    
    public boolean containsLink(Link link) {
        AssertUtil.assertNotNull(link);
        // Linear scan using Link.equals, so a link matches any link on the path with the same URI.
        return path.contains(link);
    }
    
    public LinkPath append(Link link) {
        AssertUtil.assertNotNull(link);
        // Copying is needed both to keep this path unchanged for sibling branches and because the
        // root list from Collections.singletonList cannot be modified.
        final List path = new ArrayList(this.path);
        path.add(link);
        return new LinkPath(path);
    }
    
    public LinkPath removeLast() {
        // For example, a path of size 2 shrinks to size 1, but a size-1 path throws here.
        if (rootOnly()) {
            throw new IllegalStateException("this path can not be shorter");
        }
        final List path = new ArrayList(this.path);
        path.remove(path.size() - 1);
        return new LinkPath(path);
    }
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof LinkPath && path.equals(((LinkPath) object).path);
    }
    
    public int hashCode() {
        return path.hashCode();
    }
    
    private static List createSingletonListNotNull(Link link) {
        AssertUtil.assertNotNull(link);
        return Collections.singletonList(link);
    }
}
