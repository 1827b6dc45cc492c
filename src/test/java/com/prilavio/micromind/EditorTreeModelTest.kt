/*
 * Checks TreeModel's node commands on the small tree from sample: inserting a sibling after an
 * anchor while a second node named b is not added, removing and re-attaching a subtree, and the
 * order of the breadth-first, depth-first and following-node walks. The walks are observed through
 * names, which installs a recording visitor on the tree and then runs the walk.
 */
package com.prilavio.micromind

import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.NodeVisitor
import com.prilavio.micromind.model.TreeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** TreeModel's rules under the editor's node commands: add, remove, move and the traversals. */
class EditorTreeModelTest {
    private fun node(name: String) = NodeModel<String>(name, tag = name)

    /**
     * Replaces the tree's visitor on each call, so each list holds only the walk it ran; values
     * are read with !!, so a node with a null value would throw.
     */
    private fun names(tree: TreeModel<String>, walk: (TreeModel<String>) -> Unit): List<String> {
        val seen = ArrayList<String>()
        tree.visitor = object : NodeVisitor<NodeModel<String>> {
            override fun visit(parentDepth: Int, currentNode: NodeModel<String>) {
                seen.add(currentNode.value!!)
            }
        }
        walk(tree)
        return seen
    }

    // root -> a (a1, a2), b
    private fun sample(): TreeModel<String> {
        val tree = TreeModel(node("root"))
        val a = node("a")
        // addChildren takes several nodes and appends them in argument order.
        tree.addChildren(tree.root, a, node("b"))
        tree.addChildren(a, node("a1"), node("a2"))
        return tree
    }

    @Test
    fun addsSiblingsAfterAnchorAndSkipsDuplicates() {
        val tree = sample()
        val a = tree.root.children[0]
        tree.addChildrenAfter(tree.root, a, node("copy"))
        // A new node named like the existing b is not added: the list keeps a single b.
        tree.addChildren(tree.root, node("b"))
        assertEquals(listOf("a", "copy", "b"), tree.root.children.map { it.value })
        // addChildrenAfter also sets the inserted node's parent.
        assertEquals(tree.root, tree.root.children[1].parent)
    }

    @Test
    fun removeAndMoveKeepTheSubtree() {
        val tree = sample()
        val a = tree.root.children[0]
        val b = tree.root.children[1]
        // true, since a was a child of root.
        assertTrue(tree.removeChild(tree.root, a))
        // false: a is not a child of b, so nothing is removed.
        assertFalse(tree.removeChild(b, a))
        // Re-attaching a at index 0 of b moves it with a1 and a2 still under it, as the
        // depth-first walk below shows.
        tree.addChildrenAt(b, 0, a)
        assertEquals(listOf("b"), tree.root.children.map { it.value })
        assertEquals(b, a.parent)
        assertEquals(listOf("root", "b", "a", "a1", "a2"), names(tree) { it.traverseDepthFirstIterable(0) })
    }

    @Test
    fun traversalsVisitEveryNodeInTheirOrder() {
        val tree = sample()
        // Breadth-first goes level by level: root, then a and b, then a's children.
        assertEquals(listOf("root", "a", "b", "a1", "a2"), names(tree) { it.traverseBreadthFirst(0) })
        assertEquals(listOf("root", "a", "a1", "a2", "b"), names(tree) { it.traverseDepthFirstIterable(0) })
        // For a2, the last node under a, the only following node is b.
        assertEquals(listOf("b"), tree.getFollowingNodes(tree.root.children[0].children[1]).map { it.value })
    }
}
