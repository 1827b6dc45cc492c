/*
 * Edits one document's mind map as a tree. onCreateView reads the DocumentBean from the navigation
 * arguments and inflates the binding. It gives the TreeView a placeholder model and a layouter,
 * wires every button and gesture to small listener classes that hold the binding and this
 * fragment, and asks the view model to load the document. Both exit paths share one sequence:
 * refuse while loading, clear the selection, hide the keyboard, back up the model through the
 * activity's backup service, lay out, capture a bitmap, save on the IO dispatcher, and navigate
 * from the save callback. Between onResume and onPause a 1000 ms ticker keeps backing up the
 * model.
 */
package com.prilavio.micromind

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.utilities.AppUtilsKt as Utils
import com.prilavio.micromind.utilities.KeyboardVisibilityListener
import com.prilavio.micromind.utilities.TickSubscriber
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.view.TreeLayouter
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.GuideBuilder
import com.prilavio.micromind.viewmodel.MenuGuideComponent
import com.prilavio.micromind.viewmodel.PopupConfigDark
import com.prilavio.micromind.viewmodel.PopupConfigLight
import com.prilavio.micromind.viewmodel.PopupMenu
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModel
import com.prilavio.micromind.viewmodel.TreeMainBinding
import com.prilavio.micromind.viewmodel.TooltipGuideComponent
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThinkMapEditFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var binding: TreeMainBinding
    /**
     * The delegate builds the view model lazily on first access, and the factory calls
     * requireContext, so that first access must happen while the fragment is attached.
     */
    val viewModel: ThinkMapEditViewModel by viewModels {
        ViewModelFactory.INSTANCE.createThinkLinkViewModel(requireContext())
    }
    /**
     * Set from the navigation arguments; loading, both saves and the auto-backup all dereference
     * it with !!, so a null documentBean fails on the first of them.
     */
    var document: DocumentBean? = null
    var gestureDetector: GestureDetector? = null
    var nodeEditor: PopupMenu? = null
    var textWatcher: NodeTextWatcher? = null
    /**
     * Created in onCreateView, subscribed in onResume and disposed in onPause; the !! in those two
     * callbacks depends on onCreateView running first.
     */
    private var autoSaveTimer: TickSubscriber? = null

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "ShowToast")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 获取传递的 DocumentBean
        val safeArgs = ThinkMapEditFragmentArgs.fromBundle(arguments!!)
        document = safeArgs.documentBean
        // ADJUST_RESIZE shrinks the window above the soft keyboard instead of letting the keyboard
        // cover the lower part of the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = TreeMainBinding.inflate(inflater, container, false)

        (activity as MainActivity).detectStatusBarMode(activity as MainActivity)


        // dp converted to pixels with the screen density, then truncated by toInt; at density
        // 2.75, 20dp gives 55px.
        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, context!!.resources.displayMetrics
        ).toInt()
        val verticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, context!!.resources.displayMetrics
        ).toInt()

        // At density 3.0, 720dp becomes 2160px; this value goes to the TreeLayouter and to the
        // sort and refresh listeners.
        val maxSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 720f, context!!.resources.displayMetrics
        ).toInt()

        binding.apply {
            // The same padding and size values go to the layouter and to every listener that takes
            // them, so hit tests and layout use one geometry.
            gestureDetector = GestureDetector(this@ThinkMapEditFragment.context, TapGestureListener(this, this@ThinkMapEditFragment))
            scaleContainer.setOnTouchListener(NodeTouchListener(this, this@ThinkMapEditFragment))
            scaleContainer.setListener(ScaleLabelListener(binding))
            treeView.apply {
                layoutSource = TreeLayouter(horizontalPadding, verticalPadding, maxSize)
                clickCallback = EditTriggerListener(binding, this@ThinkMapEditFragment)
                dragCallback = NodeDragListener(binding)
                singleTapListener = EditVisibilityCallback(binding, this@ThinkMapEditFragment)
                // A one-node tree titled with the loading string, with a fresh UUID tag, gives the
                // view a model to draw while loadDocument runs.
                treeModel = TreeModel(NodeModel<String>(this@ThinkMapEditFragment.context!!.resources.getString(R.string.title_loading), tag = Utils.generateUuid()))
            }
            emptyText.setText(R.string.title_loading)
            // While isLoading is true, both exit methods return at once, so the user cannot save
            // before loading finishes.
            isLoading = true
            viewModel.loadDocument(document!!.id, DocumentLoadListener(this@ThinkMapEditFragment, treeView))
            // The runnable is queued on the view's message queue, so it runs after onCreateView
            // returns rather than during it.
            treeView.post(ThinkMapTranslateRunnable(this@ThinkMapEditFragment, treeView))
            autoSaveTimer = TickSubscriber()
        }

        // Keyboard show and hide events on scaleContainer go to TextClearCallback.
        KeyboardVisibilityListener(binding.scaleContainer, false, 2)
            .addListener(TextClearCallback(binding, this@ThinkMapEditFragment))
        binding.addFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 在回调中调用定义的方法
                exitEditAndBack()  // 调用 ThinkMapEditFragment 中的方法
            }
        })

        binding.deleteFab.setOnClickListener(NodeEditClickListener(binding, this@ThinkMapEditFragment))
        binding.editFab.setOnClickListener(EditNodeClickListener(binding, this@ThinkMapEditFragment))
        binding.filterIcon.setOnClickListener(TreeEditClickListener(binding, this@ThinkMapEditFragment))
        // The label is built once here by string concatenation; a scale of 1.0 shows as "x1.0".
        binding.headerText.text = "x" + binding.scaleContainer.getScale()
        binding.moreFab.setOnClickListener(ModeToggleClickListener(binding, this@ThinkMapEditFragment))
        binding.menuIcon.setOnClickListener(TextClearClickListener(binding, this@ThinkMapEditFragment))
        binding.sortIcon.setOnClickListener(PopupMenuClickListener(binding, this@ThinkMapEditFragment, horizontalPadding, verticalPadding, maxSize))
        binding.refreshIcon.setOnClickListener(UndoClickListener(binding, this@ThinkMapEditFragment, horizontalPadding, verticalPadding, maxSize))
        binding.editFab.setOnLongClickListener(CopyNodeLongClickListener(binding, this@ThinkMapEditFragment))
        binding.closeFab.setOnClickListener(NodeDialogClickListener(binding, this@ThinkMapEditFragment))
        // A long press marks the edit guide as seen. It then builds a snackbar with the same
        // message, styled with styleSnackbar for scheme 3 and with configureSnackbarText
        // otherwise.
        binding.closeFab.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // 在回调中定义长按事件的逻辑
                if (!preferences2.hasShowEdtGuide) {
                    preferences2.hasShowEdtGuide = true
                }
                if (Utils.getWatermarkColorScheme() == 3) {
                    Utils.styleSnackbar(
                        Snackbar.make(binding.rootLayout, R.string.feedback_long_press_edit_icon, Snackbar.LENGTH_SHORT)
                    )
                } else {
                    Utils.configureSnackbarText(
                        Snackbar.make(binding.rootLayout, R.string.feedback_long_press_edit_icon, Snackbar.LENGTH_SHORT)
                    )
                }
                // Returning true consumes the long press, so the click listener on closeFab does
                // not also fire.
                return true // 返回 true 表示成功处理该事件
            }
        })

        // This listener is installed only when enterEnable is off. It returns true for every
        // action, so the IME never runs its own default action for this field.
        if (!preferences2.enterEnable) {
            binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // && binds tighter than ||, so the Enter branch needs both KEYCODE_ENTER and
                    // ACTION_DOWN; an Enter key-up is consumed without hiding the keyboard.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN
                    ) {
                        hideKeyboard()
                    }
                    return true
                }
            })
        }

        binding.treeView.doubleTapListener = ToggleModeCallback(binding, this@ThinkMapEditFragment)

        return binding.root
    }

    /**
     * Each keystroke renames the bound node right away through onTextChanged; afterTextChanged
     * then selects that node again so it stays the edit target.
     */
    inner class NodeTextWatcher(
        private val treeView: TreeView,
        private val nodeModel: NodeModel<String>
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            treeView.selectNode(nodeModel)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 节点重命名逻辑
            treeView.renameNode(nodeModel, s.toString())
        }
    }

    // 淡出遮罩层
    fun hideMask() {
        // Fades the bottom bar from fully opaque to transparent over 300 ms;
        // ThinkMapHideAnimatorListener receives the animation's later callbacks.
        val animator = ObjectAnimator.ofFloat(binding.bottomBar, "alpha", 1f, 0f)
        animator.duration = 300
        animator.start()
        animator.addListener(ThinkMapHideAnimatorListener(this))
    }

    /**
     * Every call to this override reapplies the theme; the id argument is not used.
     */
    override fun findViewById(p0: Int) {
        applyTheme()
    }

    // 根据主题模式切换背景与按钮样式
    fun applyTheme() {
        // Real dark mode with theme 1 stores scheme 3. That stored value is what
        // getWatermarkColorScheme returns to later snackbar and guide code, so they pick their
        // dark variants too.
        if (preferences2.realDarkEnable && preferences2.theme == 1) {
            Utils.setWatermarkColorScheme(3)
            binding.rootLayout.setBackgroundResource(2131034150)
            binding.addFab.setBackgroundResource(2131165281)
            binding.headerText.setBackgroundResource(2131165304)
            binding.deleteFab.setBackgroundResource(2131165281)
            binding.closeFab.setBackgroundResource(2131165281)
            binding.filterIcon.setBackgroundResource(2131165281)
        } else {
            // Schemes 1 to 4 each select their own background set, and any other stored value
            // falls through to the else set.
            when (Utils.getWatermarkColorScheme()) {
                1 -> {
                    binding.rootLayout.setBackgroundResource(2131034146)
                    binding.addFab.setBackgroundResource(2131165279)
                    binding.headerText.setBackgroundResource(2131165302)
                    binding.deleteFab.setBackgroundResource(2131165279)
                    binding.closeFab.setBackgroundResource(2131165279)
                    binding.filterIcon.setBackgroundResource(2131165279)
                }
                2 -> {
                    binding.rootLayout.setBackgroundResource(2131034148)
                    binding.addFab.setBackgroundResource(2131165280)
                    binding.headerText.setBackgroundResource(2131165303)
                    binding.deleteFab.setBackgroundResource(2131165280)
                    binding.closeFab.setBackgroundResource(2131165280)
                    binding.filterIcon.setBackgroundResource(2131165280)
                }
                3 -> {
                    binding.rootLayout.setBackgroundResource(2131034150)
                    binding.addFab.setBackgroundResource(2131165281)
                    binding.headerText.setBackgroundResource(2131165304)
                    binding.deleteFab.setBackgroundResource(2131165281)
                    binding.closeFab.setBackgroundResource(2131165281)
                    binding.filterIcon.setBackgroundResource(2131165281)
                }
                4 -> {
                    binding.rootLayout.setBackgroundResource(2131034152)
                    binding.addFab.setBackgroundResource(2131165282)
                    binding.headerText.setBackgroundResource(2131165305)
                    binding.deleteFab.setBackgroundResource(2131165282)
                    binding.closeFab.setBackgroundResource(2131165282)
                    binding.filterIcon.setBackgroundResource(2131165282)
                }
                else -> {
                    binding.rootLayout.setBackgroundResource(2131034309)
                    binding.addFab.setBackgroundResource(2131165283)
                    binding.headerText.setBackgroundResource(2131165301)
                    binding.deleteFab.setBackgroundResource(2131165283)
                    binding.closeFab.setBackgroundResource(2131165283)
                    binding.filterIcon.setBackgroundResource(2131165283)
                }
            }
            // Forces a redraw of the tree after the scheme's backgrounds change.
            binding.treeView.invalidate()
        }
    }

    // 编辑按钮的引导
    fun showEditGuide() {
        // Highlights editFab with rounded corners and padding around it; DismissListener receives
        // the guide's visibility changes, and scheme 3 selects the dark popup.
        val builder = GuideBuilder()
        builder.setTargetView(binding.editFab)
        builder.setAlpha(150)
        builder.setHighTargetCorner(20)
        builder.setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(DismissListener(this))
        builder.addComponent(if (Utils.getWatermarkColorScheme() == 3) PopupConfigDark() else PopupConfigLight())
        builder.createGuide().show(activity)
    }

    /**
     * Returns early when the input is not visible, so repeated calls are harmless. The field
     * becomes INVISIBLE, not GONE, so it keeps its layout space.
     */
    fun hideKeyboard() {
        val searchInput = binding.searchInput
        if (searchInput.visibility != View.VISIBLE) {
            return
        }

        val inputMethodManager =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(searchInput.windowToken, 0)
        searchInput.visibility = View.INVISIBLE
    }

    private fun showTooltip() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.selectIcon)
        builder.setAlpha(150)
        builder.setHighTargetCorner(20)
        builder.setHighTargetPadding(10)
        // selectIcon is visible only while this guide is on screen.
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                binding.selectIcon.visibility = View.INVISIBLE
            }

            override fun onShown() {
                binding.selectIcon.visibility = View.VISIBLE
            }
        })
        builder.addComponent(TooltipGuideComponent())
        builder.createGuide().show(activity)
    }

    // 样式按钮的引导，关闭后继续显示下一个引导
    fun showMenuPopup() {
        val builder = GuideBuilder()
        builder.setTargetView(binding.closeFab)
        builder.setAlpha(150)
        builder.setHighTargetCorner(20)
        builder.setHighTargetPadding(10)
        // Dismissing this guide starts showTooltip, so the two guides always appear in that order.
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                showTooltip()
            }

            override fun onShown() {}
        })
        builder.addComponent(MenuGuideComponent())
        builder.createGuide().show(activity)
    }

    private fun animateScaleIn() {
        // Grows the loading layout from zero to full size on both axes over 200 ms, speeding up as
        // it goes.
        val scaleX = ObjectAnimator.ofFloat(binding.loadingLayout, "scaleX", 0f, 1f).setDuration(200)
        val scaleY = ObjectAnimator.ofFloat(binding.loadingLayout, "scaleY", 0f, 1f).setDuration(200)
        scaleX.interpolator = AccelerateInterpolator()
        scaleY.interpolator = AccelerateInterpolator()
        scaleX.start()
        scaleY.start()
    }

    fun exitEditAndBack() {
        // Blocks a second tap from starting another save while one is already running.
        if (binding.isLoading == true) return
        binding.emptyText.setText(R.string.title_action_markdown)
        binding.isLoading = true
        animateScaleIn()
        val treeView = binding.treeView
        // 如果有选中的节点，取消选中状态
        if (treeView.selectedNode != null) {
            val selectedView = treeView.findNodeView(treeView.selectedNode)
            selectedView?.setSelected(false)
        }
        hideKeyboard()
        // 获取当前的思维导图模型
        val model = binding.treeView.treeModel!!

        // 使用自动备份服务暂存数据
        val autoBackUpService = (activity as MainActivity).backUpService!!
        // History is cleared only on this path; exitEditAndToMarkdown backs up without clearing
        // it.
        autoBackUpService.clearHistory()
        autoBackUpService.saveThinkMap(document!!, model)  // 暂存数据

        // 在协程中处理异步操作
        GlobalScope.launch(Dispatchers.Main) {
            // 对思维导图进行布局处理
            TreeLayouter.setEnabled(true)
            model.traverseDepthFirst(5)

            // 捕获思维导图的压缩位图
            val bitmap = Utils.captureCompressedBitmap(binding.treeView)

            // 使用IO线程来保存文件
            withContext(Dispatchers.IO) {
                viewModel.saveFile(
                    bitmap, document!!, model,
                    object : ThinkMapEditViewModel.SaveCallback {
                        override fun onDocumentSaved(bean: DocumentBean?) {
                            // 保存完成后隐藏加载状态并返回
                            binding.isLoading = false
                            // The fragment returns to the previous screen only after the view
                            // model reports the save.
                            findNavController().popBackStack()
                        }
                    }
                )
            }
        }
    }

    /**
     * Repeats the steps of exitEditAndBack without clearing the backup history, then opens the
     * Markdown screen instead of going back.
     */
    fun exitEditAndToMarkdown() {
        if (binding.isLoading == true) return
        binding.emptyText.setText(R.string.title_loading)
        binding.isLoading = true
        animateScaleIn()
        val treeView = binding.treeView
        // 如果有选中的节点，取消选中状态
        if (treeView.selectedNode != null) {
            val selectedView = treeView.findNodeView(treeView.selectedNode)
            selectedView?.setSelected(false)
        }
        hideKeyboard()
        // 获取当前的思维导图模型
        val model = binding.treeView.treeModel!!

        // 使用自动备份服务暂存数据
        val autoBackUpService = (activity as MainActivity).backUpService!!
        autoBackUpService.saveThinkMap(document!!, model)  // 暂存数据

        // 在协程中处理异步操作
        GlobalScope.launch(Dispatchers.Main) {
            // 对思维导图进行布局处理
            TreeLayouter.setEnabled(true)
            model.traverseDepthFirst(5)

            // 捕获思维导图的压缩位图
            val bitmap = Utils.captureCompressedBitmap(binding.treeView)

            // 使用IO线程来保存文件
            withContext(Dispatchers.IO) {
                viewModel.saveFile(
                    bitmap, document!!, model,
                    object : ThinkMapEditViewModel.SaveCallback {
                        override fun onDocumentSaved(bean: DocumentBean?) {
                            // 保存完成后隐藏加载状态，并转跳到 Markdown 模式
                            binding.isLoading = false
                            // Reads the model again when the callback runs instead of reusing the
                            // captured local.
                            val markdownModel = binding.treeView.treeModel!!
                            val directions = ActionToMarkdownFragmentDirections(markdownModel, null)
                            findNavController().navigate(directions)
                        }
                    }
                )
            }
        }
    }

    override fun onPause() {
        // Disposing before super stops the ticks, so no backup runs while paused; onResume
        // subscribes again.
        autoSaveTimer!!.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On API 23 and above this replaces all system UI flags with only the light status bar
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = activity!!.window
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // 自动备份逻辑，每1000ms执行一次
        autoSaveTimer!!.subscribeTicks(1000, object : TickSubscriber.TickListener {
            override fun onTick(tick: Long) {
                // 如果模型为空，则跳过备份
                if (binding.treeView.treeModel == null) {
                    return
                }

                // 获取当前活动的 MainActivity
                val mainActivity = activity as MainActivity

                // 使用 AutoBackUpService 来保存思维导图数据
                mainActivity.backUpService!!.saveThinkMap(
                    document!!,  // 当前文档
                    binding.treeView.treeModel!!  // 确保 treeModel 不为空，否则抛出异常
                )
            }
        })
    }

}
