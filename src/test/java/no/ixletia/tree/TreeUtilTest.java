/*
 * Tests TreeUtil's walks over a tree in which root has children a and b, and a1 sits under a. Each
 * visitor gets the node and a context giving its level, parent, path and the nodes visited before
 * it.
 */
package no.ixletia.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.ixletia.test.IxletiaTestCase;

public class TreeUtilTest extends IxletiaTestCase {

    private static class Node implements MutableTreeNode {
        private final String name;
        private final List<TreeNode> children = new ArrayList<TreeNode>();

        Node(String name, Node... children) {
            this.name = name;
            this.children.addAll(Arrays.asList(children));
        }

        public List<TreeNode> getChildren() {
            return children;
        }

        public void addChild(TreeNode child) {
            children.add(child);
        }

        public String toString() {
            // Prints a node as its name followed by its children, for example "root[a[a1[]],
            // b[]]", the form the expected strings use.
            return name + children;
        }
    }

    private final Node root = new Node("root", new Node("a", new Node("a1")), new Node("b"));

    public void testForEachWithContext() {
        final List<String> visits = new ArrayList<String>();
        TreeUtil.forEach(root, (node, context) -> visits.add(((Node)node).name + context.getNodeLevel()
                + (context.getParent() == null ? "" : ((Node)context.getParent()).name)
                + context.getVistedNodes().size()));
        // The walk is pre-order, and each entry is name, level, parent name and visited count. For
        // example, "a12a2" is a1 at level 2 under a, with root and a visited before it.
        assertEquals(Arrays.asList("root00", "a1root1", "a12a2", "b1root3"), visits);
    }

    public void testDetectCollectAndTransform() {
        final List<String> tested = new ArrayList<String>();
        // detect stops at the first match in pre-order, so only root and a are tested. tested.add
        // returns true, which leaves the level check to decide.
        TreeNode found = TreeUtil.detect(root, (node, context) -> tested.add(((Node)node).name) && context.getNodeLevel() == 1);
        assertEquals("a", ((Node)found).name);
        assertEquals(Arrays.asList("root", "a"), tested);
        assertNull(TreeUtil.detect(root, (node, context) -> false));

        List<TreeNode> leaves = TreeUtil.collect(root, (node, context) -> node.getChildren().isEmpty());
        assertEquals("[a1[], b[]]", leaves.toString());

        TreeNode copy = TreeUtil.transform(root, (node, context) ->
                new Node(((Node)node).name.toUpperCase() + context.getPath().size()));
        assertEquals("ROOT1[A2[A13[]], B2[]]", copy.toString());
        // A null result drops the node with its whole subtree, so a1 goes too.
        copy = TreeUtil.transform(root, (node, context) -> ((Node)node).name.equals("a") ? null : new Node(((Node)node).name));
        assertEquals("root[b[]]", copy.toString());
    }
}
