/*
 * Generic depth-first, pre-order walks over any tree whose children come from a TreeDefinition,
 * with TreeNode shortcuts that use TreeNodeDefinition. The generic forEach, detect and collect
 * each wrap their callback as a ShortcutEffecting and feed one recursive walk that stops early
 * once a callback returns true. transform runs a separate recursion that builds a new tree of
 * MutableTreeNodes. Each top-level call uses one fresh DefaultContext, pushing each node onto its
 * path before the callback and popping it after the children, so the context always describes the
 * current node.
 */
package no.ixletia.tree;

import java.util.ArrayList;
import java.util.List;

import no.ixletia.util.AssertUtil;

public class TreeUtil {

    public static void forEach(TreeNode root, final Effecting<TreeNode> effecting) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(effecting);

        forEach(root, new TreeNodeDefinition(), effecting);
    }

    public static <ElementType> void forEach(final ElementType root, final TreeDefinition<ElementType> treeDefinition, final Effecting<ElementType> effecting) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(treeDefinition);
        AssertUtil.assertNotNull(effecting);

        // Adapts the plain effect to a walk that never stops early by always returning false.
        forEach(root, treeDefinition, new ShortcutEffecting<ElementType>() {
            public boolean effect(ElementType node, Context<ElementType> context) {
                effecting.effect(node, context);

                return false;
            }
        });
    }

    public static TreeNode detect(TreeNode root, final Filter<TreeNode> test) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(test);

        return detect(root, new TreeNodeDefinition(), test);
    }

    public static <ElementType> ElementType detect(ElementType root, final TreeDefinition<ElementType> treeDefinition, final Filter<ElementType> test) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(treeDefinition);
        AssertUtil.assertNotNull(test);

        final List<ElementType> result = new ArrayList<ElementType>();
        // Returning true on the first match stops the whole walk, so result holds at most one
        // element, the first in pre-order; a matching root wins over any matching descendant.
        forEach(root, treeDefinition, new ShortcutEffecting<ElementType>() {
            public boolean effect(ElementType node, Context<ElementType> context) {
                if (test.accept(node, context)) {
                    result.add(node);
                    return true;
                }

                return false;
            }
        });

        // Null means no node matched.
        if (result.isEmpty()) {
            return null;
        }

        return result.get(0);
    }

    public static List<TreeNode> collect(TreeNode root, final Filter<TreeNode> test) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(test);

        return collect(root, new TreeNodeDefinition(), test);
    }

    public static <ElementType> List<ElementType> collect(ElementType root, TreeDefinition<ElementType> treeDefinition, final Filter<ElementType> test) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(treeDefinition);
        AssertUtil.assertNotNull(test);

        final List<ElementType> result = new ArrayList<ElementType>();
        forEach(root, treeDefinition, new ShortcutEffecting<ElementType>() {
            public boolean effect(ElementType node, Context<ElementType> context) {
                if (test.accept(node, context)) {
                    result.add(node);
                }

                return false;
            }
        });

        return result;
    }

    public static TreeNode transform(TreeNode root, Transformation<TreeNode> transformation) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(transformation);

        return transform(root, new TreeNodeDefinition(), transformation);
    }

    public static <ElementType> TreeNode transform(ElementType root, TreeDefinition<ElementType> treeDefinition, Transformation<ElementType> transformation) {
        AssertUtil.assertNotNull(root);
        AssertUtil.assertNotNull(transformation);

        return transform(root, treeDefinition, transformation, new DefaultContext());
    }

    /**
     * Transforms a node before its children, then attaches each non-null transformed child. A null
     * from the transformation drops that node from the new tree; its children are still
     * transformed, but their results are discarded.
     */
    private static <ElementType> TreeNode transform(ElementType root, TreeDefinition<ElementType> treeDefinition, Transformation<ElementType> transformation, DefaultContext<ElementType> context) {
        context.addPathElement(root);
        MutableTreeNode transformedRoot = transformation.transform(root, context);

        for (ElementType child : treeDefinition.getChildren(root)) {
            TreeNode transformedChild = transform(child, treeDefinition, transformation, context);
            if (transformedChild != null && transformedRoot != null) {
                transformedRoot.addChild(transformedChild);
            }
        }

        // Popping here restores the path for the caller's next sibling.
        context.removeLastPathElement();

        return transformedRoot;
    }

    /**
     * Walks the tree with a fresh context, stopping as soon as the effecting returns true.
     */
    private static <ElementType> void forEach(ElementType root, TreeDefinition<ElementType> treeDefinition, ShortcutEffecting<ElementType> effecting) {
        forEach(root, treeDefinition, effecting, new DefaultContext());
    }

    private static <ElementType> boolean forEach(ElementType root, final TreeDefinition<ElementType> treeDefinition, final ShortcutEffecting<ElementType> effecting, final DefaultContext<ElementType> context) {
        context.addPathElement(root);

        boolean isDone = effecting.effect(root, context);
        // A node is marked visited only after its callback, so it is not yet in the visited set
        // while its own callback runs.
        context.addVistedNode(root);
        if (!isDone) {
            for (ElementType child : treeDefinition.getChildren(root)) {
                // A true from any descendant skips the remaining siblings and propagates upward,
                // ending the walk at every level.
                if (forEach(child, treeDefinition, effecting, context)) {
                    isDone = true;
                    break;
                }
            }
        }

        context.removeLastPathElement();

        return isDone;
    }

    interface ShortcutEffecting<ElementType> {
        boolean effect(ElementType element, Context<ElementType> context);
    }
}
