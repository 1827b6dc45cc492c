/*
 * Mutable rectangle made of four integer edges, with value-based equality, hashing and a text form
 * listing the edges. TreeLayouter resets one instance and grows it until it covers every node
 * view.
 */
package com.prilavio.micromind.view;

import com.prilavio.micromind.viewmodel.PathBuilder;

public final class TreeViewOutline {

    private int bottom;

    private int left;

    private int right;

    private int top;

    /**
     * With all mask bits set, every edge starts at 0.
     */
    public TreeViewOutline() {
        this(0, 0, 0, 0, 15);
    }

    // Bits of mask mark the arguments that fall back to 0
    public TreeViewOutline(int top, int left, int right, int bottom, int mask) {
        if ((mask & 1) != 0)
            top = 0;
        if ((mask & 2) != 0)
            left = 0;
        if ((mask & 4) != 0)
            right = 0;
        if ((mask & 8) != 0)
            bottom = 0;
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Zeroes every edge, so a grow-only pass that follows starts from the origin.
     */
    public final void reset() {
        this.top = 0;
        this.left = 0;
        this.right = 0;
        this.bottom = 0;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    public final int getRight() {
        return this.right;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    public final int getLeft() {
        return this.left;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final int getTop() {
        return this.top;
    }

    @Override
    public boolean equals(Object o) {
        // Identical references are equal. Otherwise the other object must be an outline with all
        // four edges equal.
        if (this != o) {
            if (o instanceof TreeViewOutline) {
                TreeViewOutline other = (TreeViewOutline) o;
                if (top == other.top && left == other.left && right == other.right && bottom == other.bottom) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the edges in the order top, left, right, bottom with factor 31, so outlines
        // that equals treats as equal get the same hash.
        return ((Integer.hashCode(top) * 31 + Integer.hashCode(left)) * 31 + Integer.hashCode(right)) * 31
                + Integer.hashCode(bottom);
    }

    @Override
    public String toString() {
        // Lists the edges in the order top, left, right, bottom.
        return PathBuilder.finish(PathBuilder.start("TreeViewOutline(top=")
                .append(top).append(", left=").append(left).append(", right=").append(right)
                .append(", bottom="), bottom, ")");
    }
}
