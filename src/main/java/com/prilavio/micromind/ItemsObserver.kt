/*
 * Chooses the click handlers for the backup screen's rows based on whether the observed configs
 * list has items. On every emission, onChanged replaces each row listener and the switch listener,
 * so the latest emission decides. Non-empty lists get one set of handlers and a switch handler
 * built with 0; empty lists get another set with 1.
 */
package com.prilavio.micromind

import androidx.lifecycle.Observer

/**
 * Reads backupFragment.binding, so it must only be registered after onCreateView, as onViewCreated
 * does.
 */
class ItemsObserver(val backupFragment: BackupFragment) : Observer<List<*>> {
    override fun onChanged(it: List<*>) {
        // A non-null list still reaches the else branch when empty.
        if (!it.isNullOrEmpty()) {
            backupFragment.binding.accountRow.setOnClickListener(BackupClickListener(this))
            backupFragment.binding.switchRow.setOnClickListener(BackupScanClickListener(this))
            backupFragment.binding.cacheRow.setOnClickListener(BackupCallbackClickListener(this))
            backupFragment.binding.aboutRow.setOnClickListener(AddLinkDialog(this))
            backupFragment.binding.footerLayout.setOnClickListener(CacheCleanClickListener(this))
            backupFragment.binding.versionRow.setOnClickListener(BackupClickListener3(this))
            backupFragment.binding.privacyRow.setOnClickListener(BackupActionClickListener(2, this))

            // 更新开关状态
            backupFragment.binding.switchButton.isChecked = backupFragment.mViewModel.isAutoBackupEnabled()

            // 设置开关状态变化的监听器
            backupFragment.binding.switchButton.setOnCheckedChangeListener(CheckedChangeHandler(0, backupFragment.binding.switchButton, this))
        } else {
            // The same rows get different handlers and action codes here than in the non-empty
            // branch.
            backupFragment.binding.accountRow.setOnClickListener(BackupActionClickListener(3, this))
            backupFragment.binding.switchRow.setOnClickListener(CleanupClickListener(this))
            backupFragment.binding.cacheRow.setOnClickListener(BackupCloudClickListener(this))
            backupFragment.binding.aboutRow.setOnClickListener(SiteEditDialog(this))
            backupFragment.binding.footerLayout.setOnClickListener(BackupActionClickListener(0, this))
            backupFragment.binding.versionRow.setOnClickListener(BackupClickListener2(this))
            backupFragment.binding.privacyRow.setOnClickListener(BackupActionClickListener(1, this))

            // 更新开关状态
            backupFragment.binding.switchButton.isChecked = backupFragment.mViewModel.isAutoBackupEnabled()
            // 设置开关状态变化的监听器
            backupFragment.binding.switchButton.setOnCheckedChangeListener(CheckedChangeHandler(1, backupFragment.binding.switchButton, this))
        }
    }
}
