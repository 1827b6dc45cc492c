/*
 * Shows a list of selectable languages. Tapping one stores its language code in preferences and
 * recreates MainActivity, so the screen is rebuilt in that language. onCreateView wires the
 * toolbar back button, registers a single LanguageBean binder on a MultiTypeAdapter and fills the
 * shared items list; findViewById applies a theme-specific divider and background.
 */
package com.prilavio.micromind

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.prilavio.micromind.data.LanguageBean
import com.drakeet.multitype.MultiTypeAdapter
import com.prilavio.micromind.viewmodel.RecyclerPageBinding
import com.prilavio.micromind.viewmodel.TextItemAdapter

class LanguageFragment: BaseFragment() {
    private var viewCache5: HashMap<Any, Any>? = null
    private lateinit var binding: RecyclerPageBinding
    private val items by lazy {ArrayList<Any>()}

    //inflater布局
    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerPageBinding.inflate(inflater, container, false)
        // The host activity must be MainActivity; the cast throws otherwise.
        val wmActivity: FragmentActivity? = activity
        (wmActivity as MainActivity).applyStatusBarMode(activity as MainActivity)

        binding.apply {
            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    findNavController().popBackStack()
                }
            })

            val preference = getPreferences2().getTheme()

            // item的适配器和监听器
            val adapter = MultiTypeAdapter(items).apply {
                // The click passes an adapter position, which is used to look up and cast the
                // bean; only LanguageBean entries are ever added, so the cast holds. recreate()
                // rebuilds the activity and its fragments so the stored language takes effect.
                register(LanguageBean::class.java, TextItemAdapter(preference) {
                    position ->
                    val item = this.items[position] as LanguageBean
                    getPreferences2().setLanguage(item.languageCode)
                    (activity as MainActivity).recreate()
                })
            }
            recyclerView.adapter = adapter

            //1.中文 2.English 3.繁體中文

            //条目列表
            items.apply {
                // The stored code is not the list position: row 0 stores code 0, row 1 stores code
                // 2 and row 2 stores code 1.
                add(LanguageBean(0, getString(R.string.chinese_t)))
                add(LanguageBean(2, getString(R.string.english_t)))
                add(LanguageBean(1, getString(R.string.chinese_t_t)))
            }

            // One full refresh, because items was filled after the adapter was attached.
            adapter.notifyDataSetChanged()
        }

        return binding.root
    }

    //根据当前是深色还是浅色，设置分割线和列表背景
    @SuppressLint("ResourceType")
    override fun findViewById(preference: Int) {
        // Only theme codes 0 and 1 set a divider and background; any other value changes nothing.
        when(preference) {
            0 -> {
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).run {
                    // The !! throws if the fragment has no context when this runs.
                    setDrawable(context?.getDrawable(R.drawable.light_divider)!!)
                    binding.recyclerView.addItemDecoration(this)
                }
                binding.recyclerView.setBackgroundResource(R.color.color_D8DEE4)
            }

            1 -> {
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).run {
                    setDrawable(context?.getDrawable(R.drawable.dark_divider)!!)
                    binding.recyclerView.addItemDecoration(this)
                }
                binding.recyclerView.setBackgroundResource(R.color.colorListCard)
            }
        }
    }

    override fun clearFindViewByIdCache() { viewCache5?.clear() }
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }
}
