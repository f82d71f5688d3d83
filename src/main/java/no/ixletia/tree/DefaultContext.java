/*
 * Mutable traversal state that TreeUtil updates as it walks a tree. Callers get unmodifiable views
 * of the path list and visited set, so they see later changes but cannot make any. A node must be
 * pushed onto the path on entry and popped on exit for the level and parent to stay correct.
 */
package no.ixletia.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import no.ixletia.util.AssertUtil;

public class DefaultContext<ElementType> implements Context<ElementType> {

    private final List<ElementType> path = new ArrayList<ElementType>();
    private final List<ElementType> readOnlyPath = Collections.unmodifiableList(path);

    private final Set<ElementType> visitedElementTypes = new HashSet<ElementType>();
    private final Set<ElementType> readOnlyVisitedElementTypes = Collections.unmodifiableSet(visitedElementTypes);

    /**
     * The root is at level 0, and an empty path gives -1.
     */
    public int getNodeLevel() {
        return path.size() - 1;
    }

    public List<ElementType> getPath() {
        return readOnlyPath;
    }

    public ElementType getParent() {
        // The parent is the second-to-last path element, so this returns null for the root or an
        // empty path.
        if (readOnlyPath.size() > 1) {
            return readOnlyPath.get(readOnlyPath.size() - 2);
        }
        return null;
    }

    public Set<ElementType> getVistedNodes() {
        return readOnlyVisitedElementTypes;
    }

    public void addVistedNode(ElementType node) {
        AssertUtil.assertNotNull(node);

        visitedElementTypes.add(node);
    }

    void addPathElement(ElementType node) {
        AssertUtil.assertNotNull(node);

        path.add(node);
    }

    void removeLastPathElement() {
        path.remove(path.size() - 1);
    }
}
