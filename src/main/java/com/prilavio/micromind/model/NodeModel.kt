/*
 * Models a tree node holding a string value, a tag and a level, linked to its parent and to a list
 * of children. Traversal walks the subtree breadth-first and hands each node to the root's
 * visitor.
 */
package com.prilavio.micromind.model

import java.io.Serializable
import java.util.ArrayDeque
import java.util.LinkedList

class NodeModel<T> constructor(
        var value: String?,
        var parent: NodeModel<T>? = null,
        var children: LinkedList<NodeModel<T>> = LinkedList(), // 当前父节点下的子节点
        var position: Int = 0 ,
        var flag: Boolean = false,
        expanded: Boolean = false,
        var tag: String?,
        var level: Int = one + 2,
        ) : Serializable {
    /**
     * Skipped by Java serialization, so it is null after deserialization until it is set again.
     */
    @Transient
    var visitor: NodeVisitor<NodeModel<T>>? = null

    companion object {
        val zero: Int = 0
        val one: Int = 1
        private const val serialVersionUID = -492168463271889483L
    }


    /**
     * The FIFO queue puts each parent before its children, and every node goes to this node's
     * visitor with flag; a null visitor means nothing is visited.
     */
    fun traverse(flag: Int) {
        val queue = ArrayDeque<NodeModel<T>>()
        queue.add(this)
        while (!queue.isEmpty()) {
            val node = queue.poll()
            visitor?.visit(flag, node)
            val children = node.children
            if (children.size > zero) {
                for (child in children) {
                    queue.add(child)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return tag == (other as NodeModel<*>).tag
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "value + $value"
    }
}
