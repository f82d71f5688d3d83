/*
 * Read-only view of traversal state: depth, root path, parent and visited nodes.
 */
package no.ixletia.tree;

import java.util.List;
import java.util.Set;

public interface Context<ElementType> {

    int getNodeLevel();
    List<ElementType> getPath();
    ElementType getParent();
    Set<ElementType> getVistedNodes();
}
