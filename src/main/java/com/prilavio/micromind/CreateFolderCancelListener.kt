package com.prilavio.micromind

import android.content.DialogInterface

// 创建一个名为CreateFolderCancelListener的内部对象，实现了DialogInterface.OnClickListener接口
internal object CreateFolderCancelListener : DialogInterface.OnClickListener {
    // 在点击事件发生时调用，但本实现为空，意味着点击取消时不执行任何操作
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
