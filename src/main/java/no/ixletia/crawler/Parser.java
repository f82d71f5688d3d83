/*
 * Runs the platform's Swing HTML parser over a string and passes its events to the callback. The
 * true argument makes it ignore any charset declaration in the document, and any failure becomes
 * an IxletiaException.
 */
package no.ixletia.crawler;

import java.io.StringReader;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import no.ixletia.exception.IxletiaException;

public class Parser {
    
    public static void parse(String content, HTMLEditorKit.ParserCallback parserCallback) {
        try {
            new ParserDelegator().parse(new StringReader(content), parserCallback, true);
        } catch (Exception e) {
            throw IxletiaException.getSoftwarewriterException(e);
        }
    }
}
