/*
 * Builds an information screen as one scrolling list. onCreateView inflates the collapsing-toolbar
 * layout, registers one binder per bean class on a MultiTypeAdapter, fills the shared items list
 * with section headers, text blocks, linked entries and a footer, then wires the toolbar, the
 * floating button and the header image. Row clicks read the bean back out of items by position and
 * navigate to a web destination with its link. AlertSpan and ActionClickListener keep a reference
 * to the fragment and act through it. onResume shows the floating button only when the store
 * package that ActionClickListener opens is installed.
 */
package com.prilavio.micromind

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prilavio.micromind.data.MsgBarBean
import com.prilavio.micromind.data.MsgBottomTextBean
import com.prilavio.micromind.data.MsgContentDoubleTextBean
import com.prilavio.micromind.data.MsgContentPicDoubleTextBean
import com.prilavio.micromind.data.MsgContentSpanTextBean
import com.prilavio.micromind.data.MsgContentTextBean
import com.prilavio.micromind.utilities.AppUtilsKt.getVersionText
import com.prilavio.micromind.viewmodel.CollapsingFabBinding
import com.prilavio.micromind.viewmodel.ImageTextAdapter
import com.prilavio.micromind.viewmodel.ItemClickListener
import com.prilavio.micromind.viewmodel.LinkTextAdapter
import com.prilavio.micromind.viewmodel.ListenerAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.prilavio.micromind.viewmodel.PlainTextAdapter
import com.prilavio.micromind.viewmodel.SingleTextAdapter
import com.prilavio.micromind.viewmodel.TwoTextAdapter

@Suppress("RedundantExplicitType")
class HelpAboutFragment: BaseFragment() {
    private var viewCache4: java.util.HashMap<Any, Any>? = null
    private lateinit var binding: CollapsingFabBinding
    /**
     * Backing list shared by the adapter and the click listeners. It is created lazily once per
     * fragment instance, so it outlives any single view and must be emptied before it is refilled.
     */
    private val items by lazy {ArrayList<Any>()}

    //inflate布局
    @SuppressLint("RestrictedApi", "ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is reassigned on every view creation; findViewById and onResume use it, so they
        // rely on onCreateView having run first.
        binding = CollapsingFabBinding.inflate(inflater, container, false)
        // The host activity must be MainActivity; any other host makes the cast throw
        // ClassCastException.
        val wmActivity: FragmentActivity? = activity
        (wmActivity as MainActivity).applyStatusBarMode(activity as MainActivity)

        binding.apply {
            //初始化列表，并设置到recyclerView上
            val preference = getPreferences2().getTheme()
            val adapter = MultiTypeAdapter(items)
            // MultiTypeAdapter picks a binder by the runtime class of each entry in items, so only
            // the bean classes registered here can appear in the list.
            adapter.register(MsgBarBean::class.java, SingleTextAdapter(preference))
            adapter.register(MsgContentTextBean::class.java, PlainTextAdapter(preference))
            adapter.register(MsgContentSpanTextBean::class.java, LinkTextAdapter(preference))
            adapter.register(
                MsgContentDoubleTextBean::class.java,
                TwoTextAdapter(
                    object : ItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The position indexes the same items list the adapter displays; the
                            // type check ignores positions that hold another bean class.
                            val item = items[position]
                            if (item is MsgContentDoubleTextBean) {
                                val directions = DocumentFragmentDirections.toWeb(item.link)
                                findNavController().navigate(directions)
                            }
                        }
                    },
                    preference
                )
            )
            adapter.register(
                MsgContentPicDoubleTextBean::class.java,
                ImageTextAdapter(
                    object : ItemClickListener {
                        override fun onItemClick(position: Int) {
                            val item = items[position]
                            if (item is MsgContentPicDoubleTextBean) {
                                val directions = DocumentFragmentDirections.toWeb(item.link)
                                findNavController().navigate(directions)
                            }
                        }
                    },
                    preference
                )
            )
            adapter.register(
                MsgBottomTextBean::class.java,
                ListenerAdapter(
                    object : ItemClickListener {
                        override fun onItemClick(position: Int) {
                            // Whichever position is clicked, the footer always opens the same
                            // fixed web page.
                            val directions = DocumentFragmentDirections.toWeb("http://app.example/micromind/argument.html")
                            findNavController().navigate(directions)
                        }
                    }
                )
            )
            // The adapter is attached while items is still empty; the rows appear only after the
            // notifyDataSetChanged call further down.
            recyclerView.adapter = adapter

            // A fragment kept on the back stack gets onCreateView again with the same items list.
            // Without this clear, every return to the screen would append a second copy of all
            // rows.
            if (items.isEmpty().not()) {
                items.clear()
            }

            //具体内容代码
            items.add(MsgBarBean(getString(2131755037)))
            items.add(
                MsgContentTextBean(
                    getString(2131755036)
                )
            )
            items.add(MsgBarBean(getString(2131755130)))
            items.add(
                MsgContentTextBean(
                    getString(2131755129)
                )
            )
            items.add(MsgBarBean(getString(2131755098)))
            items.add(
                MsgContentTextBean(
                    getString(2131755294)
                )
            )

            items.add(MsgBarBean(getString(2131755059)))
            SpannableString(getString(2131755060)).apply {
                // The clickable range is added only for language codes 0 and 1, which
                // LanguageFragment assigns to the entries built from R.string.chinese_t and
                // R.string.chinese_t_t. In every other language the text is shown with no link.
                if (getPreferences2().getLanguage() == 0
                    || getPreferences2().getLanguage() == 1
                ) {
                    val alertSpan = AlertSpan(preference, this@HelpAboutFragment)
                    // The span covers characters 84 through 94 of the localized string, so it
                    // depends on how that string is laid out in each of the two languages.
                    setSpan(alertSpan, 84, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                items.add(MsgContentSpanTextBean(this))
            }

            items.add(MsgBarBean(getString(2131755148)))
            // Picture entry with the developer image and three strings; its ImageTextAdapter click
            // reads the link from this bean.
            items.add(
                MsgContentPicDoubleTextBean(
                    R.mipmap.developer,
                    getString(2131755150),
                    getString(2131755149),
                    getString(2131755149)
                )
            )

            items.add(MsgBarBean(getString(2131755225)))

            // Each of these beans takes three strings; clicking the row navigates with the bean's
            // link through the TwoTextAdapter listener registered above.
            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755058),
                    getString(2131755056),
                    getString(2131755057)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755253),
                    getString(2131755251),
                    getString(2131755252)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755315),
                    getString(2131755313),
                    getString(2131755314)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755228),
                    getString(2131755226),
                    getString(2131755227)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755286),
                    getString(2131755284),
                    getString(2131755285)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755194),
                    getString(2131755192),
                    getString(2131755193)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755248),
                    getString(2131755246),
                    getString(2131755247)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755239),
                    getString(2131755237),
                    getString(2131755238)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755310),
                    getString(2131755308),
                    getString(2131755309)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755324),
                    getString(2131755322),
                    getString(2131755323)
                )
            )

            items.add(
                MsgContentDoubleTextBean(
                    getString(2131755321),
                    getString(2131755319),
                    getString(2131755320)
                )
            )

            items.add(
                MsgBottomTextBean(
                    SpannableString(getString(2131755330)).apply {
                        // The ClickableSpan covers the whole footer text, and its visible effect
                        // comes from updateDrawState, which applies the list-button color. The row
                        // click itself is handled by the ListenerAdapter listener.
                        setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {

                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = resources.getColor(R.color.colorListButtonText)
                                }
                            },
                            0,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {

                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = resources.getColor(R.color.colorListButtonText)
                                }
                            },
                            0,
                            this.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                )
            )

            // One full refresh after every row has been added, because items was changed directly
            // rather than through per-item notifications.
            adapter.notifyDataSetChanged()

            toolbar.apply {
                // Action code 0 makes ActionClickListener pop the back stack.
                setNavigationOnClickListener(
                    ActionClickListener(0, this@HelpAboutFragment)
                )
            }
            collapsingToolbar.apply {
                // The expanded title is transparent, so the title text is shown only once the
                // toolbar collapses.
                setExpandedTitleColor(this@HelpAboutFragment.resources.getColor(R.color.colorTransparentText))
            }
            titleText.text = getVersionText()
            // Action code 1 makes ActionClickListener open this app's store page.
            fab.setOnClickListener(
                ActionClickListener(1, this@HelpAboutFragment)
            )

            // Assumes the RecyclerView already has a LinearLayoutManager from the layout;
            // otherwise the cast throws.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val total = layoutManager.itemCount
            // getChildAt takes an index among the attached children, so last - first maps the last
            // visible adapter position to its child view. For example, first 2 and last 6 give
            // child 4.
            val view = recyclerView.getChildAt(last - first)
            // When the final row is visible and its bottom fits inside the list's measured height,
            // the whole list fits on screen, so the app bar is collapsed.
            if (last == total - 1
                && view != null
                && view.bottom <= recyclerView.measuredHeight
            ) {
                appBar.setExpanded(false)
            }

            // Glide loads the app icon into the header asynchronously, with a circular crop, using
            // the header view's context.
            Glide.with(headerImage.context)
                .load(R.drawable.icon)
                .apply(RequestOptions.circleCropTransform())
                .into(headerImage)
        }

        return binding.root
    }

    //根据当前是深色还是浅色，设置列表背景
    override fun findViewById(preference: Int) {
        // Theme codes 0 and 1 select the list background; any other value leaves the background
        // unchanged.
        when (preference) {
            0 -> {
                binding.recyclerView.setBackgroundResource(R.color.color_D8DEE4)
            }
            1 -> {
                binding.recyclerView.setBackgroundResource(R.color.colorListCard)
            }
        }
    }

    /**
     * 点击后弹出说明对话框，颜色随主题模式变化
     */
    class AlertSpan(val mode: Int, val fragment: HelpAboutFragment) : ClickableSpan() {
        /**
         * The theme is read again at click time to choose the dialog style, while the link color
         * uses mode, which is fixed when the span is built.
         */
        @SuppressLint("ResourceType")
        override fun onClick(widget: View) {
            val preference = fragment.getPreferences2().getTheme()
            // context!! throws if the span is clicked after the fragment has been detached.
            val builder = AlertDialog.Builder(
                fragment.context!!,
                if (preference == 0) {
                    R.style.AlertDialogLightTheme
                } else {
                    R.style.AlertDialogDarkTheme
                }
            )
            // The title and message come from fixed string resource ids; setCancelable(true) lets
            // the back key dismiss the dialog.
            builder.setTitle(2131755289)
                .setCancelable(true)
                .setMessage(2131755288)
                .show()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Mode 0 draws the link in colorFabDark; every other mode uses color_D8DEE4.
            if (mode == 0) {
                ds.color = fragment.resources.getColor(R.color.colorFabDark)
            } else {
                ds.color = fragment.resources.getColor(R.color.color_D8DEE4)
            }
        }
    }

    /**
     * Action 0 goes back; any other value opens this app's store page.
     */
    class ActionClickListener(private val action: Int, private val fragment: HelpAboutFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (action == 0) {
                fragment.findNavController().popBackStack()
            } else {
                // Builds a market-scheme details URI from this app's own package name.
                val uri = Uri.parse(
                    "market://details?id=${fragment.context!!.packageName}"
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    // Pinning the intent to one store package means startActivity fails when that
                    // store is absent; onResume hides the button in that case.
                    intent.`package` = "com.coolapk.market"
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    // Any launch failure, such as no activity matching the intent, is printed and
                    // otherwise ignored.
                    fragment.context!!.startActivity(intent)
                } catch (ee: Exception) {
                    ee.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        binding.apply {
            val installedPackages = ArrayList<String>()
            // The installed packages are scanned on every resume, so installing or removing the
            // store while away updates the button. AppApplication.getContext()!! throws if it
            // returns null.
            val installedPackagesList: List<PackageInfo> = AppApplication.getContext()!!.packageManager
                .getInstalledPackages(0)
            for (i in installedPackagesList.indices) {
                val packageInfo = installedPackagesList[i]
                installedPackages.add(packageInfo.packageName)
            }

            // GONE also removes the button from the layout, not only from view.
            if (installedPackages.contains("com.coolapk.market")) {
                fab.visibility = View.VISIBLE
            } else {
                fab.visibility = View.GONE
            }
        }
    }

    //当View被销毁的时候，清除viewCache里面的缓存
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache as soon as the view is gone, while the fragment itself may still live
        // on the back stack.
        clearFindViewByIdCache()
    }

    override fun clearFindViewByIdCache() { viewCache4?.clear() }
}
