/*
 * Handles a click on the backup screen according to the type chosen at construction, reaching the
 * BackupFragment through the ItemsObserver held as target. Type 0 asks the fragment's view model
 * whether WebDAV is enabled: if so, the fragment shows its retry snackbar; otherwise an error
 * snackbar appears on the fragment's root view. Types 1 and 2 both navigate to the web screen with
 * the same fixed address, and type 3 shows the retry snackbar directly. Any other type fails with
 * a NullPointerException.
 */
package com.prilavio.micromind;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.snackbar.Snackbar;

/**
目的：处理备份页面中各按钮的点击事件：备份操作及跳转到备份网页。
 */
public final class BackupActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; onClick handles only 0 to 3.
     */
    public final int type; // 事件类型，用于区分不同的处理逻辑。
    /**
     * target must be an ItemsObserver for every type.
     */
    public final Object target; // 事件的目标对象。

    /**
     构造函数，用于初始化 BackupActionClickListener 对象。
     */
    public BackupActionClickListener(int i, Object obj) {
        this.type = i; // 设置事件类型。
        this.target = obj; // 设置目标对象。
    }

    /**
     处理点击事件的方法。
     */
    @Override // 重写接口中的方法。
    public final void onClick(View view) {
        // 根据事件类型分支处理
        switch (this.type) {
            // The view model is asked again on every click, so a change to the setting takes
            // effect on the next tap.
            case 0: // 当类型为 0 时处理的逻辑
            {
                // 检查设备是否准备好进行备份
                if (((ItemsObserver) this.target).getBackupFragment().getMViewModel().isWebDavEnabled()) { // 检查设备是否已准备好。
                    // 交由备份片段处理
                    ((ItemsObserver) this.target).getBackupFragment().showRetrySnackbar();
                } else {
                    // 否则提示用户创建备份出错
                    Snackbar.make(((ItemsObserver) this.target).getBackupFragment().binding.getRoot(),
                            R.string.error_creating_backup, Snackbar.LENGTH_LONG).show(); // 显示创建备份错误的 Snackbar。
                }
                return; // 退出方法。
            }
            case 1: // 当类型为 1 时处理的逻辑
            {
                // 构造跳转到备份网页的指令
                DocumentFragmentDirections.ActionToWeb toWeb =
                        new DocumentFragmentDirections.ActionToWeb("http://webapp.example/notes/cloudbackup"); // 创建跳转指令。
                // 导航到指定的网页
                NavController findNavController =
                        FragmentKt.findNavController(((ItemsObserver)
                                this.target).getBackupFragment()); // 获取导航控制器。
                // Navigates by the action id that ActionToWeb reports and passes its url argument
                // in the Bundle.
                findNavController.navigate(toWeb); // 执行导航。
                return; // 退出方法。
            }
            case 2: // 当类型为 2 时处理的逻辑
            {
                // 构造跳转到备份网页的指令
                DocumentFragmentDirections.ActionToWeb toWeb =
                        new DocumentFragmentDirections.ActionToWeb("http://webapp.example/notes/cloudbackup"); // 创建跳转指令。
                // 导航到指定的网页
                NavController findNavController =
                        FragmentKt.findNavController(((ItemsObserver)
                                this.target).getBackupFragment()); // 获取导航控制器。
                findNavController.navigate(toWeb); // 执行导航。
                return; // 退出方法。
            }
            case 3: // 当类型为 3 时处理的逻辑
            {
                // 交由备份片段处理
                ((ItemsObserver) this.target).getBackupFragment().showRetrySnackbar();
                return; // 退出方法。
            }
            default: // 默认情况，抛出异常。
                // throw null raises a NullPointerException, so an unexpected type fails on the
                // first click instead of being ignored.
                throw null; // 抛出运行时异常，表示不支持的事件类型。
        }
    }
}
