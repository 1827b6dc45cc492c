/*
 * Builds the settings screen as a list backed by a MultiTypeAdapter, with one binder registered
 * for each bean type. Each time the view is created, the shared items list is refilled with icons
 * and a background chosen by the stored theme value. Tapping a plain setting row reads that row's
 * aim code and navigates to the matching screen. The toolbar's back arrow pops the back stack. The
 * adapter and the click listener both read the same items list, so row positions always match the
 * order in which rows are added below.
 */
package com.prilavio.micromind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.data.SettingCheckboxBean
import com.prilavio.micromind.data.SettingItemBean
import com.prilavio.micromind.data.SettingSpaceLineBean
import com.prilavio.micromind.viewmodel.CheckableItemAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.prilavio.micromind.viewmodel.PlaceholderAdapter
import com.prilavio.micromind.viewmodel.RecyclerToolbarBinding
import com.prilavio.micromind.viewmodel.SettingItemListener
import com.prilavio.micromind.viewmodel.SettingsAdapter

/**
 * 设置界面
 */
class SettingFragment : BaseFragment() {
    /**
     * Held by the fragment rather than the view, so it outlives view recreation. The adapter and
     * the click listener share this one list, and it is cleared before every refill.
     */
    private val items: ArrayList<Any> = ArrayList()
    private lateinit var binding: RecyclerToolbarBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerToolbarBinding.inflate(inflater, container, false)
        (activity as MainActivity).applyStatusBarMode(activity as MainActivity)
        // Back uses popBackStack, so the previous screen is restored rather than a new one being
        // pushed.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        val adapter = MultiTypeAdapter(items)
        // The listener only gets a position, so it looks the row up in items. The theme value is
        // read once here, so a theme change shows only after the view is recreated.
        adapter.register(SettingItemBean::class.java, SettingsAdapter(object : SettingItemListener {
            override fun onItemClick(position: Int) {
                // Only SettingItemBean rows carry an aim. Any other row type at that position is
                // ignored.
                if (items[position] is SettingItemBean) {
                    // Aim codes map as follows: 0 opens backup, 1 opens about, 2 opens theme and 3
                    // opens language. Any other value does nothing. For example, index 1 holds aim
                    // 3 in both branches, so tapping it opens the language screen.
                    when ((items[position] as SettingItemBean).aim) {
                    //界面主题设置
                        2 -> {
                            findNavController().navigate(R.id.action_settingFragment_to_themeFragment)
                        }
                    //关于软件
                        1 -> {
                            findNavController().navigate(R.id.action_settingFragment_to_helpAboutFragment)
                        }
                    //备份设置
                        0 -> {
                            findNavController().navigate(R.id.action_settingFragment_to_backupFragment)
                        }
                    //语言设置
                        3 -> {
                            findNavController().navigate(R.id.action_settingFragment_to_language_fragment)
                        }
                    }
                }
            }
        }, getPreferences2().getTheme()))
        // Checkbox and spacer rows have no click listener here. They only receive the theme value
        // captured at registration.
        adapter.register(SettingCheckboxBean::class.java, CheckableItemAdapter(getPreferences2().getTheme()))
        adapter.register(SettingSpaceLineBean::class.java, PlaceholderAdapter(getPreferences2().getTheme()))
        binding.recyclerView.adapter = adapter

        // Without this clear, returning to this fragment (for example after ThemeFragment pops
        // back) would append a second copy of every row.
        if (items.isNotEmpty()) {
            items.clear()
        }
        // Only theme values 0 and 1 fill the list. Any other value leaves the list empty and the
        // background unchanged.
        when(getPreferences2().getTheme()) {
            //明亮主题时的设置界面
            0 -> {
                binding.recyclerView.setBackgroundResource(R.color.white)
                items.add(SettingItemBean(R.mipmap.theme_light,
                    getString(R.string.settings_aspect_title),
                    getString(R.string.settings_aspect_summary), 2))
                items.add(SettingItemBean(R.mipmap.language_light,
                    getString(R.string.settings_language_title),
                    getString(R.string.settings_language_summary), 3))
                items.add(SettingItemBean(R.mipmap.setting_backup_light,
                    getString(R.string.functionality_backup_title),
                    getString(R.string.functionality_backup_summary), 0))
                // The resulting layout is three navigation rows, a spacer, two checkboxes, a
                // spacer and the about row, which makes eight rows with about at index 7.
                items.add(SettingSpaceLineBean())
                // The checked state is read from preferences when the list is built, not kept in
                // sync afterwards.
                items.add(SettingCheckboxBean(R.mipmap.enter_enable_light,
                    resources.getString(R.string.other_pressEnter_title),
                    resources.getString(R.string.other_pressEnter_summary), getPreferences2().getEnterEnable()))
                items.add(SettingCheckboxBean(R.mipmap.real_dark_light,
                    resources.getString(R.string.theme_realDark_title),
                    resources.getString(R.string.theme_realDark_summary), getPreferences2().getRealDarkEnable()))
                items.add(SettingSpaceLineBean())
                items.add(SettingItemBean(R.mipmap.about_light,
                    getString(R.string.settings_others_title),
                    getString(R.string.settings_others_summary), 1))
                // The rows were added after the adapter was attached, so a full refresh is needed
                // for them to appear.
                adapter.notifyDataSetChanged()
            }
            //深色主题时的设置界面
            1 -> {
                // The dark branch uses the same row order and aim codes as the light branch. Only
                // the icons and the background differ.
                binding.recyclerView.setBackgroundResource(R.color.deep_grey)
                items.add(SettingItemBean(R.mipmap.theme,
                    getString(R.string.settings_aspect_title),
                    getString(R.string.settings_aspect_summary), 2))
                items.add(SettingItemBean(R.mipmap.language,
                    getString(R.string.settings_language_title),
                    getString(R.string.settings_language_summary), 3))
                items.add(SettingItemBean(R.mipmap.setting_backup,
                    getString(R.string.functionality_backup_title),
                    getString(R.string.functionality_backup_summary), 0))
                items.add(SettingSpaceLineBean())
                items.add(SettingCheckboxBean(R.mipmap.enter_enable,
                    resources.getString(R.string.other_pressEnter_title),
                    resources.getString(R.string.other_pressEnter_summary), getPreferences2().getEnterEnable()))
                items.add(SettingCheckboxBean(R.mipmap.real_dark,
                    resources.getString(R.string.theme_realDark_title),
                    resources.getString(R.string.theme_realDark_summary), getPreferences2().getRealDarkEnable()))
                items.add(SettingSpaceLineBean())
                items.add(SettingItemBean(R.mipmap.about,
                    getString(R.string.settings_others_title),
                    getString(R.string.settings_others_summary), 1))
                adapter.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    override fun findViewById(mode: Int) {}
}
