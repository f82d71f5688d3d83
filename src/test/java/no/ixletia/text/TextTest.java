package no.ixletia.text;

import java.util.Arrays;

import no.ixletia.exception.IxletiaException;
import no.ixletia.test.IxletiaTestCase;

public class TextTest extends IxletiaTestCase {

    /**
     * Tests TextMerger's substitution of bracketed keys, HTMLUtils' table markup and small
     * TextUtils helpers.
     */
    public void testMergesKeysRecursively() {
        final TextMerger merger = new TextMerger();
        merger.put("greeting", "[hello], [name]!");
        merger.put("hello", "Hello");
        merger.put("name", "[first] [last]");
        merger.put("first", "Ada");
        merger.put("last", "Lovelace");
        // "greeting" resolves through two levels, because "[name]" becomes "[first] [last]", which
        // in turn becomes "Ada Lovelace".
        assertEquals("Hello, Ada Lovelace!", merger.get("greeting"));

        merger.put("loop", "a [back]");
        merger.put("back", "b [loop]");
        merger.put("undefined", "[nothing]");
        merger.put("open", "[first");
        // A key that leads back to itself, a bracket naming no key and an unclosed bracket each
        // make get throw IxletiaException.
        assertThrows(IxletiaException.class, () -> merger.get("loop"));
        assertThrows(IxletiaException.class, () -> merger.get("undefined"));
        assertThrows(IxletiaException.class, () -> merger.get("open"));
    }

    public void testHTMLTable() {
        // Each cell reads row.column, so row "r" gives r.0 and r.1, and the header row comes from
        // the column names.
        TableRowModel tableRowModel = (row, column) -> row + "." + column;
        assertEquals("<table>\n"
                + "  <tr>\n    <th>\n      A\n    </th>\n    <th>\n      B\n    </th>\n  </tr>\n"
                + "  <tr>\n    <td>\n      r.0\n    </td>\n    <td>\n      r.1\n    </td>\n  </tr>\n"
                + "</table>\n",
                HTMLUtils.getHTMLTable(new String[] {"A", "B"}, Arrays.asList("r"), tableRowModel));
    }

    public void testTextUtils() {
        // A null element is written as "null" and a number by its string form.
        assertEquals("a, null, 3", TextUtils.toCommaSeparatedList(Arrays.asList("a", null, 3)));
        assertEquals("key", TextUtils.substringBefore("key=value", "="));
        assertEquals("value", TextUtils.substringAfter("key=value", "="));
        // Without the separator, both substring helpers return null.
        assertNull(TextUtils.substringBefore("key", "="));
        assertNull(TextUtils.substringAfter("key", "="));
    }
}
