/*
 * Small list helpers: an unmodifiable snapshot copy of a list, and a new empty ArrayList with zero
 * initial capacity.
 */
package no.ixletia.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    public static List getUnmodifiableCopy(List list) {
        AssertUtil.assertNotNull(list);

        return Collections.unmodifiableList(new ArrayList(list));
    }

    public static List newList() {
        return new ArrayList(0);
    }
}
