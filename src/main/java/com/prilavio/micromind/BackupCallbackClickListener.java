/*
 * On click, asks the backup view model to clean the documents cache and passes a callback that
 * shows a short cache-cleared toast. The fragment's context is read when the callback runs, not at
 * click time.
 */
package com.prilavio.micromind;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prilavio.micromind.viewmodel.BackupViewModel;

final class BackupCallbackClickListener implements View.OnClickListener {

    final ItemsObserver parent; // 持有 ItemsObserver 的引用

    BackupCallbackClickListener(ItemsObserver itemsObserver) {
        this.parent = itemsObserver;
    }

    /**
     点击后清理文档缓存，完成时提示用户。
     */
    @Override // 重写 OnClickListener 接口的方法，处理点击事件
    public final void onClick(View v) {
        BackupViewModel backupViewModel = parent.getBackupFragment().getMViewModel();
        BackupViewModel.CacheCleanCallback callback = new BackupViewModel.CacheCleanCallback() {
            @Override
            public void onCacheCleaned() {
                Context context = parent.getBackupFragment().getContext();
                Toast toast = Toast.makeText(context, R.string.cache_cleared,
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        // The toast depends on the view model calling back; this listener does nothing more after
        // the request.
        backupViewModel.documentsCacheClean(callback);
    }
}
