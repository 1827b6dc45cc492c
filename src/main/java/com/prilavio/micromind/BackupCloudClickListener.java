/*
 * Behaves like BackupCallbackClickListener: a click requests a documents cache clean from the
 * backup view model, and the callback shows a short cache-cleared toast using the fragment's
 * context read when it runs.
 */
package com.prilavio.micromind;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prilavio.micromind.viewmodel.BackupViewModel;

final class BackupCloudClickListener implements View.OnClickListener {
    final ItemsObserver parent; // 持有 ItemsObserver 的引用

    BackupCloudClickListener(ItemsObserver itemsObserver) {
        this.parent = itemsObserver;
    }

    /**
     处理点击事件，清理文档缓存，完成时提示用户
     */
    @Override
    public final void onClick(View v) {
        BackupViewModel backupViewModel = parent.getBackupFragment().getMViewModel();
        BackupViewModel.CacheCleanCallback cacheCleanCallback = new BackupViewModel.CacheCleanCallback() {
            @Override
            public void onCacheCleaned() {
                Context context = parent.getBackupFragment().getContext();
                Toast toast = Toast.makeText(context, R.string.cache_cleared, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        // No toast appears unless the view model calls onCacheCleaned.
        backupViewModel.documentsCacheClean(cacheCleanCallback);
    }

}
