/*
 * The drawer's single list adapter holds both FolderBean and DocumentBean rows, and each row type
 * has its own delegate and listener that send actions to HomeViewModel through callback objects.
 * Folder creation, deletion, renaming and sort changes each end by reloading the list with
 * getOriginFolderItems in the saved sortTypeHome order. Opening a document is deferred: the row
 * click records pendingAction and selectedDocument and closes the drawer, and onDrawerClosed then
 * navigates on the container's NavController. onCreate binds AutoBackUpService and onDestroy
 * unbinds it. The theme preference picks the plain styles for 0 and the Dark variants otherwise
 * for every popup and dialog, while applyTheme restyles the drawer itself.
 */
package com.prilavio.micromind

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.prilavio.micromind.data.ConfigBean
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.net.result.PushMessageData
import com.prilavio.micromind.service.AutoBackUpService
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.showConfirmDialog
import com.prilavio.micromind.view.FolderPickerDialog
import com.prilavio.micromind.viewmodel.ConfigCipher
import com.prilavio.micromind.viewmodel.ConfirmCallback
import com.prilavio.micromind.viewmodel.DocumentAdapter2
import com.prilavio.micromind.viewmodel.DrawerBinding
import com.prilavio.micromind.viewmodel.FolderAdapter
import com.prilavio.micromind.viewmodel.FolderListAdapter
import com.prilavio.micromind.viewmodel.HomeViewModel
import com.prilavio.micromind.viewmodel.SortState
import com.google.android.material.snackbar.Snackbar

/**
 * 应用主页面（抽屉导航容器）
 *
 * 作用：
 *  - 管理侧边栏抽屉列表（文件夹 + 文档）
 *  - 承载 NavHostFragment（DocumentFragment / ThinkMapEdit / Web 等）
 *  - 处理创建文件夹、主题切换、复制、删除等操作
 */
class MainActivity : BaseActivity() {
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView. Every later read, including
     * applyTheme and the companion getBinding, depends on onCreate having run first; otherwise the
     * lateinit read throws.
     */
    private lateinit var binding: DrawerBinding
    /**
     * Stays null until onServiceConnected delivers the bound service, so readers must handle null.
     * Only this class can assign it.
     */
    var backUpService: AutoBackUpService? = null
        private set
    /**
     * The document picked in the drawer. The row click stores it, and onDrawerClosed reads it for
     * navigation and then clears it back to null.
     */
    private var selectedDocument: DocumentBean? = null
    // 抽屉关闭后待执行的动作（0 表示无）
    private var pendingAction: Int = 0
    /**
     * The decoration currently attached to the drawer list. applyTheme removes it before adding a
     * new one, so theme switches never stack two dividers.
     */
    private var divider: DividerItemDecoration? = null
    // 由创建文档快捷方式启动时为 0，默认 -1
    var intentMode: Int = -1
    /**
     * A placeholder, so the property is never uninitialised. onCreate replaces it with a fresh
     * adapter, and that one instance then backs the RecyclerView and every index lookup in the
     * click handlers.
     */
    private var listAdapter: FolderListAdapter = FolderListAdapter(ArrayList<Any>())

    // ViewModel 通过 ViewModelLazy 委托获取，工厂由 ViewModelFactory 提供
    val viewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        ViewModelStoreProducer(this),
        { ViewModelFactory.INSTANCE.createThinkEdgeViewModel(this) }
    )

    // 服务连接：自动备份服务绑定成功后持有其引用
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        // The cast expects the binder to be AutoBackUpService.LocalBinder. getService hands back
        // the service instance that the public backUpService getter exposes.
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            backUpService = (binder as AutoBackUpService.LocalBinder).getService()
        }

        // Disconnection leaves backUpService unchanged.
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** 获取当前主导航宿主中显示的 Fragment */
    private fun findPrimaryFragment(): Fragment? {
        // Takes the activity's primary navigation fragment and returns the first fragment in its
        // child manager. It yields null when no primary navigation fragment is set or when that
        // fragment has no children.
        return supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
    }

    /** 观察 ViewModel 中的 LiveData 并更新界面 */
    fun observeViewModel() {
        // The non-null cast needs the adapter attached in onCreate, so this method has to run
        // after onCreate has set binding.recyclerView.adapter.
        val adapter = binding.recyclerView.adapter as FolderListAdapter
        // Both observers use the activity as lifecycle owner, so updates arrive only while it is
        // at least started, and observation ends when it is destroyed.
        viewModel.getDocuments().observe(
            this,
            TreeModelObserver(
                this,
                adapter
            )
        )
        viewModel.getConfigs().observe(
            this,
            ListStateObserver(this)
        )
    }

    //Activity生命周期方法，当Activity首次创建时调用，初始化应用界面和数据绑定。
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action == "android.intent.create_doc_shortcut") {
            intentMode = 0
        }
        //沉浸式状态栏的修改
        window.statusBarColor = getColor(R.color.statusBarColor)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        setTransparentStatusBar(this)
        detectStatusBarMode(this)
        // The binding uses an explicit component plus a custom action. BIND_AUTO_CREATE creates
        // the service if needed and keeps it alive while bound; the matching unbindService call is
        // in onDestroy.
        val serviceIntent = Intent(this, AutoBackUpService::class.java).apply {
            action = "com.prilavio.micromind.service.AUTO_BACKUP_ACTION"
        }
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
        //使用数据绑定库将活动与布局文件关联
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.drawer //将 drawer.xml 作为该活动的内容视图
        )
        //动态调整标题文本的上边距，考虑状态栏高度和额外的间距
        val params = binding.titleText.layoutParams as RelativeLayout.LayoutParams
        // The top margin is the status bar height plus 6dp converted to pixels and truncated. For
        // example, a 63 px status bar at density 2.625 gives 6dp = 15.75, truncated to 15, for a
        // margin of 78 px.
        params.setMargins(
            0, getStatusBarHeight() +
                    (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6f,
                        resources.displayMetrics
                    )).toInt(), 0, 0
        )
        // Reassigning layoutParams makes the view lay out again with the new margin; setMargins on
        // its own does not request a layout.
        binding.titleText.layoutParams = params

        // A fresh adapter replaces the placeholder, so the registrations below and the adapter
        // later given to the RecyclerView are the same object.
        listAdapter = FolderListAdapter(ArrayList<Any>())
        // Rows are paired with a delegate by item class, so listAdapter.items mixes FolderBean and
        // DocumentBean entries, and each index lookup below casts to the type its delegate
        // expects.
        listAdapter.register(
            FolderBean::class.java,
            FolderAdapter(
                //用于构建和管理文件夹列表
                object : FolderAdapter.FolderListener {
                    //为列表项设置一个点击事件监听器
                    override fun onItemClick(position: Int) {
                        // 关闭抽屉
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                        // The position indexes listAdapter.items, and the cast relies on this
                        // listener only receiving FolderBean rows.
                        val folderBean = listAdapter.items[position] as FolderBean
                        // The view model receives the folder id and two callbacks. AssignCallback
                        // gets a DocumentBean and opens it in the map editor; FolderAssignCallback
                        // shows a snackbar whose Create action opens the directory manager.
                        // Separately, the shown DocumentFragment, if any, is then filtered to this
                        // folder, and the safe cast makes that a no-op for any other fragment.
                        viewModel.addDocumentAssignFolder(
                            folderBean.id,
                            object : HomeViewModel.AssignCallback {
                                override fun invoke(bean: DocumentBean) {
                                    // Uses the generated direction with the document as its
                                    // argument, navigated on the controller of the container view.
                                    val action =
                                        DocumentFragmentDirections.actionDocumentToThinkMapEdit(bean)
                                    findNavController(R.id.container).navigate(action)
                                }
                            },
                            object : HomeViewModel.FolderAssignCallback {
                                override fun invoke() {
                                    // This snackbar is anchored on the main_content view, not on
                                    // the binding root as the other snackbars are.
                                    configureSnackbarText(
                                        Snackbar.make(
                                            binding.root.findViewById(R.id.main_content),
                                            R.string.directory_removal_success,
                                            Snackbar.LENGTH_SHORT
                                        )
                                            .setAction(R.string.create,
                                                object : View.OnClickListener {
                                                    override fun onClick(p0: View?) {
                                                        findNavController(R.id.container).navigate(
                                                            R.id.assignDirectoryManagerFragment
                                                        )
                                                    }
                                                })
                                    )
                                }
                            }
                        )
                        (findPrimaryFragment() as? DocumentFragment)?.filterByFolder(
                            folderBean.id,
                            folderBean.name
                        )
                    }

                    //在文件夹列表项的UI上添加一个更多选项的菜单，并处理用户在菜单中的选择。
                    override fun onItemMore(view: View, position: Int) {
                        val folderBean = listAdapter.items[position] as FolderBean
                        // 文件夹项的动作菜单
                        val wrapper = ContextThemeWrapper(
                            this@MainActivity,
                            if (getPreferences3().theme == 0) R.style.MyPopupMenuStyle else R.style.MyPopupMenuStyleDark
                        )
                        // The menu uses the themed wrapper built above: MyPopupMenuStyle for theme
                        // 0 and the Dark style otherwise. GravityCompat.END aligns it to the row's
                        // end edge.
                        val popupMenu = PopupMenu(wrapper, view, GravityCompat.END)
                        popupMenu.menuInflater.inflate(R.menu.menu_folder, popupMenu.menu)
                        // 设置点击监听器
                        popupMenu.setOnMenuItemClickListener { item ->
                            when (item.itemId) {
                                // Deletion is refused in two cases, each reported as a snackbar
                                // with the menu click still consumed: a folder whose canOperator
                                // is false, and the folder whose id equals the workPlace
                                // preference.
                                R.id.html_delete -> {
                                    if (!folderBean.canOperator) {
                                        configureSnackbarText(
                                            Snackbar.make(binding.root,
                                                R.string.un_operator_folder,
                                                Snackbar.LENGTH_SHORT)
                                        )
                                        return@setOnMenuItemClickListener true
                                    } else {
                                        val currentId =
                                            getPreferences3().workPlace
                                        if (folderBean.id == currentId) {
                                            configureSnackbarText(
                                                Snackbar.make(binding.root,
                                                    R.string.directory_removal_failed,
                                                    Snackbar.LENGTH_SHORT
                                                )
                                            )
                                            return@setOnMenuItemClickListener true
                                        }
                                    }
                                    //创建一个确认对话框，询问用户是否确定要删除一个文件夹。
                                    // 弹出删除选中文件夹文件确认对话框
                                    val dialogTheme =
                                        if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark

                                    // The confirmation is non-cancelable, so only Delete or Cancel
                                    // closes it. Delete calls deleteFolder and, when its callback
                                    // fires, reloads the list in the saved sortTypeHome order.
                                    // Cancel uses ResetDialogListener.ZERO, whose click does
                                    // nothing.
                                    val builder = AlertDialog.Builder(this@MainActivity, dialogTheme)
                                        .setTitle(R.string.confirm_title)
                                        .setPositiveButton(
                                            R.string.delete,
                                            DialogInterface.OnClickListener { _, _ ->
                                                // 删除文件夹后刷新列表
                                                viewModel.deleteFolder(
                                                    folderBean,
                                                    object :
                                                        HomeViewModel.FolderDeleteCallback {
                                                        override fun invoke() {
                                                            viewModel.getOriginFolderItems(object :
                                                                HomeViewModel.FolderItemsCallback {
                                                                override fun onResult(items: MutableList<Any?>) {
                                                                    // The result is cast to ArrayList before setItems,
                                                                    // so the view model has to supply an ArrayList here.
                                                                    listAdapter.setItems(items as ArrayList<out Any>)
                                                                }
                                                            }, getPreferences3().sortTypeHome)
                                                        }
                                                    }
                                                )
                                            })
                                        .setNegativeButton(
                                            R.string.cancel,
                                            ResetDialogListener.ZERO
                                        )
                                        .setCancelable(false)

                                    // 格式化提示信息
                                    builder.setMessage(
                                        String.format(
                                            getString(R.string.confirm_ok_folder),
                                            folderBean.name
                                        )
                                    )
                                        .show()

                                    // Every branch of this menu returns true, so the click is
                                    // always reported as handled.
                                    return@setOnMenuItemClickListener true
                                }

                                // Rename builds a dialog_input view and a dialog with a null
                                // positive listener. The button is rewired after show(), so a
                                // failed validation leaves the dialog open.
                                R.id.html_rename -> {
                                    // 弹出文件夹重命名对话框
                                    val newView = LayoutInflater.from(this@MainActivity).inflate(
                                        R.layout.dialog_input,
                                        null,
                                        false
                                    )
                                    val edit = newView.findViewById<EditText>(R.id.et_content)
                                    val oldName = folderBean.name
                                    // Only folders with canOperator true can be renamed; any other
                                    // folder just gets the un_rename_folder snackbar.
                                    if (folderBean.canOperator) {
                                        val themeRes =
                                            if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark
                                        val newDialog = AlertDialog.Builder(
                                            this@MainActivity,
                                            themeRes
                                        ).setTitle(R.string.create_dialog_title)
                                            .setView(newView)
                                            .setPositiveButton(R.string.rename, null)
                                            .setNegativeButton(
                                                R.string.cancel,
                                                ResetDialogListener.ONE
                                            )
                                            .setCancelable(false)
                                            .create()

                                        // The input colour follows the theme preference,
                                        // netDownColor for 0 and normalWhite otherwise; the hint
                                        // is newGray in both cases.
                                        if (getPreferences3().theme == 0) {
                                            edit.setTextColor(
                                                resources.getColor(
                                                    R.color.netDownColor,
                                                    theme
                                                )
                                            )
                                        } else {
                                            edit.setTextColor(
                                                resources.getColor(
                                                    R.color.normalWhite,
                                                    theme
                                                )
                                            )
                                        }

                                        edit.setHintTextColor(
                                            resources.getColor(
                                                R.color.newGray,
                                                theme
                                            )
                                        )
                                        edit.hint = getString(R.string.folder_rename)
                                        // The field is prefilled with the old name and the cursor
                                        // is placed after its last character. For 'Work', the
                                        // selection index is 4.
                                        edit.setText(oldName)
                                        edit.setSelection(oldName.length)
                                        // show() has to come first, because getButton returns null
                                        // until the dialog has been shown.
                                        newDialog.show()
                                        // 获取对话框中的确认按钮并设置点击监听器
                                        val positiveButton: Button =
                                            newDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                        // Replacing the button's listener bypasses the automatic
                                        // dismiss. A confirmed rename closes only through the
                                        // explicit dismiss() after the update request.
                                        positiveButton.setOnClickListener(object :
                                            View.OnClickListener {
                                            override fun onClick(p0: View?) {
                                                // Checks run in order, and the first failure shows a
                                                // snackbar on the dialog view and returns. They
                                                // reject empty text, then any ASCII space ('my
                                                // notes' fails, 'my_notes' passes, and a tab is not
                                                // caught), then one reserved literal name.
                                                val inputText =
                                                    edit.text.toString()
                                                // 检查输入是否为空
                                                if (inputText.isEmpty()) {
                                                    configureSnackbarText(
                                                        Snackbar.make(
                                                            newView,
                                                            R.string.folder_name_null,
                                                            Snackbar.LENGTH_SHORT
                                                        )
                                                    )
                                                    return
                                                }
                                                // 检查是否包含空格
                                                if (inputText.contains(" ")
                                                ) {
                                                    configureSnackbarText(
                                                        Snackbar.make(
                                                            newView, R.string.folder_name_excp,
                                                            Snackbar.LENGTH_SHORT
                                                        )
                                                    )
                                                    return
                                                }
                                                if (inputText == "\u9ed8\u8ba4\u6587\u4ef6\u5939") {
                                                    configureSnackbarText(
                                                        Snackbar.make(
                                                            newView, R.string.cant_be_default_name,
                                                            Snackbar.LENGTH_SHORT
                                                        )
                                                    )
                                                    return
                                                }
                                                // The replacement FolderBean keeps id, createTime,
                                                // canOperator and isHidden, takes the typed name,
                                                // and puts System.currentTimeMillis() in the slot
                                                // after createTime. Its callback reloads the list in
                                                // sortTypeHome order.
                                                viewModel.updateFolder(
                                                    FolderBean(
                                                        folderBean.id,
                                                        inputText,
                                                        folderBean.createTime,
                                                        System.currentTimeMillis(),
                                                        folderBean.canOperator,
                                                        folderBean.isHidden
                                                    ),
                                                    object :
                                                        HomeViewModel.FolderUpdateCallback {
                                                        override fun invoke() {
                                                            viewModel.getOriginFolderItems(
                                                                object :
                                                                    HomeViewModel.FolderItemsCallback {
                                                                    override fun onResult(items: MutableList<Any?>) {
                                                                        listAdapter.setItems(
                                                                            items as ArrayList<out Any>
                                                                        )
                                                                    }
                                                                },
                                                                getPreferences3().sortTypeHome
                                                            )
                                                        }
                                                    }
                                                )
                                                // The dialog is dismissed as soon as updateFolder is
                                                // called, without waiting for its callback.
                                                newDialog.dismiss()
                                            }
                                        })

                                    } else {
                                        configureSnackbarText(
                                            Snackbar.make(
                                                binding.root, R.string.un_rename_folder,
                                                Snackbar.LENGTH_SHORT
                                            )
                                        )
                                    }
                                    return@setOnMenuItemClickListener true
                                }

                                else -> {
                                    // Any other menu id is consumed without action.
                                    return@setOnMenuItemClickListener true
                                }
                            }
                        }
                        popupMenu.show()
                    }

                    // After a row moves, getChangedFolderItems receives the moved position and the
                    // current items. The list it returns replaces the adapter contents under the
                    // same ArrayList cast as the reloads.
                    override fun onItemMoved(position: Int) {
                        //根据用户的操作更新文件夹列表中的顺序
                        viewModel.getChangedFolderItems(
                            position,
                            listAdapter.items,
                            object : HomeViewModel.FolderItemsCallback {
                                override fun onResult(folderItems: MutableList<Any?>) {
                                    listAdapter.setItems(folderItems as ArrayList<out Any>)
                                }
                            }
                        )
                    }

                }
            )
        )

        // DocumentBean rows: a click opens the document once the drawer has closed, and the more
        // button offers delete, move and rename.
        listAdapter.register(
            DocumentBean::class.java,
            DocumentAdapter2(
                //处理文档列表项的点击和更多菜单操作
                object : DocumentAdapter2.DocumentActionListener {
                    override fun onItemClick(position: Int) {
                        //实现文档项的点击响应：处理文档项的点击事件，记录待处理操作为1，并关闭左侧的导航抽屉
                        pendingAction = 1
                        // pendingAction must be 1 before the drawer closes, because onDrawerClosed
                        // reads it. onDrawerClosed is dispatched after the close animation
                        // settles, on a later frame, so the document assigned next is in place by
                        // then.
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                        selectedDocument = listAdapter.items[position] as DocumentBean
                        val documentBean = selectedDocument!!

                        // 过滤该文档所属的文件夹
                        val folderId = documentBean.folderId
                        // Looks up the document's folder among the FolderBean rows already in the
                        // list. With folderId 3 and a folder row whose id is 3, the shown
                        // DocumentFragment is filtered to that folder; if no row matches, no
                        // filter is applied.
                        val folderBeanList = listAdapter.items
                            .filterIsInstance<FolderBean>()
                            .filter { it.id == folderId }

                        if (folderBeanList.isNotEmpty()) {
                            val folderName = folderBeanList[0].name
                            (findPrimaryFragment() as? DocumentFragment)?.filterByFolder(
                                folderId,
                                folderName
                            )
                        }
                    }

                    @SuppressLint("InflateParams")
                    //为文档项弹出菜单，支持删除文档、移动文档到其他文件夹和重命名文档。
                    override fun onItemMore(view: View, position: Int) {
                        // The document is resolved from the row index before the menu opens and is
                        // captured by every branch below.
                        val documentBean = listAdapter.items[position] as DocumentBean
                        val wrapper = ContextThemeWrapper(
                            this@MainActivity,
                            if (getPreferences3().theme == 0) R.style.MyPopupMenuStyle else R.style.MyPopupMenuStyleDark
                        )
                        val popupMenu = PopupMenu(wrapper, view, GravityCompat.END)
                        popupMenu.menuInflater.inflate(R.menu.menu_doc, popupMenu.menu)
                        popupMenu.setOnMenuItemClickListener(object :
                            PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(item: MenuItem): Boolean {
                                when (item.itemId) {
                                    // Delete asks first in a non-cancelable dialog. Only the
                                    // Delete button calls deleteDocument; Cancel uses
                                    // DeleteDialogListener.ZERO, which does nothing.
                                    R.id.doc_delete -> {
                                        //根据当前应用主题显示一个确认删除文档的弹窗
                                        val dialogTheme =
                                            if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark

                                        val builder = AlertDialog.Builder(this@MainActivity, dialogTheme)
                                            .setTitle(R.string.confirm_title)
                                            .setPositiveButton(
                                                R.string.delete,
                                                DialogInterface.OnClickListener { dialog, which ->
                                                    viewModel.deleteDocument(
                                                        documentBean
                                                    )
                                                })
                                            .setNegativeButton(
                                                R.string.cancel,
                                                DeleteDialogListener.ZERO
                                            )
                                            .setCancelable(false)


                                        //显示确认删除文档弹窗
                                        val fileTextView =
                                            view.findViewById<TextView>(R.id.folder_doc_title)
                                        // The name shown in the message comes from the
                                        // folder_doc_title TextView inside the clicked row, not
                                        // from the bean.
                                        val content = fileTextView.text
                                        builder.setMessage(
                                            String.format(
                                                getString(R.string.confirm_ok_document),
                                                content
                                            )
                                        )
                                            .show()

                                    }
                                    //将文档移动到选定的文件夹
                                    R.id.doc_move -> {
                                        // Move first loads the folder choices through
                                        // getFolderPickerDataWithoutAllFolder. The picker then
                                        // opens with the document's current folder id, that list
                                        // and the theme preference.
                                        viewModel.getFolderPickerDataWithoutAllFolder(object : HomeViewModel.FolderPickerCallback{
                                            override fun invoke(list: java.util.ArrayList<Any>) {
                                                val currentFolderId = documentBean.folderId
                                                //使用一个自定义的文件夹选择对话框
                                                val dialog = FolderPickerDialog(
                                                    this@MainActivity,
                                                    currentFolderId,
                                                    list,
                                                    object :FolderPickerDialog.OnFolderPickedListener {
                                                        // Picking a folder builds a copy of the document
                                                        // that keeps every field except the folder id and
                                                        // the timestamp slot after createTime, which gets
                                                        // the current time. The copy is handed to
                                                        // updateDocument.
                                                        override fun onFolderPicked(folderBean: FolderBean) {
                                                            val newFolderId = folderBean.id
                                                            val newBean =
                                                                DocumentBean(
                                                                    documentBean.id,
                                                                    documentBean.rootName,
                                                                    documentBean.customName,
                                                                    documentBean.createTime,
                                                                    System.currentTimeMillis(),
                                                                    documentBean.documentSize,
                                                                    documentBean.savePath,
                                                                    documentBean.thumbnailPath,
                                                                    newFolderId,
                                                                    documentBean.lineStyle,
                                                                    documentBean.bgStyle
                                                                )
                                                            //当用户选择一个新的文件夹后，onFolderPicked 方法会被调用
                                                            // 更新文档所属的文件夹
                                                            viewModel.updateDocument(newBean)
                                                        }
                                                    }, getPreferences3().theme
                                                )
                                                dialog.show()
                                                // 对话框高度为屏幕的一半，宽度为屏幕的 90%
                                                val lp: WindowManager.LayoutParams? =
                                                    dialog.window?.attributes
                                                // Screen size is read through the application
                                                // context's WindowManager; the !! throws if
                                                // AppApplication.context is null.
                                                val context = AppApplication.context!!
                                                val windowManager =
                                                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                                val display = windowManager.defaultDisplay
                                                // Sizes are set after show() and truncated by toInt.
                                                // On a 1080 x 2400 display, the height becomes 1200
                                                // (0.5 × 2400) and the width 972 (0.9 × 1080).
                                                lp?.height = (display.height * 0.5).toInt()
                                                lp?.width = (display.width * 0.9).toInt()
                                                // Writing the attributes back is what applies the
                                                // new size to the dialog window.
                                                dialog.window?.attributes = lp

                                            }
                                        })
                                    }
                                    //处理文件重命名操作，并提供了相关的用户反馈和输入验证。
                                    R.id.doc_change -> {
                                        // Rename shows customName, or rootName when customName is
                                        // empty. The input is saved as the new customName and
                                        // rootName never changes.
                                        val dialogTheme =
                                            if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark

                                        val newView = LayoutInflater.from(this@MainActivity).inflate(
                                            R.layout.dialog_input,
                                            null,
                                            false
                                        )
                                        val edit =
                                            newView.findViewById<EditText>(R.id.et_content)

                                        val currentName =
                                            if (documentBean.customName.isNotEmpty()) documentBean.customName else documentBean.rootName
                                        // As with folders, the positive button has no builder
                                        // listener and is rewired after show(). Cancel uses
                                        // DeleteDialogListener.ONE, which does nothing.
                                        val newDialog = AlertDialog.Builder(
                                            this@MainActivity,
                                            dialogTheme
                                        ).setTitle(R.string.create_dialog_title)
                                            .setView(newView)
                                            .setPositiveButton(R.string.rename, null)
                                            .setNegativeButton(
                                                R.string.cancel,
                                                DeleteDialogListener.ONE
                                            )
                                            .setCancelable(false)
                                            .create()

                                        if (getPreferences3().theme == 0) {
                                            edit.setTextColor(resources.getColor(R.color.netDownColor, theme))
                                        } else {
                                            edit.setTextColor(resources.getColor(R.color.normalWhite, theme))
                                        }

                                        edit.setHintTextColor(resources.getColor(R.color.newGray, theme))
                                        edit.hint = getString(R.string.document_rename)
                                        edit.setText(currentName)
                                        // The cursor goes after the prefilled name, for example
                                        // index 7 for 'Project'.
                                        edit.setSelection(currentName.length)

                                        newDialog.show()
                                        val positiveButton: Button =
                                            newDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                        // rootName is captured once here and reused unchanged in
                                        // the new bean.
                                        val rootName = documentBean.rootName

                                        positiveButton.setOnClickListener(object :
                                            View.OnClickListener {
                                            override fun onClick(p0: View?) {
                                                val inputText =
                                                    edit.text.toString()

                                                // Only empty input and ASCII spaces are rejected
                                                // here, each reported on the dialog view while the
                                                // dialog stays open. There is no reserved-name check
                                                // as in folder rename.
                                                if (inputText.isEmpty()) {
                                                    configureSnackbarText(
                                                        Snackbar.make(
                                                            newView,
                                                            R.string.document_name_null,
                                                            Snackbar.LENGTH_SHORT
                                                        )
                                                    )
                                                    return
                                                }

                                                if (inputText.contains(" ")
                                                ) {
                                                    configureSnackbarText(
                                                        Snackbar.make(
                                                            newView,
                                                            R.string.document_name_excp,
                                                            Snackbar.LENGTH_SHORT
                                                        )
                                                    )
                                                    return
                                                }

                                                // The new bean differs from the old one only in
                                                // customName and the timestamp slot after
                                                // createTime.
                                                val newBean =
                                                    DocumentBean(
                                                        documentBean.id,
                                                        rootName,
                                                        inputText,
                                                        documentBean.createTime,
                                                        System.currentTimeMillis(),
                                                        documentBean.documentSize,
                                                        documentBean.savePath,
                                                        documentBean.thumbnailPath,
                                                        documentBean.folderId,
                                                        documentBean.lineStyle,
                                                        documentBean.bgStyle
                                                    )
                                                viewModel.updateDocument(newBean)

                                                // Closed right after the update request, without
                                                // waiting for any result.
                                                newDialog.dismiss()
                                            }
                                        })
                                    }
                                }
                                // Every item id, including unmatched ones, is reported as handled.
                                return true
                            }
                        })
                        popupMenu.show()
                    }

                }
            ))

        // observeViewModel casts this adapter back to FolderListAdapter, so it has to be attached
        // before that method runs.
        binding.recyclerView.adapter = listAdapter

        //添加了一个抽屉（DrawerLayout）的监听器来处理抽屉关闭时的逻辑。它根据不同的pendingAction来执行不同的导航操作。
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(p0: View, p1: Float) {
            }

            override fun onDrawerOpened(p0: View) {
            }

            // Runs once the drawer is fully closed. pendingAction decides what, if anything, to
            // open, so a close with no prior click does nothing.
            override fun onDrawerClosed(p0: View) {
                when (pendingAction) {
                    //根据不同的待处理动作（pendingAction），执行不同的导航逻辑。
                    1 -> {
                        // Opens the selected document in the map editor and then clears it, so a
                        // later close cannot reopen it.
                        if (selectedDocument != null) {
                            val action = DocumentFragmentDirections.actionDocumentToThinkMapEdit(selectedDocument!!)
                            findNavController(R.id.container).navigate(action)
                        }
                        selectedDocument = null
                    }

                    // No handler in this class sets 2; it arrives through the companion
                    // setPendingAction and opens the directory manager.
                    2 -> {
                        val action = ActionOnlyNavDirections(R.id.assignDirectoryManagerFragment)
                        findNavController(R.id.container).navigate(action)
                    }

                }
                // Reset in every case, so each pending action runs at most once.
                pendingAction = 0
            }

            override fun onDrawerStateChanged(p0: Int) {
            }

        })

        // The header image opens the create-folder dialog. Like the rename dialogs, its OK button
        // is rewired after show(), so invalid names keep the dialog open; Cancel uses
        // CreateFolderCancelListener.
        binding.headerImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //提供一个对话框，让用户输入一个新的文件夹名称，并在点击确认按钮后执行添加文件夹的操作
                val dialogTheme =
                    if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark

                val newView = LayoutInflater.from(this@MainActivity).inflate(
                    R.layout.dialog_input,
                    null,
                    false
                )
                val edit = newView.findViewById<EditText>(R.id.et_content)

                val newDialog = AlertDialog.Builder(
                    this@MainActivity,
                    dialogTheme
                ).setTitle(R.string.create_folder)
                    .setView(newView)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, CreateFolderCancelListener)
                    .setCancelable(false)
                    .create()

                if (getPreferences3().theme == 0) {
                    edit.setTextColor(resources.getColor(R.color.netDownColor, theme))
                } else {
                    edit.setTextColor(resources.getColor(R.color.normalWhite, theme))
                }

                edit.setHintTextColor(resources.getColor(R.color.newGray, theme))
                edit.hint = getString(R.string.create_folder_hint)

                newDialog.show()
                val positiveButton: Button =
                    newDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        val inputText = edit.text.toString()
                        // New names are rejected when empty or when they contain an ASCII space.
                        // There is no reserved-name check here, unlike folder rename.
                        if (inputText.isEmpty()) {
                            configureSnackbarText(
                                Snackbar.make(
                                    newView,
                                    R.string.create_folder_null,
                                    Snackbar.LENGTH_SHORT
                                )
                            )
                            return
                        }

                        if (inputText.contains(" ")
                        ) {
                            configureSnackbarText(
                                Snackbar.make(
                                    newView,
                                    R.string.create_folder_excp,
                                    Snackbar.LENGTH_SHORT
                                )
                            )
                            return
                        }

                        // addFolder receives the raw input, and its callback reloads the list in
                        // the saved sortTypeHome order; the dialog itself is dismissed straight
                        // away.
                        viewModel.addFolder(inputText, object : HomeViewModel.AddFolderCallback {
                            override fun invoke() {
                                viewModel.getOriginFolderItems(object : HomeViewModel.FolderItemsCallback {
                                    override fun onResult(folderItems: MutableList<Any?>) {
                                        listAdapter.setItems(folderItems as ArrayList<out Any>)
                                    }
                                }, getPreferences3().sortTypeHome)
                            }

                        })
                        newDialog.dismiss()
                    }
                })
            }
        }
        )

        // The sort button opens a dialog whose layout follows the theme, dialog_sort for 0 and
        // dialog_sort_dark otherwise. The choice is held in a SortState and saved only when OK is
        // pressed.
        binding.actionIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val dialogTheme =
                    if (getPreferences3().theme == 0) R.layout.dialog_sort else R.layout.dialog_sort_dark
                val newView = LayoutInflater.from(this@MainActivity).inflate(
                    dialogTheme,
                    null
                )
                // 记录对话框中选中的排序方式：0 按名称，1 按创建时间，2 按修改时间
                val radioGroup = newView.findViewById<RadioGroup>(R.id.sort_type_group)
                // SortState starts at the saved sortTypeHome, so pressing OK without touching the
                // radio group keeps the current order.
                val sortState = SortState()
                sortState.sortType = getPreferences3().sortTypeHome
                // Checks the radio button that matches the saved value. A value outside 0 to 2
                // leaves all three unchecked, while sortState still holds that value.
                when (getPreferences3().sortTypeHome) {
                    0 -> {
                        newView.findViewById<RadioButton>(R.id.sort_by_name).isChecked = true
                        newView.findViewById<RadioButton>(R.id.sort_by_create).isChecked = false
                        newView.findViewById<RadioButton>(R.id.sort_by_change).isChecked = false
                    }

                    1 -> {
                        newView.findViewById<RadioButton>(R.id.sort_by_name).isChecked = false
                        newView.findViewById<RadioButton>(R.id.sort_by_create).isChecked = true
                        newView.findViewById<RadioButton>(R.id.sort_by_change).isChecked = false
                    }

                    2 -> {
                        newView.findViewById<RadioButton>(R.id.sort_by_name).isChecked = false
                        newView.findViewById<RadioButton>(R.id.sort_by_create).isChecked = false
                        newView.findViewById<RadioButton>(R.id.sort_by_change).isChecked = true
                    }
                }
                // SortTypeChangeListener maps the checked button back to 0, 1 or 2 in the same
                // sortState that the OK handler reads.
                radioGroup.setOnCheckedChangeListener(SortTypeChangeListener(sortState))

                val dialogTheme2 =
                    if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark

                val dialog = AlertDialog.Builder(
                    this@MainActivity,
                    dialogTheme2
                )
                    .setTitle(R.string.sort_type_dialog_title)
                    .setView(newView)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, SortDialogCancelListener)
                    .setCancelable(false)
                    .create()

                // Cancel goes through SortDialogCancelListener, which does nothing, so the
                // preference stays as it was.
                dialog.show()
                val positiveButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The preference is written before the reload, and the reload passes
                        // sortState.sortType directly. Choosing the change-time button, for
                        // example, stores 2 and reloads with 2.
                        getPreferences3().sortTypeHome = sortState.sortType
                        viewModel.getOriginFolderItems(object : HomeViewModel.FolderItemsCallback {
                            override fun onResult(folderItems: MutableList<Any?>) {
                                listAdapter.setItems(folderItems as ArrayList<out Any>)
                            }
                        }, sortState.sortType)
                        dialog.dismiss()
                    }
                })
            }
        })

        // The stats button asks getDocInfo for folder and document counts. It shows them in a
        // cancelable dialog laid out with dialog_info or dialog_info_dark, depending on the theme.
        binding.menuIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                viewModel.getDocInfo(object : HomeViewModel.DocInfoCallback {
                    override fun invoke(folderCount: Int, docCount: Int) {
                        val dialogTheme =
                            if (getPreferences3().theme == 0) R.layout.dialog_info else R.layout.dialog_info_dark
                        val newView = LayoutInflater.from(this@MainActivity).inflate(
                            dialogTheme,
                            null
                        )
                        newView.findViewById<TextView>(R.id.folder_count_content).text =
                            folderCount.toString()
                        newView.findViewById<TextView>(R.id.doc_count_content).text =
                            docCount.toString()

                        val dialogTheme2 =
                            if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark
                        val dialog = AlertDialog.Builder(
                            this@MainActivity,
                            dialogTheme2
                        )
                            .setTitle(R.string.drawer_menu_counts)
                            .setView(newView)
                            .setPositiveButton(
                                R.string.ok,
                                StatsDismissListener
                            )
                            .setCancelable(true)
                        dialog.show()
                    }
                })
            }

        })
        // Startup requests made after the UI is built: a user state check, then a dialog that
        // shows pushMessage when getPushMessage invokes its callback, then the storage permission
        // request.
        viewModel.verifyUserState()
        viewModel.getPushMessage(object : HomeViewModel.PushMessageCallback {
            override fun invoke(pushMessageData: PushMessageData) {
                val dialogTheme =
                    if (getPreferences3().theme == 0) R.style.MyAlertDialogStyle else R.style.MyAlertDialogStyleDark
                val dialog = AlertDialog.Builder(
                    this@MainActivity,
                    dialogTheme
                )
                    .setTitle(R.string.push_title)
                    .setMessage(pushMessageData.pushMessage)
                    .setPositiveButton(
                        R.string.ok,
                        PushDismissListener
                    )
                    .setCancelable(true)
                dialog.show()
            }
        })
        // The user's answer arrives in onRequestPermissionsResult, which forwards it to
        // StoragePermissionHelper.handlePermissionResult.
        StoragePermissionHelper.requestStoragePermissions(this)
    }

    override fun onBackPressed() {
        // Back handling depends on the fragment currently shown in the navigation host, found
        // through findPrimaryFragment.
        val primaryFragment = findPrimaryFragment()
        when (primaryFragment) {
            is ThinkMapEditFragment -> {
                // While the map editor is showing, back never leaves the activity; it only calls
                // exitEditAndBack when no load or save is running (isLoading).
                if (!primaryFragment.binding.isLoading()) {
                    primaryFragment.exitEditAndBack()
                }
                return
            }
            is WebFragment -> {
                // In a WebFragment, back always goes to navigateBack and never reaches the default
                // handling.
                primaryFragment.navigateBack()
                return
            }
        }
        // Any other fragment, or none at all, falls through to the default back behaviour.
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases the binding made in onCreate before the activity is torn down.
        unbindService(serviceConnection)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button opens the drawer from the start edge and consumes the event;
            // other items go to the default handling.
            android.R.id.home -> {
                binding.drawerLayout.openDrawer(GravityCompat.START); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on, so the helper can act on the storage request made in onCreate or
        // startBackup.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults)
    }


    fun copyToClipboard(configBean: ConfigBean) {
        // The stored code is passed through ConfigCipher.decrypt with a fixed key string, and the
        // returned text is what gets copied.
        val code = ConfigCipher.decrypt(configBean.code, "YOUR_DECRYPT_KEY")

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip carries the decrypted text as plain text under a fixed label, followed by a
        // short confirmation toast.
        val clip = ClipData.newPlainText("MicroMindClip", code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, R.string.copy_default_clip, Toast.LENGTH_SHORT).show()
    }

    override fun applyTheme(theme: Int) {
        // Theme 0 and theme 1 restyle the background, title texts, icons and list divider; any
        // other value changes nothing.
        when (theme) {
            0 -> {
                with(binding) {
                    // Theme 0 calls detectStatusBarMode here, while theme 1 calls
                    // applyStatusBarMode instead.
                    detectStatusBarMode(this@MainActivity)
                    contentLayout.setBackgroundResource(R.color.normalWhite)
                    titleText.setTextColor(titleText.resources.getColor(R.color.netDownColor))
                    premiumText.setTextColor(titleText.resources.getColor(R.color.netDownColor))
                    headerImage.setImageResource(R.mipmap.baseline_add_circle_outline_24)
                    actionIcon.setImageResource(R.mipmap.baseline_swap_vert_24)
                    menuIcon.setImageResource(R.mipmap.baseline_monitor_heart_24)
                    overlayView.setBackgroundResource(R.color.normalLowGray)
                    // The old divider is removed before the new one with this theme's drawable is
                    // added, so the list never carries two dividers.
                    if (divider != null) recyclerView.removeItemDecoration(divider!!)
                    divider = DividerItemDecoration(
                        this@MainActivity, DividerItemDecoration.VERTICAL
                    )
                    divider!!.setDrawable(getDrawable(R.drawable.divider_list)!!)
                    recyclerView.addItemDecoration(divider!!)
                    // Detaching and reattaching the adapter, then notifying it, makes the list
                    // rebuild and rebind its rows so they draw with the new theme.
                    recyclerView.adapter = null
                    recyclerView.adapter = listAdapter
                    listAdapter.notifyDataSetChanged()
                }
            }

            // Same steps as theme 0, using the dark colours, the _dark icons and the
            // divider_list_dark drawable.
            1 -> {
                with(binding) {
                    applyStatusBarMode(this@MainActivity)
                    contentLayout.setBackgroundResource(R.color.black)
                    titleText.setTextColor(titleText.resources.getColor(R.color.normalWhite))
                    premiumText.setTextColor(titleText.resources.getColor(R.color.normalWhite))
                    headerImage.setImageResource(R.mipmap.baseline_add_circle_outline_24_dark)
                    actionIcon.setImageResource(R.mipmap.baseline_swap_vert_24_dark)
                    menuIcon.setImageResource(R.mipmap.baseline_monitor_heart_24_dark)
                    overlayView.setBackgroundResource(R.color.newGray_dark)
                    if (divider != null) recyclerView.removeItemDecoration(divider!!)
                    divider = DividerItemDecoration(this@MainActivity, DividerItemDecoration.VERTICAL)
                    divider!!.setDrawable((getDrawable(R.drawable.divider_list_dark)!!))
                    recyclerView.addItemDecoration(divider!!)
                    recyclerView.adapter = null
                    recyclerView.adapter = listAdapter
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sign-out confirmation through the shared showConfirmDialog helper, which receives
     * currentCallback.
     */
    fun showMessage(currentCallback: ConfirmCallback) {
        showConfirmDialog(this, R.string.sign_out_confirmation, currentCallback)
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops the user from swiping it open;
     * passing true restores normal swiping.
     */
    fun setDrawerEnabled(enabled: Boolean) {
        binding.drawerLayout.setDrawerLockMode(if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun showToast() {
        Toast.makeText(this, R.string.document_rename_black, Toast.LENGTH_LONG).show()
    }

    /**
     * Starting a backup here only triggers the storage permission request; the outcome is handled
     * in onRequestPermissionsResult.
     */
    fun startBackup() {
        StoragePermissionHelper.requestStoragePermissions(this)
    }

    /**
     * Static accessors that let code outside the class read the private binding and set
     * pendingAction. An action set here runs on the next onDrawerClosed (1 opens selectedDocument
     * if one is set, 2 opens the directory manager) and is then reset to 0.
     */
    companion object {
        @JvmStatic
        fun getBinding(activity: MainActivity) = activity.binding

        @JvmStatic
        fun setPendingAction(activity: MainActivity, action: Int) {
            activity.pendingAction = action
        }
    }


}
