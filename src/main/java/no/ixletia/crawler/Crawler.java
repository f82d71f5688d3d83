/*
 * Walks linked pages depth-first from a root link, telling a Visitor about every path it reaches.
 * The public crawl brackets the walk with preCrawl and postCrawl. The private crawl reports each
 * path, asks the visitor whether to descend, and fetches the last link's content. It then collects
 * that page's links through Parser and LinkCollector and recurses into every child that is not
 * already on the current path.
 */
package no.ixletia.crawler;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;

import no.ixletia.exception.IxletiaException;
import no.ixletia.io.IOUtil;
import no.ixletia.util.AssertUtil;

public class Crawler {

    public void crawl(Link root, Visitor visitor) {
        visitor.preCrawl();
        crawl(new LinkPath(root), visitor);
        visitor.postCrawl();
    }

    private void crawl(LinkPath path, Visitor visitor) {
        // The callback runs before include, so a visitor also sees paths it then excludes;
        // excluded pages are never fetched or parsed.
        visitor.callback(path);
        if (!visitor.include(path)) {
            return;
        }
        
        Link last = path.getLastLink();
        String content = getContent(last.getURI());
        List links = getLinks(last.getURI(), content);
        for (Iterator i = links.iterator(); i.hasNext();) {
            Link child = (Link) i.next();
            // skip links already on the path to avoid cycles
            if (!path.containsLink(child)) {
                crawl(path.append(child), visitor);
            }
        }
    }
    
    /**
     * Reads the whole response through an InputStreamReader built without a charset, so the
     * platform default encoding applies; any failure becomes an IxletiaException.
     */
    private static String getContent(URI uri) {
        AssertUtil.assertNotNull(uri);
        
        try {
            URLConnection urlConnection = uri.toURL().openConnection();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            Reader reader = new InputStreamReader(inputStream);
            String content = IOUtil.readerToString(reader);
            reader.close();
            return content;
        } catch (Exception e) {
            throw IxletiaException.getSoftwarewriterException(e);
        }
    }
    
    /**
     * The collector is built with the page's own URI and receives the HTML parser's events for the
     * content.
     */
    private static List getLinks(URI root, String content) {
        LinkCollector linkCollector = new LinkCollector(root);
        Parser.parse(content, linkCollector);
        return linkCollector.getLinks();
    }
}
