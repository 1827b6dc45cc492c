package com.prilavio.micromind;

import android.view.View;

import androidx.core.view.GravityCompat;

/**
目的：处理抽屉中菜单项的点击事件：设置待执行的动作并关闭抽屉。
 */
public final class ClickHandler implements View.OnClickListener { // 实现 View.OnClickListener 接口，处理点击事件。

    public final int type; // 事件类型，用于区分不同的处理逻辑。
    public final Object target; // 事件的目标对象。

    /**
     构造函数，用于初始化事件类型和目标对象。
     */
    public ClickHandler(int i, Object obj) { // 构造函数，用于设置 type 和 target。
        // type selects the branch in onClick; only 0, 1 and 2 are accepted.
        this.type = i; // 设置事件类型。
        this.target = obj; // 设置目标对象。
    }

    /**
     点击事件的处理方法。
     */
    @Override // 重写 onClick 方法，处理点击事件。
    public final void onClick(View view) {
        // All three types behave alike: request pending action 2, then close the drawer from its
        // start edge. target must be a ListStateObserver for every type, or the cast throws
        // ClassCastException.
        switch (this.type) {
            // 当类型为 0 时处理的逻辑
            case 0: {
                // 获取 MainActivity 实例
                MainActivity mainActivity = ((ListStateObserver) this.target).activity;
                // 设置待执行的动作
                MainActivity.setPendingAction(mainActivity, 2);
                // 关闭抽屉布局
                MainActivity.getBinding(mainActivity).drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            // 当类型为 1 时处理的逻辑
            case 1: {
                // 获取 MainActivity 实例
                MainActivity mainActivity = ((ListStateObserver) this.target).activity;
                // 设置待执行的动作
                MainActivity.setPendingAction(mainActivity, 2);
                // 关闭抽屉布局
                MainActivity.getBinding(mainActivity).drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            // 当类型为 2 时处理的逻辑
            case 2: {
                // 获取 MainActivity 实例
                MainActivity mainActivity = ((ListStateObserver) this.target).activity;
                // 设置待执行的动作
                MainActivity.setPendingAction(mainActivity, 2);
                // 关闭抽屉布局
                MainActivity.getBinding(mainActivity).drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            default: // 默认情况，抛出异常。
                // throw null raises a NullPointerException for any type other than 0, 1 or 2.
                throw null; // 抛出运行时异常，表示不支持的事件类型。
        }
    }
}
