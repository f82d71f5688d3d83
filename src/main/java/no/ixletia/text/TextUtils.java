/*
 * Static string helpers that join a collection's elements into a comma-separated list and cut a
 * string at the first occurrence of a delimiter.
 */
package no.ixletia.text;

import java.util.Collection;
import java.util.Iterator;

import no.ixletia.util.AssertUtil;

public class TextUtils {

  private static final String NULL_STRING = "null";



  private TextUtils() {
  }



	public static String toCommaSeparatedList(Collection collection) {
    AssertUtil.assertNotNull(collection);
		StringBuffer sb = new StringBuffer();
		Iterator i = collection.iterator();
		while (i.hasNext()) {
			Object element = i.next();
			// Null elements print as "null", and an empty collection yields an empty string.
			sb.append(element != null ? element.toString() : NULL_STRING);
			if (i.hasNext()) {
				sb.append(", ");
			}
		}
		return sb.toString();
	}

  public static String substringBefore(String string, String to) {
    int toIndex = string.indexOf(to);
    // Returns null rather than the whole string when the delimiter is absent, so
    // substringBefore("a=b", "=") gives "a".
    if (toIndex == -1) {
      return null;
    } else {
      return string.substring(0, toIndex);
    }
  }

  public static String substringAfter(String string, String from) {
    int fromIndex = string.indexOf(from);
    if (fromIndex == -1) {
      return null;
    } else {
      return string.substring(fromIndex + from.length());
    }
  }
}
