/*
 * Shows a grid of documents in the current work folder. Each card has a menu to open the voice
 * player, delete, rename or move the document, the footer switches the work folder, and toolbar
 * buttons open search, sort and settings. Each action calls DocumentViewModel with a callback, and
 * the list callbacks refresh the grid by setting the binding's empty state and then calling
 * submitList on the adapter. The folder id, its display name, the sort type and the theme are read
 * from and written to preferences2, so the footer, the sort dialog, search and document creation
 * all share that state. onCreateView must run first, because every other method here uses the
 * binding it assigns.
 */
package com.prilavio.micromind

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.data.SearchDocumentBean
import com.prilavio.micromind.utilities.DisplayUtils
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.view.CardMenuDialog
import com.prilavio.micromind.view.FolderPickerDialog
import com.prilavio.micromind.view.FolderPickerDialog2
import com.prilavio.micromind.view.SearchResultDialog
import com.prilavio.micromind.viewmodel.DocumentAdapter
import com.prilavio.micromind.viewmodel.DocumentBinding
import com.prilavio.micromind.viewmodel.DocumentViewModel
import com.google.android.material.snackbar.Snackbar

class DocumentFragment : BaseFragment() {

    /**
     * Created lazily on first access through the factory's createThinkNodeViewModel, using
     * requireContext(). It must not be touched before the fragment is attached, or
     * requireContext() throws.
     */
    private val mViewModel by viewModels<DocumentViewModel> {
        ViewModelFactory.INSTANCE.createThinkNodeViewModel(requireContext())
    }

    /**
     * Assigned in onCreateView. filterByFolder, findViewById and onResume all read it, so calling
     * any of them before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DocumentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DocumentBinding.inflate(inflater, container, false)
        // Top padding equal to statusBarHeight keeps the app bar content below the status bar. The
        // other three sides are set to zero, which overrides any padding from the layout.
        binding.appBar.setPadding(0, statusBarHeight, 0, 0)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        //配置适配器
        val adapter =
            DocumentAdapter(NoOpItemClickListener()
                , object : DocumentAdapter.ItemMenuListener {
                    // Each card's menu click builds a fresh CardMenuDialog for that card's bean. v
                    // is the card view, and only the delete action reads from it, to build the
                    // confirmation text from the displayed title.
                    override fun onMenuClick(bean: DocumentBean, v: View) {
                        val dialog = CardMenuDialog(
                            context!!,
                            object : CardMenuDialog.Listener {
                                // The bean is passed as a navigation argument, so the voice player
                                // gets the document object directly and does not look it up again.
                                @SuppressLint("ShowToast")
                                override fun onVoice() {
                                    //跳转详情页面
                                    findNavController().navigate(
                                        DocumentFragmentDirections.actionDocumentToVoicePlayer(bean)
                                    )
                                }

                                override fun onDelete() {
                                    // Every dialog in this fragment picks its style the same way:
                                    // theme 0 gives the light style and any other value gives the
                                    // dark style.
                                    val dialog = AlertDialog.Builder(
                                        context!!,
                                        if (preferences2.theme == 0) {
                                            R.style.deleteDialogLight
                                        } else {
                                            R.style.deleteDialogDark
                                        }
                                    ).setTitle(R.string.delete)
                                    // The message is the card title with its last seven characters
                                    // removed, then formatted into does_delete. For example, a
                                    // 12-character title keeps its first 5 characters.
                                    val documentName = v.findViewById<View>(R.id.card_title) as TextView
                                    var message = documentName.text.subSequence(
                                        0,
                                        documentName.text.length - 7
                                    ).toString()
                                    message =
                                        String.format(getString(R.string.does_delete), message)
                                    // Only Yes calls deleteDocument, with the bean captured from
                                    // the menu click. Because setCancelable(false) is set, a back
                                    // press or an outside tap does not close the dialog, so the
                                    // user must pick Yes or No.
                                    dialog.setPositiveButton(
                                        R.string.yes,
                                        DialogInterface.OnClickListener { d, i ->
                                            mViewModel.deleteDocument(bean)
                                        })
                                        .setNegativeButton(
                                            R.string.no,
                                            DeleteCancelListener()
                                        ).setCancelable(false)
                                        .setMessage(
                                            message
                                        ).show()
                                }

                                override fun onRename() {
                                    // Reuses folder_input_dialog, the same input layout as the
                                    // search dialog. Only its EditText is used.
                                    val inputView = LayoutInflater.from(context)
                                        .inflate(R.layout.folder_input_dialog, null)
                                    val nameInput =
                                        inputView.findViewById<EditText>(R.id.folder_name_input)
                                    // The positive button gets a null listener here and a real one
                                    // after show(). Setting the button's own click listener
                                    // replaces the default handler that would dismiss the dialog,
                                    // so the dialog can stay open when validation fails.
                                    val dialog = AlertDialog.Builder(
                                        context!!,
                                        if (preferences2.theme == 0) {
                                            R.style.deleteDialogLight
                                        } else {
                                            R.style.deleteDialogDark
                                        }
                                    )
                                        .setTitle(R.string.rename)
                                        .setView(inputView)
                                        .setPositiveButton(R.string.ok, null)
                                        .setNegativeButton(
                                            R.string.no,
                                            RenameCancelListener()
                                        )
                                        .setCancelable(false)
                                        .create()
                                    // Input text color follows the theme: white for any non-zero
                                    // theme and the text color for theme 0. The hint color is the
                                    // same in both themes.
                                    if (preferences2.theme != 0) {
                                        nameInput.setTextColor(resources.getColor(R.color.white))
                                    } else {
                                        nameInput.setTextColor(resources.getColor(R.color.text))
                                    }
                                    nameInput.setHintTextColor(resources.getColor(R.color.hint))
                                    nameInput.setHint(R.string.input_document_name)
                                    // Prefilled with customName when it is non-empty and with
                                    // rootName otherwise. The following line moves the cursor to
                                    // the end, so typing appends to the existing name.
                                    nameInput.setText(
                                        if (bean.customName
                                                .isNotEmpty()
                                        ) bean.customName else bean.rootName
                                    )
                                    nameInput.setSelection(nameInput.text.length)
                                    dialog.show()
                                    // getButton only returns the button once the dialog has been
                                    // shown, which is why this listener is attached after
                                    // dialog.show().
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                                        val inputName = nameInput.text.toString()
                                        // Empty input, or input containing any space, shows a
                                        // snackbar inside the dialog and keeps the dialog open.
                                        // For example, "my map" is rejected, while "my_map"
                                        // passes.
                                        if (inputName.isEmpty()) {
                                            Snackbar.make(
                                                inputView,
                                                R.string.must_input_document_name,
                                                Snackbar.LENGTH_SHORT
                                            )
                                                .let { configureSnackbarText(it) }
                                        } else if (inputName.contains(" ")) {
                                            Snackbar.make(
                                                inputView,
                                                R.string.document_cant_contain_empty_space,
                                                Snackbar.LENGTH_SHORT
                                            )
                                                .let { configureSnackbarText(it) }
                                        } else {
                                            // The new DocumentBean copies every field of the
                                            // original except customName, which becomes the input.
                                            // The slot after createTime is filled with the current
                                            // time in milliseconds.
                                            mViewModel.updateDocument(
                                                DocumentBean(
                                                    bean.id,
                                                    bean.rootName,
                                                    inputName,
                                                    bean.createTime,
                                                    System.currentTimeMillis(),
                                                    bean.documentSize,
                                                    bean.savePath,
                                                    bean.thumbnailPath,
                                                    bean.folderId,
                                                    bean.lineStyle,
                                                    bean.bgStyle
                                                )
                                            )
                                            // Dismissed only after a valid name has been sent for
                                            // update, so rejected input leaves the dialog on
                                            // screen for another try.
                                            dialog.dismiss()
                                        }
                                    }
                                }

                                override fun onMove() {
                                    // The folder list arrives through a callback. The dialog is
                                    // built only when it arrives, not when the menu item is
                                    // clicked.
                                    mViewModel.getFolderPickerDataWithoutAllFolder(object :
                                        DocumentViewModel.FolderListCallback {
                                        override fun onFoldersLoaded(folderList: ArrayList<FolderBean?>) {
                                            // The fragment may already be detached when the
                                            // callback runs. In that case context is null and no
                                            // picker is shown.
                                            if (context != null) {
                                                val currentFolderId = bean.folderId
                                                // currentFolderId gives the picker the document's
                                                // present folder. Picking a folder rebuilds the bean
                                                // like rename does, but keeps customName and
                                                // replaces folderId.
                                                val pickerDialog = FolderPickerDialog(
                                                    context!!,
                                                    currentFolderId,
                                                    folderList,
                                                    object :
                                                        FolderPickerDialog.OnFolderPickedListener {
                                                        override fun onFolderPicked(
                                                            folderBean: FolderBean
                                                        ) {
                                                            val folderId = folderBean.id
                                                            mViewModel.updateDocument(
                                                                DocumentBean(
                                                                    bean.id, bean.rootName, bean.customName, bean.createTime,
                                                                    System.currentTimeMillis(), bean.documentSize, bean.savePath,
                                                                    bean.thumbnailPath, folderId, bean.lineStyle, bean.bgStyle
                                                                )
                                                            )
                                                        }
                                                    }
                                                    , preferences2.theme
                                                )
                                                // The dialog is shown first and then resized. Its
                                                // window attributes are read and written back once
                                                // the window is on screen.
                                                pickerDialog.show()
                                                // Size the dialog relative to the screen
                                                val attributes = pickerDialog.window?.attributes
                                                // Size comes from the default display: half its
                                                // height and 90% of its width, truncated by toInt.
                                                // For example, a 1080x2340 display gives a 972 wide
                                                // by 1170 high dialog.
                                                val windowManager = AppApplication.context!!
                                                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                                val defaultDisplay: Display? = windowManager.defaultDisplay
                                                attributes?.height = (defaultDisplay!!.height * 0.5).toInt()
                                                attributes?.width = (defaultDisplay!!.width * 0.9).toInt()
                                                pickerDialog.window?.attributes = attributes
                                            }
                                        }
                                    })
                                }
                            }, preferences2.theme
                        )
                        // Shown on every menu click. The dialog is created per click and nothing
                        // here keeps a reference to it.
                        dialog.show()
                    }
                }, preferences2.theme
            )
        binding.recyclerView.adapter = adapter
        // Any insertion or move in the adapter scrolls the grid back to position 0 with offset 0,
        // so changes in list order bring the top item into view. The cast assumes the
        // RecyclerView's layout manager is a GridLayoutManager.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
                layoutManager.scrollToPositionWithOffset(0, 0)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
        })
        //配置底部栏
        binding.footerText.text = preferences2.workPlaceName
        // Tapping the bottom bar loads folders through getFolderPickerData, not the
        // WithoutAllFolder variant the move action uses, and offers them in FolderPickerDialog2.
        binding.bottomBar.setOnClickListener {
            mViewModel.getFolderPickerData(object : DocumentViewModel.FolderListCallback {
                override fun onFoldersLoaded(folderList: ArrayList<FolderBean?>) {
                    FolderPickerDialog2(
                        context!!,
                        folderList,
                        object : FolderPickerDialog2.FolderSelectListener {
                            override fun onFolderSelected(
                                folderId: String,
                                folderName: String
                            ) {
                                // workPlace is stored before reloading, so later document
                                // creation, sorting and filterByFolder all work on the folder
                                // picked here.
                                preferences2.workPlace = (folderId)
                                // The id "all-folder" shows the localized all_document label
                                // instead of the folderName passed in. Any other id uses
                                // folderName for both the footer and the stored workPlaceName.
                                if (folderId == "all-folder") {
                                    binding.footerText.text = getString(R.string.all_document)
                                    preferences2.workPlaceName = (getString(R.string.all_document))
                                } else {
                                    binding.footerText.text = folderName
                                    preferences2.workPlaceName = folderName
                                }
                                // The reload uses the stored sortTypeBrowser, so the new folder
                                // keeps the sort order the user last confirmed.
                                mViewModel.getDocumentsByWorkPlaceAndSortType(folderId,
                                    preferences2.sortTypeBrowser,
                                    object : DocumentViewModel.DocumentListCallback {
                                        override fun onDocumentsLoaded(documentList: ArrayList<DocumentBean>) {
                                            // The empty state is set from the same list before it
                                            // is submitted, so the empty message and the grid stay
                                            // in step.
                                            binding.setEmptyState(documentList.isEmpty())
                                            adapter.submitList(documentList)
                                        }
                                    })
                            }
                        }).show()
                }
            })
        }
        //配置搜索按钮
        binding.iconOne.setOnClickListener {
            // The search dialog follows the rename dialog's pattern: same input layout,
            // theme-based text color, and a positive button wired after show().
            val inputView = LayoutInflater.from(context)
                .inflate(R.layout.folder_input_dialog, null)
            val searchInput = inputView.findViewById<EditText>(R.id.folder_name_input)
            val dialog = AlertDialog.Builder(
                context!!,
                if (preferences2.theme == 0) {
                    R.style.deleteDialogLight
                } else {
                    R.style.deleteDialogDark
                }
            ).setTitle(R.string.search)
                .setView(inputView)
                .setPositiveButton(R.string.search_button, null)
                .setNegativeButton(R.string.no,
                    SearchCancelListener()
                )
                .setCancelable(false)
                .create()
            if (preferences2.theme != 0) searchInput.setTextColor(resources.getColor(R.color.white)) else searchInput.setTextColor(
                resources.getColor(R.color.text)
            )
            searchInput.setHintTextColor(resources.getColor(R.color.hint))
            searchInput.setHint(R.string.input_search)
            dialog.show()
            // Replaces the default positive handler, so the search dialog stays open until a
            // search returns results.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(View.OnClickListener {
                    // The input is wrapped in percent signs, so "map" becomes "%map%". The value
                    // is built before the checks but only used once they pass.
                    val queryString = "%" + searchInput.text + "%"
                    // Empty input, or input with a space, shows a snackbar and returns from the
                    // click only. The dialog stays open for correction.
                    if (searchInput.text.toString().isEmpty()) {
                        Snackbar.make(
                            inputView,
                            R.string.must_input_search,
                            Snackbar.LENGTH_SHORT
                        ).let { configureSnackbarText(it) }
                        return@OnClickListener
                    } else if (searchInput.text.toString().contains(" ")) {
                        Snackbar.make(
                            inputView,
                            R.string.document_name_cant_contain_empty_space,
                            Snackbar.LENGTH_SHORT
                        ).let { configureSnackbarText(it) }
                        return@OnClickListener
                    }
                    // searchDocumentsByName reports through a callback. The folder lookup and the
                    // result dialog happen only inside that callback.
                    mViewModel.searchDocumentsByName(queryString,
                        object : DocumentViewModel.SearchCallback {
                            override fun onDocumentsFound(documentList: List<DocumentBean?>) {
                                // With no matches, a delete_fail snackbar is shown and the method
                                // returns before any folders are fetched. The search dialog stays
                                // open.
                                if (documentList.isEmpty()) {
                                    Snackbar.make(
                                        inputView,
                                        R.string.delete_fail,
                                        Snackbar.LENGTH_SHORT
                                    ).let { configureSnackbarText(it) }
                                    return
                                }
                                // Collects one SearchDocumentBean per document that can be matched
                                // to a folder name.
                                val searchResultData = ArrayList<SearchDocumentBean>()
                                mViewModel.getFolderPickerDataWithoutAllFolder(object :
                                    DocumentViewModel.FolderListCallback {
                                    override fun onFoldersLoaded(folderList: ArrayList<FolderBean?>) {
                                        // Each found document is paired with the first folder
                                        // whose id equals its folderId, then the inner loop
                                        // breaks. A document whose folderId matches no folder in
                                        // the list is left out, so there can be fewer results than
                                        // found documents.
                                        for (document in documentList) {
                                            val folderId = document!!.folderId
                                            for (folder in folderList) {
                                                if (folderId == folder!!.id) {
                                                    searchResultData.add(
                                                        SearchDocumentBean(
                                                            document,
                                                            folder.name
                                                        )
                                                    )
                                                    break
                                                }
                                            }
                                        }
                                        // Sorts the results by folder name through
                                        // SearchDocumentNameComparator. Lists of zero or one entry
                                        // are left as they are.
                                        if (searchResultData.size > 1) {
                                            searchResultData.sortWith(SearchDocumentNameComparator())
                                        }
                                        // Picking a result navigates to the edit screen with that
                                        // result's DocumentBean.
                                        val resultDialog = SearchResultDialog(
                                            context!!,
                                            searchResultData,
                                            object : SearchResultDialog.SearchResultListener {
                                                override fun onResultPicked(searchResult: SearchDocumentBean) {
                                                    val action =
                                                        DocumentFragmentDirections.actionDocumentToThinkMapEdit(
                                                            searchResult.documentBean
                                                        )
                                                    findNavController().navigate(action)
                                                }
                                            },
                                            preferences2.theme
                                        )
                                        // Sized the same way as the move picker: half the display
                                        // height and 90% of its width.
                                        resultDialog.show()
                                        // Size the dialog relative to the screen
                                        val attributes = resultDialog.window?.attributes
                                        val windowManager = AppApplication.context!!
                                            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                        val defaultDisplay: Display? = windowManager.defaultDisplay
                                        attributes?.height = (defaultDisplay!!.height * 0.5).toInt()
                                        attributes?.width = (defaultDisplay!!.width * 0.9).toInt()
                                        resultDialog.window?.attributes = attributes
                                        // The search input dialog closes only after the result
                                        // dialog is up. On the empty-result path above it stays
                                        // open.
                                        dialog.dismiss()
                                    }
                                })
                            }
                        })
                })
        }
        //配置排序按钮
        binding.iconThree.setOnClickListener {

            // The stored sort type decides which radio button starts checked.
            val currentSortType = preferences2.sortTypeBrowser
            //获取选中类型布局
            val sortView = LayoutInflater.from(context)
                .inflate(
                    if (preferences2.theme == 0) {
                        R.layout.sort_dialog_light
                    } else {
                        R.layout.sort_dialog_dark
                    }, null
                )
            val group = sortView.findViewById<RadioGroup>(R.id.sort_type_group)
            // sortType holds the pending choice. The radio listener changes it, and it is written
            // to preferences2 only on confirm, so cancelling leaves the stored sort type as it
            // was.
            var sortType = currentSortType
            // Pre-checks the button for the stored value: 0 is name, 1 is create, 2 is change. Any
            // other value leaves all three unchecked and keeps sortType at that value until the
            // user picks one.
            when (currentSortType) {
                0 -> {
                    (sortView.findViewById<RadioButton>(R.id.sort_by_name)).isChecked = true
                    (sortView.findViewById<RadioButton>(R.id.sort_by_create)).isChecked = false
                    (sortView.findViewById<RadioButton>(R.id.sort_by_change)).isChecked = false
                }
                1 -> {
                    (sortView.findViewById<RadioButton>(R.id.sort_by_name)).isChecked = false
                    (sortView.findViewById<RadioButton>(R.id.sort_by_create)).isChecked = true
                    (sortView.findViewById<RadioButton>(R.id.sort_by_change)).isChecked = false
                }
                2 -> {
                    (sortView.findViewById<RadioButton>(R.id.sort_by_name)).isChecked = false
                    (sortView.findViewById<RadioButton>(R.id.sort_by_create)).isChecked = false
                    (sortView.findViewById<RadioButton>(R.id.sort_by_change)).isChecked = true
                }
            }
            // Maps the checked button back to the same numbers the pre-check uses, so confirming
            // without a change writes the stored value back unchanged.
            group.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.sort_by_change -> {
                        sortType = 2
                    }
                    R.id.sort_by_create -> {
                        sortType = 1
                    }
                    R.id.sort_by_name -> {
                        sortType = 0
                    }
                }
            }
            val dialog = AlertDialog.Builder(
                context!!,
                if (preferences2.theme == 0) {
                    R.style.deleteDialogLight
                } else {
                    R.style.deleteDialogDark
                }
            ).setTitle(R.string.sort)
                .setView(sortView)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.no,
                    SortCancelListener()
                )
                .setCancelable(false)
                .create()

            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(View.OnClickListener {
                    // The preference is written first and then reused in the reload. The reload
                    // uses workPlace with !!, so it must already be set.
                    preferences2.sortTypeBrowser = sortType
                    val currentFolderId = preferences2.workPlace
                    mViewModel.getDocumentsByWorkPlaceAndSortType(
                        currentFolderId!!, preferences2.sortTypeBrowser, object : DocumentViewModel.DocumentListCallback {
                            override fun onDocumentsLoaded(documentList: ArrayList<DocumentBean>) {
                                binding.setEmptyState(documentList.isEmpty())
                                adapter.submitList(documentList)
                            }
                        })
                    // Dismissed unconditionally after the reload is requested. The grid updates
                    // when the callback delivers the list.
                    dialog.dismiss()
                })
        }

        // Opens the settings screen.
        binding.iconTwo.setOnClickListener {
            findNavController().navigate(R.id.action_documentFragment_to_settingFragment)
        }

        // The LoadCallback given to the binding as presenter. Its onLoad creates a document in the
        // current workPlace.
        binding.setPresenter(object : LoadCallback {
            override fun onLoad() {
                // The add button is disabled while creation is pending, which blocks a second
                // request. Both callbacks enable it again.
                binding.addButton.isEnabled = false
                mViewModel.addDocument(preferences2.workPlace!!,
                    object : DocumentViewModel.DocumentCallback {
                        // A newly created document opens directly in the edit screen.
                        override fun onDocumentReady(document: DocumentBean) {
                            val action =
                                DocumentFragmentDirections.actionDocumentToThinkMapEdit(
                                    document
                                )
                            findNavController().navigate(action)
                            binding.addButton.isEnabled = true
                        }
                    }, object : DocumentViewModel.OnCompleteCallback {
                        // onComplete shows the document_limit snackbar, whose action navigates to
                        // insertAction. The add button is re-enabled either way.
                        override fun onComplete() {
                            Snackbar.make(
                                binding.coordinator,
                                R.string.document_limit,
                                Snackbar.LENGTH_SHORT
                            )
                                .setAction(R.string.sure,
                                    object : View.OnClickListener {
                                        override fun onClick(v: View) {
                                            findNavController().navigate(R.id.insertAction)
                                        }
                                    }).let { configureSnackbarText(it) }
                            binding.addButton.isEnabled = true
                        }

                    })
            }
        })
        //文档显示观察者
        mViewModel.documents.observe(viewLifecycleOwner, DocumentListObserver(this, binding, adapter))
        return binding.root
    }

    /**
     * Applies the theme through MainActivity.applyTheme, then recolors the views: 0 uses day
     * colors and icons, 1 uses night ones. Any other mode changes only the activity theme.
     */
    override fun findViewById(mode: Int) {
        (activity as MainActivity).applyTheme(mode)
        when (mode) {
            0 -> {
                binding.coordinator.setBackgroundResource(R.color.background)
                binding.appBar.setBackgroundResource(R.color.white)
                binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.back_day)
                binding.footerText.setTextColor(resources.getColor(R.color.text))
                binding.iconOne.setImageResource(R.drawable.search_day)
                binding.iconTwo.setImageResource(R.drawable.view_day)
                binding.iconThree.setImageResource(R.drawable.sort_day)
                binding.emptyMessage.setTextColor(resources.getColor(R.color.text))
                binding.emptyTitle.setTextColor(resources.getColor(R.color.text))
            }
            1 -> {
                binding.coordinator.setBackgroundResource(R.color.background_night)
                binding.appBar.setBackgroundResource(R.color.app_bar_night)
                binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.back_night)
                binding.footerText.setTextColor(resources.getColor(R.color.white))
                binding.iconOne.setImageResource(R.drawable.search_night)
                binding.iconTwo.setImageResource(R.drawable.view_night)
                binding.iconThree.setImageResource(R.drawable.sort_night)
                binding.emptyMessage.setTextColor(resources.getColor(R.color.white))
                binding.emptyTitle.setTextColor(resources.getColor(R.color.white))
            }
            else -> {
            }
        }
    }


    //筛选展示的文档信息
    fun filterByFolder(folderId: String, name: String) {
        // Applies the same folder switch as the bottom-bar picker: it stores workPlace and
        // workPlaceName, maps "all-folder" to the localized label, and reloads with the stored
        // sort type.
        preferences2.workPlace = folderId
        when (folderId) {
            "all-folder" -> {
                binding.footerText.text = getString(R.string.all_document)
                preferences2.workPlaceName = getString(R.string.all_document)
            }
            else -> {
                binding.footerText.text = name
                preferences2.workPlaceName = name
            }
        }
        mViewModel.getDocumentsByWorkPlaceAndSortType(
            folderId, preferences2.sortTypeBrowser,
            object : DocumentViewModel.DocumentListCallback {
                override fun onDocumentsLoaded(documentList: java.util.ArrayList<DocumentBean>) {
                    binding.setEmptyState(documentList.isEmpty())
                    // The adapter is read back from the RecyclerView, so it depends on
                    // onCreateView having installed a DocumentAdapter.
                    val adapter = binding.recyclerView.adapter as DocumentAdapter
                    adapter.submitList(documentList)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The drawer can be opened while this screen is resumed and is locked when it pauses.
     */
    override fun onPause() {
        super.onPause()
        (context as MainActivity).setDrawerEnabled(false)
    }

    /**
     * On each resume, the drawer is enabled and bottom padding equal to the navigation bar height
     * is applied when the device has one.
     */
    override fun onResume() {
        super.onResume()
        (context as MainActivity).setDrawerEnabled(true)
        //判断是否有导航栏
        if (DisplayUtils.hasNavigationBar(context as MainActivity)) {
            //获取导航栏高度
            val height = DisplayUtils.navigationBarHeight(context as MainActivity)
            //设置页面底部填充导航高度
            binding.root.setPadding(0, 0, 0, height)
        }
        // An intentMode of 0 requests document creation on resume. It is reset to -1 before the
        // permission check, so each request runs at most once. If WRITE_EXTERNAL_STORAGE is not
        // granted, the method returns without creating a document, and the request is not retried
        // on later resumes.
        if ((context as MainActivity).intentMode == 0) {
            (context as MainActivity).intentMode = -1
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Same creation flow as the presenter's onLoad: the button is disabled, then
            // navigation goes to the editor, or the limit snackbar is shown, and the button is
            // enabled again.
            binding.addButton.isEnabled = false
            mViewModel.addDocument(preferences2.workPlace!!,
                object : DocumentViewModel.DocumentCallback {
                    override fun onDocumentReady(document: DocumentBean) {
                        val action =
                            DocumentFragmentDirections.actionDocumentToThinkMapEdit(
                                document
                            )
                        findNavController().navigate(action)
                        binding.addButton.isEnabled = true
                    }
                }, object : DocumentViewModel.OnCompleteCallback {
                    override fun onComplete() {
                        Snackbar.make(
                            binding.coordinator,
                            R.string.document_limit,
                            Snackbar.LENGTH_SHORT
                        )
                            .setAction(R.string.sure,
                                object : View.OnClickListener {
                                    override fun onClick(v: View) {
                                        findNavController().navigate(R.id.insertAction)
                                    }
                                }).let { configureSnackbarText(it) }
                        binding.addButton.isEnabled = true
                    }
                })
        }
    }

    /**
     * Passed to DocumentAdapter as its item click listener. It declares no members of its own.
     */
    class NoOpItemClickListener : DocumentAdapter.ItemClickListener
    //cancel button监听器
    class SearchCancelListener : DialogInterface.OnClickListener {
        /**
         * An AlertDialog button closes the dialog after its listener runs, so this listener and
         * the other three cancel listeners add nothing to that.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    //cancel button监听器
    class SortCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    //cancel button监听器
    class RenameCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    class DeleteCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    /**
     * Despite its name, it orders results by folderName using compareValues. Each argument is cast
     * to SearchDocumentBean, so it only works on lists of that type.
     */
    class SearchDocumentNameComparator<T> : java.util.Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as SearchDocumentBean).folderName,
                (o2 as SearchDocumentBean).folderName
            )
        }
    }

    /**
     * Single-method callback implemented in onCreateView and handed to binding.setPresenter.
     * onLoad starts document creation.
     */
    interface LoadCallback {
        fun onLoad()
    }
}
