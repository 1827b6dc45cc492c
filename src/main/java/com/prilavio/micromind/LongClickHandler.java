package com.prilavio.micromind;

import android.view.View;

import com.prilavio.micromind.data.ConfigBean;

import java.util.List;

/**
目的：处理列表项的长按事件，把列表的第一项交给 MainActivity。
 */
public final class LongClickHandler implements View.OnLongClickListener { // 实现 View.OnLongClickListener 接口，处理长按事件。

    public final int type; // 事件类型，用于区分不同的处理逻辑。
    public final Object target; // 事件的目标对象。
    public final Object items; // 需要处理的项的列表。

    public LongClickHandler(int i, Object obj, Object obj2) { // 构造函数，用于设置 type、target 和 items。
        this.type = i; // 设置事件类型。
        this.target = obj; // 设置目标对象。
        this.items = obj2; // 设置项的列表。
    }

    @Override // 重写 onLongClick 方法，处理长按事件。
    public final boolean onLongClick(View view) {
        // 根据事件类型执行不同的逻辑
        switch (this.type) {
            // All three types behave alike and select only the first element, whichever item was
            // long-pressed. items must be a List of ConfigBean with at least one element; an empty
            // list makes get(0) throw IndexOutOfBoundsException.
            case 0: { // 当类型为 0 时处理的逻辑
                // 获取 MainActivity 实例
                MainActivity mainActivity = ((ListStateObserver) this.target).activity;
                // 获取要设置的项列表
                List<ConfigBean> list = (List<ConfigBean>) this.items;
                // 设置当前选中的项
                mainActivity.copyToClipboard((ConfigBean) list.get(0));
                // Returning true consumes the long press, so no click fires after it.
                return true; // 返回 true，表示事件已处理。
            }
            case 1: { // 当类型为 1 时处理的逻辑
                // 获取 MainActivity 实例
                MainActivity mainActivity = ((ListStateObserver) this.target).activity;
                // 获取要设置的项列表
                List<ConfigBean> list = (List<ConfigBean>) this.items;
                // 设置当前选中的项
                mainActivity.copyToClipboard((ConfigBean) list.get(0));
                return true; // 返回 true，表示事件已处理。
            }
            case 2: { // 当类型为 2 时处理的逻辑
                // 获取 MainActivity 实例
                MainActivity mainActivity = ((ListStateObserver) this.target).activity;
                // 获取要设置的项列表
                List<ConfigBean> list = (List<ConfigBean>) this.items;
                // 设置当前选中的项
                mainActivity.copyToClipboard((ConfigBean) list.get(0));
                return true; // 返回 true，表示事件已处理。
            }
            default: // 默认情况，抛出异常。
                // Any other type throws a NullPointerException through throw null.
                throw null; // 抛出运行时异常，表示不支持的事件类型。
        }
    }
}
