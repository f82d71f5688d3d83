/*
 * Wraps one AWT component as a mutable tree node with a list of child nodes; equality and hash
 * code come only from the wrapped component, so two nodes for the same component are equal
 * whatever their children.
 */
package no.ixletia.swingdebugger;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import no.ixletia.tree.MutableTreeNode;
import no.ixletia.tree.TreeNode;
import no.ixletia.util.AssertUtil;

public class ComponentNode implements MutableTreeNode {

    private Component component;
    private List children = new ArrayList();

    public ComponentNode(Component component) {
	// A null component is rejected because equals and hashCode rely on it.
	AssertUtil.assertNotNull(component);
	this.component = component;
    }

    public Component getComponent() {
	return component;
    }

    public List getChildren() {
	return children;
    }

    public void addChild(TreeNode child) {
	getChildren().add(child);
    }

    public boolean equals(Object o) {
	if(this == o) return true;
	if((o == null) || (getClass() != o.getClass())) return false;

	return component.equals(((ComponentNode)o).getComponent());
    }

    public int hashCode() {
	return component.hashCode();
    }
}
