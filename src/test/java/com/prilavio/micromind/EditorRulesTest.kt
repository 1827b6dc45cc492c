/*
 * Checks two rules under the editor with Robolectric: AutoBackUpService's undo history keeps a
 * bounded stack that pops newest first, and TreeLayouter places every node of a varied tree so
 * that each box has a size, no two boxes overlap and each child sits right of its parent. The
 * layout test builds the tree, gives a TreeView a FrameLayout parent and sets its layouter and
 * model. It then measures with unspecified specs, lays the view out at its measured size and reads
 * each child's bounds keyed by node.
 */
package com.prilavio.micromind

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.service.AutoBackUpService
import com.prilavio.micromind.view.TreeLayouter
import com.prilavio.micromind.view.TreeNodeView
import com.prilavio.micromind.view.TreeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules under the editor's jobs: the undo history and the layouter's placement. */
@RunWith(RobolectricTestRunner::class)
class EditorRulesTest {
    /**
     * Value and tag are both the given name, so assertions can read the name back from value.
     */
    private fun node(name: String) = NodeModel<String>(name, tag = name)

    @Test
    fun undoHistoryKeepsTheTenNewestAndPopsNewestFirst() {
        // The service is created through Robolectric's controller and not bound, so history calls
        // go straight to the instance.
        val service = Robolectric.buildService(AutoBackUpService::class.java).create().get()
        val maps = (1..12).map { TreeModel(node("v$it")) }
        maps.forEach { service.pushHistory(it) }
        // Twelve pushes leave v3 to v12: ten pops return v12 first down to v3, and v1 and v2 were
        // dropped as the oldest.
        assertEquals((12 downTo 3).map { "v$it" }, (1..10).map { service.popHistory().root.value })
        // An eleventh pop finds the history empty and throws NoSuchElementException.
        assertTrue(runCatching { service.popHistory() }.exceptionOrNull() is NoSuchElementException)
        service.pushHistory(maps[0])
        // clearHistory also drops the entry just pushed, so the next pop fails again.
        service.clearHistory()
        assertTrue(runCatching { service.popHistory() }.isFailure)
    }

    @Test
    fun layouterPlacesNodesWithoutOverlapChildrenRightOfTheirParent() {
        // root -> 4 children of 3 levels, with long and multi-line titles
        val tree = TreeModel(node("root"))
        for (i in 1..4) {
            // Titles grow by six x's per child (6, 12, 18, 24 characters added), so sibling widths
            // differ.
            val child = node("child $i " + "x".repeat(i * 6))
            tree.addChildren(tree.root, child)
            for (j in 1..3) {
                // The second grandchild of each child has a two-line title, so it is taller than
                // its siblings.
                val grandchild = node("c$i.$j" + if (j == 2) "\nsecond line" else "")
                tree.addChildren(child, grandchild)
                // Only children 2 and 4 get two leaves under each grandchild: 2 × 3 × 2 = 12
                // leaves.
                if (i % 2 == 0) tree.addChildren(grandchild, node("leaf $i.$j"), node("leaf $i.$j b"))
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val view = TreeView(context)
        // Gives the view a parent, so measure and layout run inside a hierarchy.
        FrameLayout(context).addView(view)
        view.layoutSource = TreeLayouter(40, 40, 1440)
        view.treeModel = tree
        // UNSPECIFIED lets TreeView report the size its nodes need rather than fit a bound.
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(any, any)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Every child is a TreeNodeView that knows its node; if two views had the same node, one
        // map entry would be lost and the count below would fail.
        val boxes = (0 until view.childCount).map { view.getChildAt(it) as TreeNodeView }
            .associate { it.node!! to Rect(it.left, it.top, it.right, it.bottom) }
        // 1 root + 4 children + 12 grandchildren + 12 leaves = 29 boxes.
        assertEquals(1 + 4 + 12 + 12, boxes.size)
        for ((a, ra) in boxes) {
            assertTrue("${a.value} $ra " + boxes.values, ra.width() > 0 && ra.height() > 0 && ra.top >= 0)
            a.parent?.let { assertTrue(ra.left >= boxes[it]!!.right) }
            // Every ordered pair is compared; Rect.intersects is false for boxes that only share
            // an edge, so touching boxes pass.
            for ((b, rb) in boxes) if (a !== b) assertFalse("${a.value} overlaps ${b.value}", Rect.intersects(ra, rb))
        }
    }
}
