/*
 * Reacts to each new document list by choosing the documents to show, setting the empty-state flag
 * on the binding and handing a sorted copy to the adapter. When the stored work place is anything
 * other than "all-folder", only documents whose folder id equals it are kept; otherwise the whole
 * list is used. The stored browser sort type picks a SortComparator: 0 to 2 in the filtered path
 * and 3 to 5 in the unfiltered one, and each pair orders documents the same way.
 */
package com.prilavio.micromind;

import androidx.lifecycle.Observer;

import com.prilavio.micromind.data.DocumentBean;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import com.prilavio.micromind.viewmodel.DocumentAdapter;
import com.prilavio.micromind.viewmodel.DocumentBinding;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 LiveData 的观察者实现类。
 * 按当前文件夹过滤文档列表，排序后提交给 DocumentAdapter 显示。
 */
public final class DocumentListObserver<T> implements Observer<T> {

    /**
     * Source of the preferences that give the work place and sort type, which are read again on
     * every change.
     */
    final DocumentFragment fragment; // 持有 DocumentFragment 的引用
    final DocumentBinding viewModel; // 持有 DocumentBinding 的引用
    final DocumentAdapter adapter; // 持有 DocumentAdapter 的引用

    public DocumentListObserver(DocumentFragment documentFragment, DocumentBinding documentBinding,
                         DocumentAdapter documentAdapter) {
        this.fragment = documentFragment;
        this.viewModel = documentBinding;
        this.adapter = documentAdapter;
    }

/**
 * 实现观察者的 onChanged 方法，用于接收 LiveData 发出的变化。
 * 该方法首先对输入数据进行过滤和排序，然后将结果提交给 DocumentAdapter 进行显示。
 *
 * @param t 从 LiveData 中接收到的文档列表。
 */
    @Override // Observer 接口的方法，接收数据变化
    public final void onChanged(T t) {
        // The LiveData value is cast to a raw list and its elements to DocumentBean, so any other
        // value type fails with a ClassCastException.
        List documentList = (List) t;
        // Starts as Kotlin's empty list and is replaced only in a known sort case, so an unknown
        // sort type submits an empty list even when documents exist.
        List sortedList = EmptyList.INSTANCE;
        // Intrinsics.areEqual is a null-safe equality check, so a null work place also counts as a
        // specific folder and takes the filtering path.
        boolean currentFolder = !
                Intrinsics.areEqual((Object) this.fragment.getPreferences2().getWorkPlace(),
                        "all-folder");

        if (currentFolder) {

            boolean hasDocuments = false;
            // documentList is iterated without a null check on this path, so it must be non-null
            // here; the work place is read again for each document.
            Iterator iterator = documentList.iterator();
            ArrayList filteredDocuments = new ArrayList();
            while (iterator.hasNext()) {
                Object filterDocument = iterator.next();
                // A document is kept only when its folder id equals the work place under null-safe
                // comparison. For example, with work place "f1", documents in "f1" stay, while
                // those in "f2" or with a null folder id are dropped.
                if (Intrinsics.areEqual((Object) ((DocumentBean) filterDocument).getFolderId(), (Object) this.fragment.getPreferences2().getWorkPlace())) {
                    filteredDocuments.add(filterDocument);
                }
            }

            DocumentBinding binding = this.viewModel;
            // The binding is required; a null binding ends in a NullPointerException before the
            // adapter is updated.
            if (binding == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (!filteredDocuments.isEmpty()) {
                hasDocuments = true;
            }
            // The flag means "is empty": true shows the empty panel.
            binding.setEmptyState(!hasDocuments);
            // sortedWith returns a new list, so sorting never reorders the list the LiveData
            // holds.
            switch (this.fragment.getPreferences2().getSortTypeBrowser()) {
                case 0: {
                    sortedList = CollectionsKt.sortedWith(filteredDocuments, new SortComparator(0));
                    break;
                }
                case 1: {
                    sortedList = CollectionsKt.sortedWith(filteredDocuments, new SortComparator(1));
                    break;
                }
                case 2: {
                    sortedList = CollectionsKt.sortedWith(filteredDocuments, new SortComparator(2));
                    break;
                }
                // An unknown sort type leaves sortedList empty even though setEmptyState may
                // already have reported documents.
                default: {
                    break;
                }
            }
        } else {

            DocumentBinding binding = this.viewModel;
            boolean isEmpty = true;
            if (binding == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (documentList != null && !documentList.isEmpty()) {
                isEmpty = false;
            }

            // Same convention as the filtered branch: true means the list is empty, and a null
            // list counts as empty.
            binding.setEmptyState(isEmpty);
            switch (this.fragment.getPreferences2().getSortTypeBrowser()) {
                case 0: {
                    // Types 3 to 5 give the same orders as 0 to 2 in the filtered branch, applied
                    // here to every document.
                    sortedList = CollectionsKt.sortedWith(documentList, new SortComparator(3));
                    break;
                }
                case 1: {
                    sortedList = CollectionsKt.sortedWith(documentList, new SortComparator(4));
                    break;
                }
                case 2: {
                    sortedList = CollectionsKt.sortedWith(documentList, new SortComparator(5));
                    break;
                }
                default: {
                    break;
                }
            }

        }
        // 提交排序后的列表
        this.adapter.submitList(sortedList);


    }

    /**
     内部排序比较器，根据不同的排序类型对文档进行排序。
     */
    public final static class SortComparator<T> implements Comparator<T> {

        /**
         * Set once per comparator; compare casts both arguments to DocumentBean, so this
         * comparator only works on document lists.
         */
        public final int type; // 存储排序类型

        public SortComparator(int i) { // 构造函数
            this.type = i;
        }

        /**
         * 比较两个 DocumentBean 对象的排序依据。
         * 根据不同的排序类型返回比较结果：
         * - 0、3：按名称升序
         * - 1、4：按创建时间升序
         * - 2、5：按变化时间降序
         *
         * @param first 第一个比较的对象
         * @param second 第二个比较的对象
         * @return 返回比较结果
         */
        @Override // 比较两个文档
        public final int compare(T first, T second) {
            int result;
            switch (this.type) {
                case 0: {
                    result = ComparisonsKt.compareValues(((DocumentBean) first).getCustomName(),
                            ((DocumentBean) second).getCustomName());
                    break;
                }
                case 1: {
                    result = ComparisonsKt.compareValues(Long.valueOf(((DocumentBean) first).getCreateTime()),
                            Long.valueOf(((DocumentBean) second).getCreateTime()));
                    break;
                }
                case 2: {
                    // The arguments are swapped to sort newest first. With changed times 100 for
                    // first and 200 for second, compareValues(200, 100) is positive, so the
                    // document changed at 200 sorts ahead.
                    result = ComparisonsKt.compareValues(Long.valueOf(((DocumentBean) second).getChangedTime()),
                            Long.valueOf(((DocumentBean) first).getChangedTime()));
                    break;
                }
                case 3: {
                    result = ComparisonsKt.compareValues(((DocumentBean) first).getCustomName(),
                            ((DocumentBean) second).getCustomName());
                    break;
                }
                case 4: {
                    result = ComparisonsKt.compareValues(Long.valueOf(((DocumentBean) first).getCreateTime()),
                            Long.valueOf(((DocumentBean) second).getCreateTime()));
                    break;
                }
                case 5: {
                    // Same swapped order as type 2, used by the unfiltered branch.
                    result = ComparisonsKt.compareValues(Long.valueOf(((DocumentBean) second).getChangedTime()),
                            Long.valueOf(((DocumentBean) first).getChangedTime()));
                    break;
                }
                default: {
                    // Types outside 0 to 5 raise a NullPointerException the first time two
                    // documents are compared; a list with fewer than two documents never reaches
                    // this point.
                    throw null;
                }
            }
            return result;
        }

    }
}
