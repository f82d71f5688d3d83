/*
 * Hooks the crawler calls: preCrawl and postCrawl around the walk, callback for each path, and
 * include to decide descent, which allows everything by default.
 */
package no.ixletia.crawler;

public abstract class Visitor {
    public void preCrawl() {}
    
    public void postCrawl() {}
    
    public boolean include(LinkPath path) {
        return true;
    }
    
    public abstract void callback(LinkPath path);
}
