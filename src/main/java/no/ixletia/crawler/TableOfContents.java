/*
 * Builds nested HTML ul/li lists of links to local .html files while the crawler walks. Each
 * path's depth is its size minus one, so the root has depth 0. Only included paths at depth 2 or 3
 * produce entries. Before each entry, ul tags are opened or closed until the open-list count
 * equals that depth, and postCrawl closes whatever is still open.
 */
package no.ixletia.crawler;

import java.net.URI;

import no.ixletia.text.HTMLUtils;
import no.ixletia.text.IndentationStringBuffer;

public class TableOfContents extends Visitor {
    private IndentationStringBuffer buffer = new IndentationStringBuffer("  ");
    /**
     * Number of ul elements currently open; every start tag raises it and every end tag lowers it.
     */
    private int level = 0;

    private static final String UL = "ul";
    private static final String LI = "li";
    private static final String A = "a";
    
    public void callback(LinkPath linkPath) {
        final Link link = linkPath.getLastLink();
        final int newLevel = linkPath.size() - 1;
        // Example: a path of size 3 gives newLevel 2, so from level 0 two ul tags open at indents
        // 0 and 1 and the li goes at indent 2. A later size-4 path opens one more ul, and a
        // following size-3 path closes that one first.
        if (1 < newLevel && include(linkPath) && newLevel < 4) {
            while (level < newLevel) {
                buffer.append(level++, HTMLUtils.startTag(UL));
            }
            while (newLevel < level) {
                buffer.append(--level, HTMLUtils.endTag(UL));
            }
            buffer.append(level,
                    HTMLUtils.startTag(LI) +
                        HTMLUtils.openStartTag(A) + " href=" + '"' +
                            link.getURI().toString() + '"' + HTMLUtils.closeTag() +
                            link.getText() + HTMLUtils.endTag(A) +
                    HTMLUtils.endTag(LI));
        }
    }
    
    public boolean include(LinkPath linkPath) {
        final Link link = linkPath.getLastLink();
        final URI uri = link.getURI();
        // Only file-scheme URIs whose path ends in .html are listed and descended into.
        return uri.getScheme().equals("file") && uri.getPath().endsWith(".html");
    }
    
    /**
     * Closes every list still open so the output ends balanced.
     */
    public void postCrawl() {
        while(0 < level) {
            buffer.append(--level, HTMLUtils.endTag(UL));
        }
    }
    
    public String getString() {
        return buffer.toString();
    }
    
    public static void main(String args[]) throws Throwable {
        // Takes the root URI from the first argument when given, otherwise from a fixed file URI,
        // then prints the generated lists.
        final URI root = new URI(args.length > 0 ? args[0] : "file:///d:/development/sample/doc/systemdoc/SysDok-systemdoc.html");
        final TableOfContents tableOfContents = new TableOfContents();
        new Crawler().crawl(
                new Link(root, "root"),
                tableOfContents);
        System.out.println(tableOfContents.getString());
    }
}
