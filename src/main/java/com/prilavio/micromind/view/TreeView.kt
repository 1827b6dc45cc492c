/*
 * Displays an editable tree as a ViewGroup that holds one TreeNodeView per NodeModel, and draws
 * the connecting lines itself after the node views are drawn. Setting treeModel rebuilds every
 * node view. The add, insert, remove and copy methods change the TreeModel and the child views
 * together, and findNodeView links the two by scanning the children. onMeasure lets layoutSource,
 * cast to TreeLayouter, place the node views, then sizes and shifts the content. Copies are made
 * by writing a subtree through StorageHelper on Dispatchers.IO and finishing on Dispatchers.Main;
 * a drag first runs instanceDragNode, and the drag listener then removes the original, previews a
 * placeholder and reinserts the copy.
 */
package com.prilavio.micromind.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.DragEvent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.prilavio.micromind.R
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.NodeVisitor
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.utilities.DragTouchListener
import com.prilavio.micromind.utilities.AppUtilsKt.getDialogColorScheme as dialogColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid
import com.prilavio.micromind.viewmodel.PathBuilder
import com.prilavio.micromind.viewmodel.StorageHelper
import java.io.IOException
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    private val modes = arrayOf<Int?>(0, 1, 0, -1)

    /**
     * Assigning a model, including null, first drops every existing node view and always ends with
     * no selection.
     */
    var treeModel: TreeModel<String>? = null
        set(value) {
            field = value
            removeAllViews()
            // The whole tree is walked and one TreeNodeView is added per node; child order in the view
            // group follows this traversal, not tree order.
            if (field != null) {
                val root = field!!.root
                val notProcessedStack = ArrayDeque<NodeModel<String>>()
                notProcessedStack.add(root)
                while (!notProcessedStack.isEmpty()) {
                    val node = notProcessedStack.poll()
                    addNodeView(node)
                    for (child in node.children) {
                        // push puts each child at the head of the deque, so the next poll takes
                        // the last child of the node just processed. The walk is depth-first with
                        // siblings reversed: for root R with children A and B the order is R, B,
                        // B's subtree, then A.
                        notProcessedStack.push(child)
                    }
                }
            }
            // Clears any leftover selection so selectedNode never points into the replaced model;
            // the old node only has its flag cleared, because its view was already removed.
            selectNode(null)
        }

    /**
     * Declared as DialogCallback, but onMeasure casts it to TreeLayouter, so any other
     * implementation fails there once a model is set.
     */
    var layoutSource: DialogCallback? = null
    /**
     * onNodeClick and onNodeDragStart still select the node when this is false; it only gates the
     * callbacks.
     */
    var dragEnabled: Boolean = false
    /**
     * When true, node clicks and drag starts are ignored entirely, including selection.
     */
    var isLocked: Boolean = false
    var dragCallback: TreeEventListener? = null
    /**
     * Only selectNode assigns this. addChildNode, addSiblingNode and instanceDragNode dereference
     * it with !!, so they need a selection first.
     */
    var selectedNode: NodeModel<String>? = null
        private set
    private val linePaint: Paint
    private val linePath: Path
    var clickCallback: TreeViewLayer? = null
    /**
     * Set by instanceDragNode to the dragged node's index among its parent's children. A drag that
     * ends with no placeholder reinserts the copy at this index under dropTarget; a third child
     * gives 2 and returns to the same slot.
     */
    var styleIndex = 0
    private val gestureDetector: GestureDetector
    var doubleTapListener: DoubleTapListener? = null
    var singleTapListener: SingleTapListener? = null

    interface DoubleTapListener {
        fun onDoubleTap()
    }
    interface SingleTapListener {
        fun onShow()
        fun onHide()
        fun onDismiss()
    }
    interface DragStartListener {
        fun onDragStart()
    }
    interface CopyTarget {
        fun onNodeSelected(selectedNode: NodeModel<String>?)
    }
    interface OnTreeCopiedListener {
        fun onTreeCopied(treeModel: TreeModel<String>)
    }
    /**
     * Empty-named placeholder that previews the drop position; it is replaced on each hover over a
     * sibling and removed when the drag ends.
     */
    var dragNode: NodeModel<String>? = null
    /**
     * Parent of the dragged node, captured by instanceDragNode before the original is removed at
     * drag start.
     */
    var dropTarget: NodeModel<String>? = null
    /**
     * Storage-made copy of the dragged subtree; this copy is what gets inserted when the drag
     * ends, while the original is discarded at drag start.
     */
    var anchorNode: NodeModel<String>? = null
    val gestureHandler: DragTouchListener

    /**
     * Clears the flag of each node visited in TreeLayouter's collapse mode and ignores other
     * modes; copyRootNode uses it so a copied tree carries no selection marks.
     */
    class ResetNodeListener : NodeVisitor<NodeModel<String>> {
        override fun visit(mode: Int, node: NodeModel<String>) {
            if (mode == TreeLayouter.getModeCollapse()) {
                node.flag = false
            }
        }
    }

    init {
        // Node views and the lines drawn in dispatchDraw may reach outside this view's bounds or
        // padding, so clipping is turned off.
        setClipChildren(false)
        setClipToPadding(false)
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePath = Path()
        linePath.reset()
        gestureHandler = DragTouchListener(context, this)
        gestureDetector = GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(motionEvent: MotionEvent?): Boolean {
                    if (doubleTapListener != null) {
                        doubleTapListener!!.onDoubleTap()
                    }
                    return true
                }
                // Dismisses the listener's UI and unhighlights the selected view; selectedNode and
                // its flag stay set, so later add or copy calls still target it. singleTapListener
                // must be set before any tap.
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    singleTapListener!!.onDismiss()
                    if (selectedNode != null) {
                        val view = findNodeView(selectedNode)
                        if (view != null) {
                            view.isSelected = false
                            singleTapListener!!.onHide()
                        }
                    }
                    return true
                }
            })
        setOnDragListener(object : OnDragListener {
            // Finds the node view under (x, y) whose parent has the same tag as anchorNode's
            // parent and moves the placeholder dragNode before or after it. anchorNode and its
            // parent must be set.
            private fun showCandidateNode(x: Float, y: Float) {
                val count = childCount
                if (count > 0) {
                    for (i in 0 until count) {
                        val child = getChildAt(i)
                        if (child != null) {
                            val view = child as TreeNodeView
                            val model = view.node
                            val parent = model!!.parent
                            if (parent != null) {
                                val tag = parent.tag
                                val anchorNodeTmp = anchorNode
                                val parent2 = anchorNodeTmp!!.parent
                                // Only views whose parent tag matches and whose bounds strictly
                                // contain the drag point qualify.
                                if (tag == parent2!!.tag && x > view.left && x < view.right && y > view.top && y < view.bottom) {
                                    val height = (view.bottom - view.top) / 2
                                    // Example: a view from top 100 to bottom 160 gives height 30.
                                    // At y = 110, bottom is 50 and 30 - 50 < 0, so dropLocation is
                                    // true and the placeholder goes at the hovered node's index,
                                    // before it. At y = 150, bottom is 10, so it goes at index +
                                    // 1, after it.
                                    val bottom = view.bottom - y
                                    // Lower half of the hovered node inserts before it, upper half after it
                                    val dropLocation = height - bottom < 0
                                    if (dragNode != null) {
                                        // The old placeholder is removed before the new one is
                                        // inserted, so at most one exists; removeNode also moves
                                        // the selection to the placeholder's parent.
                                        if (findNodeView(dragNode!!.parent) != null) {
                                            removeNode(dragNode!!)
                                            dragNode = null
                                        }
                                    }
                                    val children = parent.children
                                    val index = children.indexOf(view.node!!)
                                    // A view whose node is not in its parent's children list is
                                    // skipped.
                                    if (index < 0) {
                                        continue
                                    }
                                    dragNode = insertNode(view.node!!.parent!!, "", if (dropLocation) index else index + 1)
                                }
                            }
                        }
                    }
                }
                singleTapListener!!.onDismiss()
            }

            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving the rest of the drag.
            override fun onDrag(view: View?, dragEvent: DragEvent): Boolean {
                val action = dragEvent.action
                when (action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        // The original subtree leaves the model and the view group at drag start,
                        // and the selection moves to its parent; only anchorNode's copy can come
                        // back.
                        removeNode(selectedNode!!)
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> showCandidateNode(dragEvent.x, dragEvent.y)
                    DragEvent.ACTION_DRAG_ENDED -> {
                        var rt: NodeModel<String>?
                        var idx = 0
                        if (dragNode != null) {
                            // Index of the placeholder under its parent; the copy is added there
                            // and the placeholder is removed afterwards, so the copy takes the
                            // previewed position.
                            idx = dragNode!!.parent!!.children.indexOf(dragNode!!)
                            // Pass zero gives every node of the copy a new tag and clears its flag
                            // before the copy joins the model; pass one, run after attaching,
                            // creates the views.
                            anchorNode!!.visitor = (object : NodeVisitor<NodeModel<String>> {
                                override fun visit(mode: Int, curNode: NodeModel<String>) {
                                    if (mode == NodeModel.zero) {
                                        curNode.tag = generateUuid()
                                        curNode.flag = false
                                    }
                                    if (mode == NodeModel.one) addNodeView(curNode)
                                }
                            })
                            anchorNode!!.traverse(NodeModel.zero)
                            treeModel!!.addChildrenAt(dragNode!!.parent!!, idx, anchorNode!!)
                            rt = anchorNode
                        } else {
                            anchorNode!!.visitor = (object : NodeVisitor<NodeModel<String>> {
                                override fun visit(mode: Int, curNode: NodeModel<String>) {
                                    if (mode == NodeModel.zero) {
                                        curNode.tag = generateUuid()
                                        curNode.flag = false
                                    }
                                    if (mode == NodeModel.one) addNodeView(curNode)
                                }
                            })
                            anchorNode!!.traverse(NodeModel.zero)
                            treeModel!!.addChildrenAt(dropTarget!!, styleIndex, anchorNode!!)
                            rt = anchorNode
                        }
                        // Views are created only after the subtree is attached, so each node gets
                        // exactly one TreeNodeView.
                        rt!!.traverse(NodeModel.one)
                        // The placeholder is removed last so that idx, read before the insertion,
                        // pointed at its slot.
                        if (dragNode != null) {
                            removeNode(dragNode!!)
                            dragNode = null
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * Creates a focusable, clickable node view bound to the model and appends it as the last child
     * with wrap-content size (-2 in both dimensions); its position is set later by layout. The
     * model itself is not changed.
     */
    fun addNodeView(node: NodeModel<String>): View {
        val view = TreeNodeView(getContext())
        view.setFocusable(true)
        view.setClickable(true)
        view.setSelected(false)
        view.node = node
        view.layoutParams = LayoutParams(-2, -2)
        addView(view)
        return view
    }

    /**
     * Sets level on the model held by the node's view; throws if the node has no view.
     */
    fun setNodeLevel(node: NodeModel<String>, level: Int) {
        val view = findNodeView(node) as TreeNodeView?
        view!!.node!!.level = level
    }

    /**
     * Appends a node with a fresh tag under the selected node's parent and creates its view.
     * Returns null, changing nothing, when the selection is the root; needs a selection.
     */
    fun addSiblingNode(name: String): NodeModel<String>? {
        val newNode = NodeModel<String>(value = name, tag = generateUuid())
        return if (selectedNode!!.parent != null) {
            treeModel!!.addChildren(selectedNode!!.parent!!, newNode)
            addNodeView(newNode)
            newNode
        } else null
    }

    /**
     * Ignored while locked; otherwise always selects the node, and notifies clickCallback only
     * when dragEnabled.
     */
    fun onNodeClick(view: View) {
        if (isLocked) return
        selectNode((view as TreeNodeView).node)
        if (clickCallback != null && dragEnabled) clickCallback!!.onNodeClicked(view)
    }

    fun onNodeDragStart(view: View) {
        if (isLocked) return
        selectNode((view as TreeNodeView).node)
        if (dragCallback != null && dragEnabled) dragCallback!!.startNodeDrag(view)
    }

    /**
     * Changes the value on the view's model object and assigns that object back to the view;
     * throws if the node has no view.
     */
    fun renameNode(node: NodeModel<String>, name: String) {
        val view = findNodeView(node) as TreeNodeView?
        val cpnVal = view!!.node!!
        cpnVal.value = name
        view.node = cpnVal
    }

    /**
     * Builds a node with the given name, a fresh tag and level 5, places it at index under parent
     * and creates its view. The drag listener calls it with an empty name for the placeholder.
     */
    fun insertNode(parent: NodeModel<String>, name: String, index: Int): NodeModel<String> {
        val newNode = NodeModel<String>(
            value = name, tag = generateUuid(), level = 5)
        treeModel!!.addChildrenAtIndex(parent, index, newNode)
        addNodeView(newNode)
        return newNode
    }

    /**
     * Appends a new node under the selected node and creates its view; needs a selection.
     */
    fun addChildNode(name: String): NodeModel<String> {
        val newNode = NodeModel<String>(value = name, tag = generateUuid())
        treeModel!!.addChildren(selectedNode!!, newNode)
        addNodeView(newNode)
        return newNode
    }

    /**
     * The selection moves to the parent first (cleared for the root) and the subtree is detached
     * from the model. The detached node's children are still readable, so the subtree is then
     * walked breadth-first and every node's view is removed.
     */
    fun removeNode(node: NodeModel<String>) {
        val parent = node.parent
        selectNode(parent)
        if (parent != null) treeModel!!.removeChild(parent, node)
        val notProcessedStack = ArrayDeque<NodeModel<String>>()
        notProcessedStack.add(node)
        while (!notProcessedStack.isEmpty()) {
            val curNode = notProcessedStack.poll()
            removeView(findNodeView(curNode) as TreeNodeView?)
            for (childNode in curNode.children) notProcessedStack.add(childNode)
        }
    }

    /**
     * Selection is tracked both in the model flag and the view's selected state; the old node has
     * both cleared before the new one is set; null clears the selection.
     */
    fun selectNode(node: NodeModel<String>?) {
        if (selectedNode != null) {
            selectedNode!!.flag = false
            val view = findNodeView(selectedNode)
            view?.isSelected = false
        }
        selectedNode = node
        if (node != null) {
            node.flag = true
            // The new node must already have a view and singleTapListener must be set, or this
            // throws.
            findNodeView(node)!!.isSelected = true
            singleTapListener!!.onShow()
        }
    }

    /**
     * Linear scan that compares each node view's model with node by equality and returns the last
     * match, or null when none matches. node must be non-null whenever a TreeNodeView is a child.
     * Each call is one pass over all children.
     */
    fun findNodeView(node: NodeModel<String>?): View? {
        val size = childCount
        var view: View? = null
        for (i in 0 until size) {
            val child = getChildAt(i)
            if (child is TreeNodeView) {
                if (child.node!! == node!!) view = child
            }
        }
        return view
    }

    /**
     * Makes a separately loaded copy of a subtree by writing it through StorageHelper and reading
     * it back. An IOException, ClassCastException, IndexOutOfBoundsException or
     * IllegalStateException falls back to cloneNodeWithRetry; other exceptions propagate. Callers
     * run it inside Dispatchers.IO coroutines.
     */
    fun cloneNode(source: NodeModel<String>): NodeModel<String>? {
        val storage = StorageHelper()
        var result: NodeModel<String>? = null
        try {
            storage.createConfDirectory()
            storage.writeContent(source)
            result = storage.loadContent()
            storage.clearConfDirectory()
        } catch (e: IOException) {
            result = cloneNodeWithRetry(source)
        } catch (e: ClassCastException) {
            result = cloneNodeWithRetry(source)
        } catch (e: IndexOutOfBoundsException) {
            result = cloneNodeWithRetry(source)
        } catch (e: IllegalStateException) {
            result = cloneNodeWithRetry(source)
        }
        return result
    }

    fun cloneNodeWithRetry(source: NodeModel<String>): NodeModel<String>? {
        val storage = StorageHelper()
        var loadResult: NodeModel<String>? = null
        var retryCount = 0
        // Pre-increment gives attempts 1 through 5, so there are at most five tries. Failures are
        // printed and the loop continues; the first non-null load is returned, and null after five
        // failures.
        while (++retryCount <= 5) {
            try {
                storage.createConfDirectory()
                storage.writeContent(source)
                loadResult = storage.loadContent()
                storage.clearConfDirectory()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassCastException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            if (loadResult != null) return loadResult
        }
        return null
    }

    fun copyNode(target: CopyTarget) {
        // Clones the selected subtree off the main thread. On the main thread it then gives the
        // copy fresh tags, inserts it right after the selected node under the same parent, creates
        // its views and reports it to target. target gets null when nothing is selected, the
        // selection is the root, or cloning fails. Unlike the drag path, flags on the copy are not
        // cleared.
        GlobalScope.launch(Dispatchers.IO) {
            if (selectedNode != null) {
                val anchorNodeTmp = cloneNode(selectedNode!!)
                val parentNode = selectedNode!!.parent
                if (parentNode != null && anchorNodeTmp != null) {
                    withContext(Dispatchers.Main) {
                        anchorNodeTmp.visitor = (object : NodeVisitor<NodeModel<String>> {
                            override fun visit(mode: Int, curNode: NodeModel<String>) {
                                if (mode == NodeModel.zero) {
                                    curNode.tag = generateUuid()
                                }
                                if (mode == NodeModel.one) {
                                    addNodeView(curNode)
                                }
                            }
                        })
                        anchorNodeTmp.traverse(NodeModel.zero)
                        // Tags are replaced before the copy joins the model and views are built
                        // after it joins, the same order the drag listener uses.
                        treeModel!!.addChildrenAfter(parentNode, selectedNode!!, anchorNodeTmp)
                        anchorNodeTmp.traverse(NodeModel.one)
                        target.onNodeSelected(anchorNodeTmp)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        target.onNodeSelected(null)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    target.onNodeSelected(null)
                }
            }
        }
    }

    /**
     * Prepares a drag: dropTarget, anchorNode and styleIndex are filled off the main thread, and
     * listener.onDragStart runs on the main thread only if the selection has a parent and cloning
     * succeeded. The drag listener dereferences anchorNode, so this must finish before a drag
     * reaches the view. Dragging the root never calls the listener.
     */
    fun instanceDragNode(listener: DragStartListener) {
        GlobalScope.launch(Dispatchers.IO) {
            dropTarget = selectedNode!!.parent
            anchorNode = cloneNode(selectedNode!!)
            if (anchorNode != null && dropTarget != null) {
                styleIndex = dropTarget!!.children.indexOf(selectedNode!!)
                withContext(Dispatchers.Main) {
                    listener.onDragStart()
                }
            }
        }
    }

    /**
     * Builds a separate TreeModel from a storage copy of the whole tree and hands it to listener
     * on the main thread; this view's own model is untouched. If the new model has no visitor, a
     * ResetNodeListener is installed so the collapse-mode walk clears every flag. Nothing is
     * reported when there is no model or cloning fails.
     */
    fun copyRootNode(listener: OnTreeCopiedListener) {
        GlobalScope.launch(Dispatchers.IO) {
            if (treeModel != null) {
                val model = cloneNode(treeModel!!.root)
                if (model != null) {
                    withContext(Dispatchers.Main) {
                        val tm = TreeModel(model)
                        if (tm.visitor == null) tm.visitor = ResetNodeListener()
                        tm.traverseDepthFirst(TreeLayouter.getModeCollapse())
                        listener.onTreeCopied(tm)
                    }
                }
            }
        }
    }

    /**
     * Lines are drawn after super draws the node views, so they appear on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (treeModel != null) drawConnections(canvas, treeModel!!.root)
    }

    /**
     * Draws one path per parent-child edge, from the parent view's right edge at its vertical
     * centre to the child's left edge at its centre, then recurses into each child. GONE children
     * get no line, but their subtrees are still visited. Every child in the model must have a
     * view.
     */
    fun drawConnections(canvas: Canvas, curNode: NodeModel<String>) {
        val parent = findNodeView(curNode)
        if (parent != null) {
            for (childData in curNode.children) {
                val child = findNodeView(childData)!!
                if (child.visibility != GONE) {
                    linePaint.style = Paint.Style.STROKE
                    linePaint.strokeCap = Paint.Cap.ROUND
                    linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        2.0f, getContext().getResources().getDisplayMetrics()))
                    // Schemes 3 and 4 use triggerColor and every other scheme uses colorLine; the
                    // stroke width is 2dp converted to pixels.
                    linePaint.setColor(if (dialogColorScheme() == 4 ||
                        dialogColorScheme() == 3) {
                        getContext().getResources().getColor(R.color.triggerColor)
                    } else getContext().getResources().getColor(R.color.colorLine))
                    // measuredHeight / 2 is integer division, so a 45-pixel-high view anchors at
                    // top + 22.
                    val parentY = parent.getTop().toFloat() + parent.getMeasuredHeight() / 2
                    val parentX = parent.getRight().toFloat()
                    val childY = child.getTop().toFloat() + child.getMeasuredHeight() / 2
                    val childX = child.getLeft().toFloat()
                    // Scheme 0 and any scheme outside 1 to 3 draw the same shape. Scheme 1 is a
                    // right-angled elbow at the horizontal midpoint, 2 is one quadratic curve
                    // whose control point sits 15dp left of the child at the child's height, and 3
                    // is a straight line.
                    when (dialogColorScheme()) {
                        0 -> {
                            linePath.reset()
                            linePath.moveTo(parentX, parentY)
                            // Example at density 2, where 15dp is 30px: parent (100, 200) and
                            // child (300, 400) give tmpX 100. The path runs right to (200, 200),
                            // down to (200, 370), then curves with control point (200, 400) into
                            // (300, 400).
                            val tmpX = (childX - parentX) / 2
                            linePath.lineTo(parentX + tmpX, parentY)
                            if (childY < parentY) {
                                linePath.lineTo(parentX + tmpX, childY + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    15.0f, getContext().getResources().getDisplayMetrics()))
                                linePath.quadTo(childX - tmpX, childY, childX, childY)
                            }
                            if (childY == parentY) linePath.lineTo(childX, childY)
                            if (childY > parentY) {
                                linePath.lineTo(parentX + tmpX, childY - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    15.0f, getContext().getResources().getDisplayMetrics()))
                                linePath.quadTo(childX - tmpX, childY, childX, childY)
                            }
                        }
                        1 -> {
                            linePath.reset()
                            linePath.moveTo(parentX, parentY)
                            val tmpX1 = parentX + (childX - parentX) / 2
                            linePath.lineTo(tmpX1, parentY)
                            linePath.lineTo(tmpX1, childY)
                            linePath.lineTo(childX, childY)
                        }
                        2 -> {
                            linePath.reset()
                            linePath.moveTo(parentX, parentY)
                            linePath.quadTo(childX - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                15.0f, getContext().getResources().getDisplayMetrics()), childY, childX, childY)
                        }
                        3 -> {
                            linePath.reset()
                            linePath.moveTo(parentX, parentY)
                            linePath.lineTo(childX, childY)
                        }
                        else -> {
                            linePath.reset()
                            linePath.moveTo(parentX, parentY)
                            val tmpX2 = (childX - parentX) / 2
                            linePath.lineTo(parentX + tmpX2, parentY)
                            if (childY < parentY) {
                                linePath.lineTo(parentX + tmpX2, childY + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    15.0f, getContext().getResources().getDisplayMetrics()))
                                linePath.quadTo(childX - tmpX2, childY, childX, childY)
                            }
                            if (childY == parentY) linePath.lineTo(childX, childY)
                            if (childY > parentY) {
                                linePath.lineTo(parentX + tmpX2, childY - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    15.0f, getContext().getResources().getDisplayMetrics()))
                                linePath.quadTo(childX - tmpX2, childY, childX, childY)
                            }
                        }
                    }
                    canvas.drawPath(linePath, linePaint)
                }
                drawConnections(canvas, childData)
            }
        }
    }

    /**
     * No positions are computed here: each child is laid out again at the bounds it already has,
     * which onMeasure's layouter call and offset pass set.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            view.layout(view.left, view.top, view.right, view.bottom)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        gestureHandler.onTouch(event)
        return true
    }

    /**
     * Children are measured first because the layouter uses their sizes. With a layouter and a
     * model, the measured size is the outline's extent: left -10, top -120, right 800, bottom 600
     * give 810 x 720.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = childCount
        for (i in 0 until size) measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        if (layoutSource != null && treeModel != null) {
            (layoutSource!! as TreeLayouter).layout(this)
            val outline = (layoutSource!! as TreeLayouter).outline
            width = outline.right + Math.abs(outline.left)
            height = outline.bottom + Math.abs(outline.top)
            setMeasuredDimension(width, height)
            val e = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                getContext().getApplicationContext().getResources().getDisplayMetrics())
            val bE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f,
                getContext().getApplicationContext().getResources().getDisplayMetrics())
            val currentOutline = (layoutSource!! as TreeLayouter).outline
            val outlineText = "outline=" + currentOutline
            // Layout params grow only when the outline plus the 20dp margin exceeds the measured
            // size, and then 200dp of room is added. At density 1 with the outline above, useWidth
            // 820 exceeds 810, so the width becomes 1020; useHeight 720 equals the measured
            // height, which is kept.
            val useWidth = currentOutline.right + e
            val useHeight = currentOutline.bottom + Math.abs(currentOutline.top)
            PathBuilder.start("beLayout: ").append(measuredWidth)
                .append(',').append(measuredHeight).toString()
            val params = layoutParams
            params.height = if (useHeight > measuredHeight) (useHeight + bE).toInt() else measuredHeight
            params.width = if (useWidth > measuredWidth) (useWidth + bE).toInt() else measuredWidth
            layoutParams = params
            val layoutText = "onLayout: $useWidth,$useHeight"
            val rootView = findNodeView(treeModel!!.root) as TreeNodeView
            // Shift every node down when the outline reaches above the origin
            val offset = Math.abs(currentOutline.top)
            // With top -120, every node view moves down 120 pixels, so the topmost node starts at
            // y 0. The walk is breadth-first from the root, and each view keeps its measured size.
            if (offset != 0) {
                val notProcessedStack = ArrayDeque<NodeModel<String>?>()
                notProcessedStack.add(rootView.node)
                while (!notProcessedStack.isEmpty()) {
                    val node = notProcessedStack.poll()
                    val view = findNodeView(node) as TreeNodeView
                    val left = view.left
                    val top = view.top + offset
                    view.layout(left, top, left + view.measuredWidth, top + view.measuredHeight)
                    for (curNode in node!!.children) notProcessedStack.add(curNode)
                }
            }
        } else {
            // Without a layouter or a model, the default ViewGroup measurement applies and node
            // views keep whatever bounds they have.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
