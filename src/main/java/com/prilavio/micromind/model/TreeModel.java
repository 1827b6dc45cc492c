/*
 * Keeps a tree of NodeModel nodes reachable from one root and supports insertion, removal, sibling
 * lookup and traversal over it. Insert methods set each accepted child's parent and give it the
 * position of the target's own parent, or 1 when the target has no parent, and they skip children
 * equal to one already in the list. Sibling lookups scan breadth-first from the node's parent and
 * accept a neighbour only when its position matches; the preceding and following collectors repeat
 * these lookups for every ancestor. Traversals hand each node to the visitor from setVisitor, and
 * a null visitor means nodes are walked but not reported.
 */
package com.prilavio.micromind.model;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

/**
 * 结构模型
 */
public final class TreeModel<T> implements Serializable {

    /**
     * Pins the serialization version instead of letting the JVM derive one from the class shape.
     */
    private static final long serialVersionUID = -1175532777706672105L;
    /**
     * 根节点
     */
    private NodeModel<T> root;

    /**
     * Left out of serialization and of equals and hashCode, so it is null after deserialization;
     * every traversal checks it for null before calling it.
     */
    private transient NodeVisitor<NodeModel<T>> visitor;

    /**
     * 获取下一个兄弟节点
     */
    private NodeModel<T> nextSibling(NodeModel<T> node) {
        // result is never reassigned, so the method returns either the node polled right after
        // node in a breadth-first scan from parent, when its position equals node's, or null. A
        // parent with fewer than two children returns null at once.
        NodeModel<T> result = null;
        NodeModel<T> parent = node.getParent();
        if (parent != null && parent.getChildren().size() >= 2) {
            Queue<NodeModel<T>> queue = new ArrayDeque<>();
            queue.add(parent);
            boolean found = false;

            while (!queue.isEmpty()) {
                NodeModel<T> current = queue.poll();
                // Only the element right after node is examined: for parent P with children a, b,
                // c and node a, the queue yields P, a, b, and b is returned only if its position
                // equals a's; if node is polled last, the loop ends and null is returned.
                if (found) {
                    return current.getPosition() == node.getPosition() ? current : result;
                }

                // Matching uses equals rather than identity, so a distinct node that is equal to
                // node also sets found.
                if (Intrinsics.areEqual((Object) current, (Object) node)) {
                    found = true;
                }

                LinkedList<NodeModel<T>> children = current.getChildren();
                if (children.size() > 0) {
                    for (NodeModel<T> child : children) {
                        queue.add(child);
                    }
                }
            }
            return result;
        } else {
            return result;
        }
    }

    private NodeModel<T> previousSibling(NodeModel<T> node) {
        // previous ends as the element polled just before node in a breadth-first scan from
        // parent; for a first child that element is parent itself. It is returned only when its
        // position equals node's.
        NodeModel<T> previous = null;
        NodeModel<T> parent = node.getParent();
        if (parent != null && parent.getChildren().size() > 0) {
            Queue<NodeModel<T>> queue = new ArrayDeque<>();
            queue.add(parent);

            NodeModel<T> current;
            while (!queue.isEmpty()) {
                current = queue.poll();
                if (Intrinsics.areEqual(current, node)) {
                    break;
                }

                LinkedList<NodeModel<T>> children = current.getChildren();
                if (children.size() > 0) {
                    for (NodeModel<T> child : children) {
                        queue.add(child);
                    }
                }
                // Assigned after the children are queued, so on break it holds the element polled
                // just before node; if node is never found, it ends as the last node of parent's
                // subtree.
                previous = current;
            }

            return previous == null ? previous : (previous.getPosition() == node.getPosition() ? previous : null);
        } else {
            return previous;
        }
    }

    public final NodeModel<T> getRoot() {
        return this.root;
    }

    /**
     * Starts at node's parent, so node's own siblings are not collected; for each ancestor up to
     * the root it appends that ancestor's nextSibling chain, nearest ancestor first.
     */
    public final ArrayList<NodeModel<T>> getFollowingNodes(NodeModel<T> node) {
        ArrayList<NodeModel<T>> followings = new ArrayList<>();
        while (true) {
            node = node.getParent();
            if (node == null) {
                return followings;
            }

            // The chain stops at the first null, so a position mismatch hides any nodes that come
            // after it.
            for (NodeModel<T> sibling = this.nextSibling(node); sibling != null; sibling = this.nextSibling(sibling)) {
                followings.add(sibling);
            }
        }
    }

    /**
     * Children are pushed in list order, so the last child pops first and the walk is a
     * right-to-left pre-order; depth reaches every visit unchanged. The root must be non-null,
     * since getChildren is called on each popped node.
     */
    public final void traverseDepthFirst(int depth) {
        Stack<NodeModel<T>> stack = new Stack<>();
        stack.add(this.root);

        while (!stack.isEmpty()) {
            NodeModel<T> node = stack.pop();
            if (this.visitor != null) {
                this.visitor.visit(depth, node);
            }

            Iterator<NodeModel<T>> iterator = node.getChildren().iterator();

            while (iterator.hasNext()) {
                NodeModel<T> child = iterator.next();
                stack.add(child);
            }
        }

    }

    public final void addChildrenAt(NodeModel<T> parentNode, int index, NodeModel<T>... childs) {
        // Each new child takes the position of parentNode's parent, or 1 when parentNode has no
        // parent.
        int position = 1;
        NodeModel<T> t;
        if (parentNode.getParent() != null) {
            t = parentNode.getParent();
            position = t.getPosition();
        }

        LinkedList<NodeModel<T>> children = parentNode.getChildren();
        for (NodeModel<T> child : childs) {
            // Parent and position are set before the duplicate check, so a child equal to an
            // existing entry is still re-parented and re-stamped even though it is not inserted.
            child.setParent(parentNode);
            child.setPosition(position);
            boolean alreadyAdded = false;
            // children is the live list, so a repeated child within childs is skipped once its
            // first copy has been added.
            for (NodeModel<T> node : children) {
                if (Intrinsics.areEqual(node, child)) {
                    alreadyAdded = true;
                }
            }

            if (!alreadyAdded) {
                // Every child goes into the same index, so later ones land before earlier ones:
                // index 0 with childs a, b on list [x] gives [b, a, x]. A negative index makes
                // LinkedList.add throw IndexOutOfBoundsException.
                if (index >= children.size()) {
                    parentNode.getChildren().add(child);
                } else {
                    parentNode.getChildren().add(index, child);
                }
            }
        }

    }

    public final void addChildrenAfter(NodeModel<T> parentNode, NodeModel<T> node, NodeModel<T>... childs) {
        int position = 1;
        NodeModel<T> t;
        if (parentNode.getParent() != null) {
            t = parentNode.getParent();
            position = t.getPosition();
        }

        LinkedList<NodeModel<T>> children = parentNode.getChildren();
        for (NodeModel<T> child : childs) {
            child.setParent(parentNode);
            child.setPosition(position);
            boolean alreadyAdded = false;

            for (NodeModel<T> node1 : children) {
                if (Intrinsics.areEqual(node1, child)) {
                    alreadyAdded = true;
                }
            }
            if (!alreadyAdded) {
                // indexOf uses equals and returns -1 when node is absent, which puts the child at
                // index 0; each child goes directly after the anchor, so childs a, b after x in
                // [x, y] give [x, b, a, y].
                int anchorIndex = parentNode.getChildren().indexOf(node);
                parentNode.getChildren().add(anchorIndex + 1, child);
            }

        }

    }

    /**
     * 添加节点
     * @param node 节点
     * @param childs 子节点
     */
    public final void addChildren(NodeModel<T> node, NodeModel<T>... childs) {
        // Uses the same parent, position and duplicate rules as addChildrenAt, but accepted
        // children are always appended in argument order.
        int position = 1;
        NodeModel<T> t;
        if (node.getParent() != null) {
            t = node.getParent();
            position = t.getPosition();
        }

        LinkedList<NodeModel<T>> children = node.getChildren();

        for (NodeModel<T> child : childs) {
            child.setParent(node);
            child.setPosition(position);
            boolean alreadyAdded = false;

            for (NodeModel<T> node1 : children) {
                if (Intrinsics.areEqual(node1, child)) {
                    alreadyAdded = true;
                }
            }

            if (!alreadyAdded) {
                node.getChildren().add(child);
            }
        }

    }

    public final void setVisitor(NodeVisitor<NodeModel<T>> visitor) {
        this.visitor = visitor;
    }

    public final boolean removeChild(NodeModel<T> node, NodeModel<T> child) {
        // Returns false without touching the list when node has no children; otherwise
        // LinkedList.remove drops the first entry equal to child. The removed child keeps its
        // parent and position fields.
        return node.getChildren().size() > 0 ? node.getChildren().remove(child) : false;
    }

    public final NodeVisitor<NodeModel<T>> getVisitor() {
        return this.visitor;
    }

    /**
     * 收集指定节点各祖先节点之前的同层节点
     */
    public final ArrayList<NodeModel<T>> getPrecedingNodes(NodeModel<T> node) {
        ArrayList<NodeModel<T>> nodes = new ArrayList<>();

        while (true) {
            node = node.getParent();
            if (node == null) {
                return nodes;
            }

            // Steps back from each ancestor until previousSibling gives null, adding nodes
            // nearest-first, then moves one level up.
            for (NodeModel<T> sibling = this.previousSibling(node); sibling != null; sibling = this.previousSibling(sibling)) {
                nodes.add(sibling);
            }
        }
    }

    /**
     * Because of the reversed push, children pop in list order and give a left-to-right pre-order;
     * position reaches every visit unchanged.
     */
    public final void traverseDepthFirstIterable(int position) {
        Stack<NodeModel<T>> stack = new Stack<>();
        stack.add(this.root);

        while (!stack.isEmpty()) {
            NodeModel<T> node = stack.pop();
            if (this.visitor != null) {
                this.visitor.visit(position, node);
            }

            // 逆序压入子节点
            for (Iterator iterator = CollectionsKt.reversed((Iterable) node.getChildren()).iterator(); iterator.hasNext(); ) {
                NodeModel<T> child = (NodeModel<T>) iterator.next();
                stack.add(child);
            }
        }
    }

    /**
     * Same position stamp and duplicate skip as addChildrenAt, and several children given one
     * index end up in reverse order.
     */
    public final void addChildrenAtIndex(NodeModel<T> parentNode, int index, NodeModel<T>... childs) {
        int position = 1;
        NodeModel<T> t;
        if (parentNode.getParent() != null) {
            t = parentNode.getParent();
            position = t.getPosition();
        }

        LinkedList<NodeModel<T>> children = parentNode.getChildren();
        for (NodeModel<T> node : childs) {
            node.setParent(parentNode);
            node.setPosition(position);
            boolean alreadyAdded = false;

            for (NodeModel<T> child : children) {
                if (Intrinsics.areEqual(child, node)) {
                    alreadyAdded = true;
                }
            }

            if (!alreadyAdded) {
                if (index >= children.size()) {
                    parentNode.getChildren().add(node);
                } else {
                    parentNode.getChildren().add(index, node);
                }
            }
        }
    }

    /**
     * The FIFO queue visits the root, then each level in child-list order; depth is not increased
     * from level to level.
     */
    public final void traverseBreadthFirst(int depth) {
        Queue<NodeModel<T>> queue = new ArrayDeque<>();
        queue.add(this.root);

        while (!queue.isEmpty()) {
            NodeModel<T> node = queue.poll();
            if (this.visitor != null) {
                this.visitor.visit(depth, node);
            }

            LinkedList<NodeModel<T>> children = node.getChildren();
            if (children.size() > 0) {
                Iterator<NodeModel<T>> iterator = children.iterator();

                while (iterator.hasNext()) {
                    NodeModel<T> child = iterator.next();
                    queue.add(child);
                }
            }
        }

    }

    public TreeModel(NodeModel<T> node) {
        this.root = node;
    }

    public final void setRoot(NodeModel<T> root) {
        this.root = root;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TreeModel) {
                TreeModel treeModel = (TreeModel) o;
                // Trees are equal when their roots are equal by NodeModel.equals; the visitor is
                // ignored, and hashCode below uses only the root as well.
                if (Intrinsics.areEqual(root, treeModel.root)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NodeModel<T> rootNode = this.root;
        return rootNode != null ? rootNode.hashCode() : 0;
    }

    @Override
    public String toString() {
        return PathBuilder.newBuilder("TreeModel(rootNode=").append(this.root).append(")").toString();
    }
}
