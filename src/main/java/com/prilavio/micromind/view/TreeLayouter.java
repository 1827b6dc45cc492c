/*
 * Lays out a tree horizontally: the root goes near the top left, and each node's children form a
 * vertical column one level gap to its right, centred on that node. layout installs a visitor on
 * the tree model that routes each visited node to layoutNode. It then runs three passes in a fixed
 * order: breadth-first placement of child columns, breadth-first shifting of neighbouring subtrees
 * wherever a column is taller than its parent, and depth-first growth of the outline to the
 * bounding box of every node view. Placement uses measured sizes, so views must be measured first.
 * Static mode numbers, an enabled switch and a flag list are shared by all instances.
 */
package com.prilavio.micromind.view;

import android.view.View;

import com.prilavio.micromind.model.NodeModel;
import com.prilavio.micromind.model.NodeVisitor;
import com.prilavio.micromind.model.TreeModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedList;

public final class TreeLayouter implements DialogCallback {
    /**
     * Shared by every instance. The type-5 branch of layoutNode turns it off, and either
     * setEnabled can set it both ways.
     */
    private static boolean enabled = true;
    /**
     * One list shared by all instances, handed out as-is by both getFlags accessors.
     */
    private static final ArrayList<Boolean> flags = new ArrayList();
    /**
     * Fixed mode numbers 4, 5 and 6. The values 4 and 5 also appear as type branches in
     * layoutNode.
     */
    public static final int getModeCollapse() {
        return 4;
    }

    public static final int getModeExpand() {
        return 5;
    }

    public static final int getModeFocus() {
        return 6;
    }

    public static final void setEnabled(boolean enabled) {
        TreeLayouter.enabled = enabled;
    }

    public static final ArrayList getFlags() {
        return flags;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    /**
     * Horizontal distance from a node's right edge to its child column, and also the root's top
     * offset.
     */
    private final int levelGap;

    private final TreeViewOutline outline;

    /**
     * Vertical gap between stacked siblings, and also the root's left offset.
     */
    private final int siblingGap;

    public TreeLayouter(final int levelGap, final int siblingGap, final int extra) {
        this.levelGap = levelGap;
        this.siblingGap = siblingGap;
        // Mask 15 zeroes all four edges, and layout resets the outline again before each bounds
        // pass.
        this.outline = new TreeViewOutline(0, 0, 0, 0, 15);
    }

    /**
     * Does nothing when the TreeView has no model. A missing root view is skipped here, but the
     * later passes throw when they reach a node whose view cannot be found.
     */
    public void layout(final TreeView treeView) {
        TreeModel<String> currentTreeModel = treeView.getTreeModel();
        if (currentTreeModel != null) {
            View findNodeView = treeView.findNodeView(currentTreeModel.getRoot());
            if (findNodeView != null) {
                TreeNodeView abstractView = (TreeNodeView) findNodeView;
                // The root's left edge is siblingGap and its top is levelGap, and it is sized to
                // its measured width and height.
                abstractView.layout(siblingGap, levelGap, abstractView.getMeasuredWidth() + siblingGap, abstractView.getMeasuredHeight() + levelGap);
            }

            // Installs the visitor on the model, so each traversal step reaches layoutNode
            // together with this TreeView.
            currentTreeModel.setVisitor(new NodeVisitor<NodeModel<String>>() {
                @Override
                public void visit(int type, NodeModel<String> node) {
                    layoutNode(type, node, treeView);
                }
            });
            // The arguments 1, 2 and 3 are the type values layoutNode branches on, and their order
            // matters. Breadth-first order places each parent before its column. Pass 2 reads the
            // pass-1 positions. The outline is reset, and pass 3 runs only after every move, so it
            // sees the final bounds.
            currentTreeModel.traverseBreadthFirst(1);
            currentTreeModel.traverseBreadthFirst(2);
            this.outline.reset();
            currentTreeModel.traverseDepthFirst(3);
        }

    }

    /**
     * Does one step for a visited node, chosen by type: 1 places its children, 2 pushes
     * neighbouring subtrees apart, 3 widens the outline, 4 clears the node's flag, and 5 turns off
     * the static switch when the node has more than one child. Any other type does nothing.
     */
    private void layoutNode(final int type, NodeModel<String> node, TreeView treeView) {
        View findNodeView = treeView.findNodeView(node);
        if (type == 1) {
            // Places the children in a column to the right of the node, centred on it
            TreeNodeView readerView = (TreeNodeView) findNodeView;
            if (readerView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            NodeModel<String> parent = readerView.getNode();
            if (parent != null) {
                LinkedList children = parent.getChildren();
                // half and remainder choose the case: one child, an even count placed in pairs
                // outwards from the centre, or an odd count with a centred middle child.
                int size = children.size();
                int half = size / 2;
                int remainder = size % 2;
                // All children share one left edge, levelGap past the parent's right, and centerY
                // starts at the parent's vertical middle.
                int right = readerView.getRight() + levelGap;
                int top = readerView.getTop();
                int centerY = readerView.getMeasuredHeight() / 2 + top;
                if (size != 0) {
                    if (size == 1) {
                        TreeNodeView childView = (TreeNodeView) treeView.findNodeView((NodeModel) children.get(0));
                        if (childView == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        // A single child is centred on the parent's middle. For example, parent
                        // top 100, height 40 and child height 30 give child top 105.
                        int childTop = centerY - childView.getMeasuredHeight() / 2;
                        childView.layout(right, childTop, childView.getMeasuredWidth() + right, childView.getMeasuredHeight() + childTop);
                    } else if (remainder == 0) {
                        // Even count: pairs are placed outwards from the centre, centerY then
                        // tracks the top of the last upper child
                        int middle = half - 1;
                        // The lower run starts from the parent's middle and then follows the
                        // bottom of each lower child placed.
                        int lowerBottom = centerY;
                        // Each step places children index and size-index-1 as an upper and lower
                        // pair. For example, with parent top 100 and height 40, siblingGap 20 and
                        // four children 30 high, centerY is 120. Index 1 gives upper 80..110 and
                        // lower 130..160, with half a gap on each side of the centre. Index 0
                        // gives upper 30..60 and lower 180..210.
                        for (int index = middle; index >= 0; index--) {
                            TreeNodeView upperView = (TreeNodeView) treeView.findNodeView((NodeModel) children.get(index));
                            TreeNodeView lowerView = (TreeNodeView) treeView.findNodeView((NodeModel) children.get(size - index - 1));
                            int gap = siblingGap;
                            int upperRight;
                            int upperBottom;
                            int lowerTop;
                            if (index == middle) {
                                int edge = centerY - gap / 2;
                                if (upperView == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                centerY = edge - upperView.getMeasuredHeight();
                                upperRight = upperView.getMeasuredWidth() + right;
                                upperBottom = upperView.getMeasuredHeight() + centerY;
                                lowerTop = siblingGap / 2 + lowerBottom;
                                if (lowerView == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                int edge = centerY - gap;
                                if (upperView == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                centerY = edge - upperView.getMeasuredHeight();
                                upperRight = upperView.getMeasuredWidth() + right;
                                upperBottom = upperView.getMeasuredHeight() + centerY;
                                lowerTop = siblingGap + lowerBottom;
                                if (lowerView == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }

                            int lowerRight = lowerView.getMeasuredWidth() + right;
                            int lowerBottomEdge = lowerView.getMeasuredHeight() + lowerTop;
                            upperView.layout(right, centerY, upperRight, upperBottom);
                            lowerView.layout(right, lowerTop, lowerRight, lowerBottomEdge);
                            // The next lower child starts one full gap below this child's bottom.
                            lowerBottom = lowerView.getBottom();
                        }
                    } else {
                        // Odd count: the middle child is centred, the rest placed outwards in pairs
                        TreeNodeView middleView = (TreeNodeView) treeView.findNodeView((NodeModel) children.get(half));
                        if (middleView == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        middleView.layout(right, centerY - middleView.getMeasuredHeight() / 2, middleView.getMeasuredWidth() + right,
                                middleView.getMeasuredHeight() / 2 + centerY);
                        int upperTop = middleView.getTop();
                        int lowerBottom = middleView.getBottom();
                        int index = half - 1;
                        // For example, three children 30 high, parent middle 120 and gap 20 put
                        // the middle child at 105..135. Index 0 then puts the upper child at
                        // 55..85 and the lower at 155..185.
                        while (index >= 0) {
                            TreeNodeView upperView = (TreeNodeView) treeView.findNodeView((NodeModel) children.get(index));
                            TreeNodeView lowerView = (TreeNodeView) treeView.findNodeView((NodeModel) children.get(size - index - 1));
                            int edge = upperTop - siblingGap;
                            if (upperView == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            // upperTop follows the top of the highest child placed so far, so the
                            // next upper child sits one gap above it.
                            upperTop = edge - upperView.getMeasuredHeight();
                            int upperRight = upperView.getMeasuredWidth() + right;
                            int upperBottom = upperView.getMeasuredHeight() + upperTop;
                            int lowerTop = lowerBottom + siblingGap;
                            if (lowerView == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            int lowerRight = lowerView.getMeasuredWidth() + right;
                            int lowerBottomEdge = lowerView.getMeasuredHeight() + lowerTop;
                            upperView.layout(right, upperTop, upperRight, upperBottom);
                            lowerView.layout(right, lowerTop, lowerRight, lowerBottomEdge);
                            lowerBottom = lowerView.getBottom();
                            index--;
                        }
                    }
                }
            }
        } else if (type == 2) {
            // Moves the neighbouring subtrees apart when the children take more room than the node
            TreeNodeView readerView = (TreeNodeView) findNodeView;
            if (readerView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            TreeModel<String> treeModel = treeView.getTreeModel();
            NodeModel<String> node2 = readerView.getNode();
            if (node2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            int size = node2.getChildren().size();
            // Runs only when the view's getParent() is non-null and the node has exactly one
            // child.
            if (readerView.getParent() != null && size == 1) {
                NodeModel<String> node3 = readerView.getNode();
                if (node3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                NodeModel<String> child = (NodeModel) node3.getChildren().get(0);
                View childView = treeView.findNodeView(child);
                if (childView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                int offset;
                // These are laid-out heights from pass 1. A child taller than its parent pushes
                // neighbours by half its own height; for example, a child of 60 over a parent of
                // 40 gives 30. Otherwise offset is 0 and the shifts below move nothing.
                if (childView.getHeight() > readerView.getHeight()) {
                    View measuredView = treeView.findNodeView(child);
                    if (measuredView == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    offset = measuredView.getHeight() / 2;
                } else {
                    offset = 0;
                }

                if (treeModel == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Nodes the model lists after the child move down by offset, and those listed
                // before it move up, each together with its whole subtree.
                ArrayList<NodeModel<String>> following = treeModel.getFollowingNodes(child);
                ArrayList<NodeModel<String>> preceding = treeModel.getPrecedingNodes(child);
                for (NodeModel<String> ref : following) {
                    TreeNodeView refView = (TreeNodeView) treeView.findNodeView(ref);
                    if (refView == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    this.shiftSubtree(treeView, refView, offset);
                }

                for (NodeModel<String> ref : preceding) {
                    TreeNodeView refView = (TreeNodeView) treeView.findNodeView(ref);
                    if (refView == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    this.shiftSubtree(treeView, refView, -offset);
                }
            }

            if (readerView.getParent() != null && size >= 2) {
                NodeModel<String> node3 = readerView.getNode();
                if (node3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                NodeModel<String> first = (NodeModel) node3.getChildren().get(0);
                NodeModel<String> node4 = readerView.getNode();
                if (node4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                NodeModel<String> last = (NodeModel) node4.getChildren().get(size - 1);
                View lastView = treeView.findNodeView(last);
                if (lastView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                int bottom = lastView.getBottom();
                View firstView = treeView.findNodeView(first);
                if (firstView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Only a child column taller than its parent spreads the neighbours. For example,
                // a parent at 100..140 with children spanning 30..210 gives upShift 70 and
                // downShift 70.
                if (bottom - firstView.getTop() > readerView.getHeight()) {
                    int top = readerView.getTop();
                    View firstView2 = treeView.findNodeView(first);
                    if (firstView2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    int upShift = top - firstView2.getTop();
                    View lastView2 = treeView.findNodeView(last);
                    if (lastView2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    int downShift = lastView2.getBottom() - readerView.getBottom();
                    if (treeModel == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Shifts apply to whatever the model lists after the last child (down by
                    // downShift) and before the first child (up by upShift).
                    ArrayList<NodeModel<String>> following = treeModel.getFollowingNodes(last);
                    ArrayList<NodeModel<String>> preceding = treeModel.getPrecedingNodes(first);
                    for (NodeModel<String> ref : following) {
                        TreeNodeView refView = (TreeNodeView) treeView.findNodeView(ref);
                        if (refView == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        shiftSubtree(treeView, refView, downShift);
                    }

                    for (NodeModel<String> ref : preceding) {
                        TreeNodeView refView = (TreeNodeView) treeView.findNodeView(ref);
                        if (refView == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        shiftSubtree(treeView, refView, -upShift);
                    }
                }
            }
        } else if (type == 3) {
            // Grows the outline so that it covers the node's view
            if (findNodeView == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Because layout resets the outline to zeros first, the box always contains the
            // origin, and a node lowers left or top only when they are negative.
            int left = findNodeView.getLeft();
            int top = findNodeView.getTop();
            int bottom = findNodeView.getBottom();
            int right = findNodeView.getRight();
            if (left < outline.getLeft()) {
                outline.setLeft(left);
            }

            if (top < outline.getTop()) {
                outline.setTop(top);
            }

            if (bottom > outline.getBottom()) {
                outline.setBottom(bottom);
            }

            if (right > outline.getRight()) {
                outline.setRight(right);
            }
        } else if (type == 4) {
            // Type 4 clears the node's flag.
            if (node.getFlag()) {
                node.setFlag(false);
            }
        } else if (type == 5 && node.getChildren().size() > 1) {
            // Writes the static switch, so the change reaches every TreeLayouter.
            enabled = false;
        }

    }

    /**
     * Moves the view of a node and of all its descendants vertically by n, keeping each left edge.
     * It walks them breadth-first through a queue, and a missing view throws. Each view is laid
     * out again at its measured size, so a view whose current size differs from its measured size
     * takes the measured one.
     */
    private void shiftSubtree(final TreeView treeView, final TreeNodeView treeNodeView, final int n) {
        ArrayDeque deque = new ArrayDeque();
        deque.add(treeNodeView.getNode());
        while (!deque.isEmpty()) {
            final NodeModel node = (NodeModel) deque.poll();
            final TreeNodeView treeNodeView2 = (TreeNodeView) treeView.findNodeView(node);
            if (treeNodeView2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            final int left = treeNodeView2.getLeft();
            final int top = treeNodeView2.getTop();
            final int n2 = n + top;
            treeNodeView2.layout(left, n2, treeNodeView2.getMeasuredWidth() + left, treeNodeView2.getMeasuredHeight() + n2);
            if (node == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            for (final NodeModel node2 : (LinkedList<NodeModel>) node.getChildren()) {
                deque.add(node2);
            }
        }
    }

    /**
     * Returns the one shared instance, which every layout call resets and fills again, so a kept
     * reference sees later changes.
     */
    public TreeViewOutline getOutline() {
        return outline;
    }

    /**
     * Static route into the private layoutNode, running a single step of any type on the given
     * layouter.
     */
    public static final void dispatchLayout(TreeLayouter layouter, final int n, final NodeModel node, final TreeView treeView) {
        layouter.layoutNode(n, node, treeView);
    }

    /**
     * Single holder that exposes the static members through an instance.
     */
    public static final Defaults DEFAULTS = new Defaults(null);

    public static final class Defaults {

        public Defaults(DefaultConstructorMarker marker) {}

        /**
         * Each mode getter calls the matching static getter and returns the same number.
         */
        public final int getModeFocus() {
            TreeLayouter.getModeFocus();
            return 6;
        }

        public final int getModeCollapse() {
            TreeLayouter.getModeCollapse();
            return 4;
        }

        public final int getModeExpand() {
            TreeLayouter.getModeExpand();
            return 5;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final void setEnabled(final boolean enabled) {
            TreeLayouter.enabled = enabled;
        }

        public final ArrayList<Boolean> getFlags() {
            return flags;
        }
    }
}
