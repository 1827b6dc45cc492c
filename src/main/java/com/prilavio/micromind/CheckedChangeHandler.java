package com.prilavio.micromind;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

/**
目的：处理备份页面中开关的选中状态变化。
 */
public final class CheckedChangeHandler implements
        CompoundButton.OnCheckedChangeListener { // 实现 CompoundButton.OnCheckedChangeListener 接口，用于处理复选框状态变化事件。

    public final int type; // 事件类型，用于区分不同的逻辑处理。
    public final Object switchView; // 视图对象，代表相关联的开关。
    public final Object fragment; // 关联的 ItemsObserver 对象。

    /**
     构造函数，用于初始化 CheckedChangeHandler 对象。
     */
    public CheckedChangeHandler(int i, Object obj, Object obj2) { // 构造函数，设置类型和相关对象。
        this.type = i; // 设置事件类型。
        this.switchView = obj; // 设置开关视图对象。
        this.fragment = obj2; // 设置关联对象。
    }

    /**
     处理复选框状态变化的方法。
     * @param compoundButton 触发事件的视图。
     * @param isChecked 新的选中状态。
     */
    @Override // 重写接口中的方法。
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only used by type 0.
        int resId; // 声明变量用于存储资源 ID。

        // 根据事件类型分支处理
        switch (this.type) {
            // Type 0 saves the switch state before the toast reports it; switchView must be a
            // SwitchCompat and fragment an ItemsObserver.
            case 0: // 当类型为 0 时处理的逻辑
                // 获取与该事件关联的 BackupFragment
                BackupFragment backupFragment = ((ItemsObserver) this.fragment).getBackupFragment();
                // 更新 ViewModel 的备份开关设置
                backupFragment.getMViewModel().setAutoBackupEnabled(isChecked);
                // 根据开关状态设置资源 ID
                resId = isChecked ? R.string.automatic_backup_enabled : R.string.automatic_backup_disabled;
                // 显示相应状态的 Toast 消息
                Toast.makeText(((SwitchCompat) this.switchView).getContext(), resId, Toast.LENGTH_SHORT).show();
                return; // 退出方法。
            // Type 1 ignores isChecked and always turns the switch off before showing the retry
            // snackbar.
            case 1: // 当类型为 1 时处理的逻辑
                // 将关联的开关状态设置为 false
                ((SwitchCompat) this.switchView).setChecked(false);
                // 交由 BackupFragment 处理
                ((ItemsObserver) this.fragment).getBackupFragment().showRetrySnackbar();
                return; // 退出方法。
            default: // 默认情况，抛出异常。
                // throw null raises a NullPointerException for types other than 0 and 1.
                throw null; // 抛出运行时异常，表示不支持的事件类型。
        }
    }
}
