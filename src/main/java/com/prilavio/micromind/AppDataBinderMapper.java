/*
 * Maps data binding requests to this app's binding classes. A layout resource id is first turned
 * into a local index from 1 to 14 through layoutIdLookup, then the root view's tag is checked
 * against the expected "layout/<name>_0" string before the matching binding is built. getLayoutId
 * runs the other way, from tag to resource id, through LayoutIds; convertBrIdToString names
 * binding variable ids through BrIds; collectDependencies adds the library's base mapper. The
 * resource ids in layoutIdLookup and in LayoutIds must stay identical, or a layout found by one
 * lookup goes missing from the other.
 */
package com.prilavio.micromind;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.prilavio.micromind.viewmodel.CollapsingFabBindingImpl;
import com.prilavio.micromind.viewmodel.CollapsingHeaderBindingImpl;
import com.prilavio.micromind.viewmodel.DrawerBindingImpl;
import com.prilavio.micromind.viewmodel.FileBrowserBinding;
import com.prilavio.micromind.viewmodel.FileThumbnailBinding;
import com.prilavio.micromind.viewmodel.RecyclerPageBinding2;
import com.prilavio.micromind.viewmodel.RecyclerPageBindingImpl;
import com.prilavio.micromind.viewmodel.RecyclerToolbarAltBindingImpl;
import com.prilavio.micromind.viewmodel.RecyclerToolbarBindingImpl;
import com.prilavio.micromind.viewmodel.ScrollPageBindingImpl;
import com.prilavio.micromind.viewmodel.SectionHeaderBinding;
import com.prilavio.micromind.viewmodel.SettingsPanelBindingImpl;
import com.prilavio.micromind.viewmodel.ToolbarEditBindingImpl;
import com.prilavio.micromind.viewmodel.WebBrowserBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper
{
    // layout resource id -> local layout index
    private static final SparseIntArray layoutIdLookup;
    
    static {
        (layoutIdLookup = new SparseIntArray(14)).put(2131427356, 1);
        // Each value is a case label in getDataBinder. SparseIntArray.get returns 0 for an absent
        // key, and getDataBinder treats that 0 as an unknown layout, so local indexes must start
        // at 1.
        AppDataBinderMapper.layoutIdLookup.put(2131427392, 2);
        AppDataBinderMapper.layoutIdLookup.put(2131427393, 3);
        AppDataBinderMapper.layoutIdLookup.put(2131427394, 4);
        AppDataBinderMapper.layoutIdLookup.put(2131427395, 5);
        AppDataBinderMapper.layoutIdLookup.put(2131427396, 6);
        AppDataBinderMapper.layoutIdLookup.put(2131427397, 7);
        AppDataBinderMapper.layoutIdLookup.put(2131427398, 8);
        AppDataBinderMapper.layoutIdLookup.put(2131427399, 9);
        AppDataBinderMapper.layoutIdLookup.put(2131427400, 10);
        AppDataBinderMapper.layoutIdLookup.put(2131427401, 11);
        AppDataBinderMapper.layoutIdLookup.put(2131427402, 12);
        AppDataBinderMapper.layoutIdLookup.put(2131427408, 13);
        AppDataBinderMapper.layoutIdLookup.put(2131427439, 14);
    }
    
    /**
     * Returns a one-element list holding the base adapters library's DataBinderMapperImpl, so the
     * data binding framework also consults that mapper for ids this class does not handle.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new DataBinderMapperImpl());
        return list;
    }
    
    /**
     * SparseArray.get yields null for any id outside the 0 to 7 entries filled in BrIds.
     */
    @Override
    public String convertBrIdToString(final int id) {
        return BrIds.brIds.get(id);
    }
    
    /**
     * Two-stage dispatch: resource id to local index, then a tag check. Example: layoutId
     * 2131427439 maps to 14, the view's tag must equal "layout/item_voice_0", and a
     * SectionHeaderBinding is returned. The same id with any other tag throws
     * IllegalArgumentException naming item_voice.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int layoutId) {
        final int localLayoutId = AppDataBinderMapper.layoutIdLookup.get(layoutId);
        // An unregistered layout id reads back as 0, and the null result tells the caller this
        // mapper does not own the layout.
        if (localLayoutId <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        // The tag is checked only once the layout is known to be registered here; a registered
        // layout whose root has no tag fails hard instead of yielding null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localLayoutId) {
            // Only an index outside 1 to 14 lands here, and layoutIdLookup never yields one.
            default: {
                return null;
            }
            // Each case accepts exactly one tag string and builds one binding class; these strings
            // must match the keys in LayoutIds.
            case 14: {
                if ("layout/item_voice_0".equals(tag)) {
                    return new SectionHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_voice is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/item_document_0".equals(tag)) {
                    return new FileThumbnailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/fragment_web_0".equals(tag)) {
                    return new WebBrowserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/fragment_voice_player_0".equals(tag)) {
                    return new RecyclerPageBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voice_player is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/fragment_thinkmap_edit_0".equals(tag)) {
                    return new FileBrowserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_thinkmap_edit is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/fragment_theme_0".equals(tag)) {
                    return new RecyclerToolbarAltBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new RecyclerToolbarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/fragment_pay_0".equals(tag)) {
                    return new ToolbarEditBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/fragment_markdown_0".equals(tag)) {
                    return new ScrollPageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_markdown is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/fragment_language_0".equals(tag)) {
                    return new RecyclerPageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/fragment_help_about_0".equals(tag)) {
                    return new CollapsingHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_help_about is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/fragment_document_0".equals(tag)) {
                    return new CollapsingFabBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/fragment_backup_0".equals(tag)) {
                    return new SettingsPanelBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
            }
            case 1: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new DrawerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
        }
    }
    
    /**
     * Multi-root variant. For a registered layout it only requires that the first view carries a
     * tag, then returns null for every input, so this mapper never builds a binding from a view
     * array.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        // The conditions short-circuit from left to right, so a null or empty array is never
        // indexed.
        if (views != null && views.length != 0 && AppDataBinderMapper.layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    /**
     * Reverse lookup from a root tag to its layout resource id. Both a null tag and an unknown tag
     * give 0, the same not-found value that layoutIdLookup produces.
     */
    @Override
    public int getLayoutId(final String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer layoutId = LayoutIds.layoutIds.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a tag that is not in the
        // map becomes 0 here.
        if (layoutId == null) {
            return 0;
        }
        return layoutId;
    }
    
    /**
     * Table from binding variable id to name. Ids 0 through 7 are filled, and id 0 is named
     * "_all".
     */
    private static class BrIds
    {
        static final SparseArray<String> brIds;
        
        static {
            (brIds = new SparseArray<String>(9)).put(0, "_all");
            BrIds.brIds.put(1, "isLoading");
            BrIds.brIds.put(2, "isLocked");
            BrIds.brIds.put(3, "callback");
            BrIds.brIds.put(4, "viewModel");
            BrIds.brIds.put(5, "isPremium");
            BrIds.brIds.put(6, "hasRecentDocuments");
            BrIds.brIds.put(7, "clickListener");
        }
    }
    
    /**
     * Maps each tag string to a layout resource id. Every id here also appears as a key in
     * layoutIdLookup, and every tag ends in "_0".
     */
    private static class LayoutIds
    {
        static final HashMap<String, Integer> layoutIds;
        
        static {
            (layoutIds = new HashMap<String, Integer>(14)).put("layout/activity_main_0", 2131427356);
            LayoutIds.layoutIds.put("layout/fragment_backup_0", 2131427392);
            LayoutIds.layoutIds.put("layout/fragment_document_0", 2131427393);
            LayoutIds.layoutIds.put("layout/fragment_help_about_0", 2131427394);
            LayoutIds.layoutIds.put("layout/fragment_language_0", 2131427395);
            LayoutIds.layoutIds.put("layout/fragment_markdown_0", 2131427396);
            LayoutIds.layoutIds.put("layout/fragment_pay_0", 2131427397);
            LayoutIds.layoutIds.put("layout/fragment_setting_0", 2131427398);
            LayoutIds.layoutIds.put("layout/fragment_theme_0", 2131427399);
            LayoutIds.layoutIds.put("layout/fragment_thinkmap_edit_0", 2131427400);
            LayoutIds.layoutIds.put("layout/fragment_voice_player_0", 2131427401);
            LayoutIds.layoutIds.put("layout/fragment_web_0", 2131427402);
            LayoutIds.layoutIds.put("layout/item_document_0", 2131427408);
            LayoutIds.layoutIds.put("layout/item_voice_0", 2131427439);
        }
    }
}
