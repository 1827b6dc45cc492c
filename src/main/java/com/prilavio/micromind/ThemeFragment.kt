/*
 * Shows the theme choices as three rows, each row type bound by its own binder. Tapping the top or
 * middle row whose id is 0 or 1 stores that id through setTheme and pops back, so the settings
 * screen rebuilds in the chosen theme. Any other id, and any tap on the bottom row, only shows a
 * short snackbar message. The items list is shared by the adapter and the listeners, which look
 * rows up by position.
 */
package com.prilavio.micromind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.data.ThemeBottomItemBean
import com.prilavio.micromind.data.ThemeItemBean
import com.prilavio.micromind.data.ThemeTopItemBean
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.viewmodel.IconListAdapter
import com.prilavio.micromind.viewmodel.ItemAdapter
import com.prilavio.micromind.viewmodel.ItemAdapter2
import com.prilavio.micromind.viewmodel.ItemClickListener
import com.prilavio.micromind.viewmodel.ItemClickListener2
import com.drakeet.multitype.MultiTypeAdapter
import com.prilavio.micromind.viewmodel.RecyclerToolbarAltBinding
import com.google.android.material.snackbar.Snackbar

class ThemeFragment : BaseFragment() {
    private val items: ArrayList<Any> = ArrayList()
    private lateinit var binding: RecyclerToolbarAltBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerToolbarAltBinding.inflate(inflater, container, false)
        (activity as MainActivity).applyStatusBarMode(activity as MainActivity)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        val adapter = MultiTypeAdapter(items)
        // The middle row type's listener re-checks the row type at the tapped position before
        // reading its id.
        adapter.register(ThemeItemBean::class.java, ItemAdapter2(object: ItemClickListener2{
            override fun onItemClick(position: Int) {
                if (items[position] is ThemeItemBean) {
                    val themeId = (items[position] as ThemeItemBean).id
                    // Only ids 0 and 1 are stored. For example, the dark row has id 1, so
                    // setTheme(1) runs and then the back stack pops, and SettingFragment then
                    // takes its theme-1 branch.
                    if (themeId == 0 || themeId == 1) {
                        getPreferences2().setTheme(themeId)
                        findNavController().popBackStack()
                    } else {
                        configureSnackbarText(Snackbar.make(binding.root, R.string.message_not_realise2, Snackbar.LENGTH_SHORT))
                    }
                }
            }
        }))
        // This applies the same id check and outcome to the top row type.
        adapter.register(ThemeTopItemBean::class.java, ItemAdapter(object: ItemClickListener{
            override fun onItemClick(position: Int) {
                if (items[position] is ThemeTopItemBean) {
                    val themeId = (items[position] as ThemeTopItemBean).id
                    if (themeId == 0 || themeId == 1) {
                        getPreferences2().setTheme(themeId)
                        findNavController().popBackStack()
                    } else {
                        configureSnackbarText(Snackbar.make(binding.root, R.string.message_not_realise2, Snackbar.LENGTH_SHORT))
                    }
                }
            }
        }))
        // This listener never reads the position or id, so the bottom row's id 8 is never checked
        // and every tap shows the message.
        adapter.register(ThemeBottomItemBean::class.java, IconListAdapter(object: ItemClickListener2 {
            override fun onItemClick(position: Int) {
                configureSnackbarText(Snackbar.make(binding.root, R.string.message_not_realise2, Snackbar.LENGTH_SHORT))
            }
        }))
        binding.recyclerView.adapter = adapter

        // Clearing here prevents duplicate rows when the view is recreated on the same fragment
        // instance.
        if (items.isNotEmpty()) {
            items.clear()
        }
        // The rows are added top, middle, bottom with ids 0, 1 and 8, which are the values the
        // click handlers above test.
        items.add(ThemeTopItemBean(0, R.color.white, getString(R.string.action_themeLight), 2131034155))
        items.add(ThemeItemBean(1, R.color.black, getString(R.string.action_themeDark), 2131034312))
        items.add(ThemeBottomItemBean(8, R.color.orange, getString(R.string.action_themeFollowSystem), 2131034312))
        // The rows were added after the adapter was attached, so this refresh is what makes them
        // appear.
        adapter.notifyDataSetChanged()
        return binding.root
    }

    override fun findViewById(mode: Int) {}
}
