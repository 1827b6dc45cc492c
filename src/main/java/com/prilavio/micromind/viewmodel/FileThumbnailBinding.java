/*
 * Row binding that fills a file item's text views and loads its thumbnail with Glide.
 * setClickListener and setFileItem store the value, set their dirty bit under the lock and request
 * a rebind. executeBindings then applies only the parts whose bit is set: the click listener for
 * bit 0x1, and the text and thumbnail for bit 0x2. invalidateAll sets bit 0x4, which both masks
 * include, so a full refresh applies everything.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.prilavio.micromind.AppApplication;
import com.prilavio.micromind.R;

import java.io.File;

public class FileThumbnailBinding extends FileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Three views are found by id in slots 5 to 7; slots 0 to 4 are absent from this map, are
     * found without it, and have their tags cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray
            sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.info_layout, 6);
        sViewsWithIds.put(R.id.icon_view, 7);
    }

    public FileThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FileThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.sizeView.setTag(null);
        this.dateView.setTag(null);
        this.thumbnailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 4 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setFileItem((DocumentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFileItem(@Nullable DocumentItem FileItem) {
        this.mFileItem = FileItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with the same values.
        android.view.View.OnClickListener clickListener = mClickListener;
        com.prilavio.micromind.viewmodel.DocumentItem fileItem = mFileItem;
        java.lang.String fileItemFileName = null;
        boolean fileItemFilePathLength7 = false;
        java.lang.String fileItemModifiedTime = null;
        java.lang.String fileItemSizeText = null;
        java.lang.String fileItemDetail = null;
        int fileItemFilePathLength = 0;
        java.lang.String fileItemFilePath = null;
        java.lang.String fileItemFilePathLength7FileItemFilePathFileItemFileName = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item every read stays null and the path length stays 0, so the views
                // get null text and the default thumbnail.
                if (fileItem != null) {
                    // read fileItem.detail
                    fileItemDetail = fileItem.getDetail();
                    // read fileItem.filePath
                    fileItemFilePath = fileItem.getFilePath();
                    // read fileItem.sizeText
                    fileItemSizeText = fileItem.getSizeText();
                    // read fileItem.modifiedTime
                    fileItemModifiedTime = fileItem.getModifiedTime();
                }


                if (fileItemFilePath != null) {
                    // read fileItem.filePath.length()
                    fileItemFilePathLength = fileItemFilePath.length();
                }
                // read fileItem.filePath.length() > 7
                fileItemFilePathLength7 = (fileItemFilePathLength) > (7);

            // Bits 0x8 and 0x10 exist only in this local copy. They record which branch of the
            // path-or-name choice is taken, so fileName is read only when it will be shown.
            if((dirtyFlags & 0x6L) != 0) {
                if(fileItemFilePathLength7) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: a filePath of "/sd/a.txt" has length 9, which is over 7, so bit 0x10 is set,
        // fileName is never read and the path is shown. A path "a.txt" of length 5 sets 0x8, and
        // the file name is shown instead.
        if ((dirtyFlags & 0x8L) != 0) {

                if (fileItem != null) {
                    // read fileItem.fileName
                    fileItemFileName = fileItem.getFileName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read fileItem.filePath.length() > 7 ? fileItem.filePath : fileItem.fileName
                fileItemFilePathLength7FileItemFilePathFileItemFileName = (fileItemFilePathLength7) ? (fileItemFilePath) : (fileItemFileName);
        }
        // The listener is reassigned only on a listener change or a full refresh; a null listener
        // is passed straight to setOnClickListener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleView receives the modified time and dateView the path or name chosen above;
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.titleView, fileItemModifiedTime);
            TextViewBindingAdapter.setText(this.sizeView, fileItemSizeText);
            TextViewBindingAdapter.setText(this.dateView, fileItemFilePathLength7FileItemFilePathFileItemFileName);
            // load the thumbnail file, or the default thumbnail when it does not exist
            ImageView view = this.thumbnailView;
            // fileItemDetail is null when fileItem is null during a full invalidate; the default
            // thumbnail is shown then.
            File file = fileItemDetail != null ? new File(fileItemDetail) : null;
            RequestBuilder<Drawable> request;
            // The detail string is used as a file path, and that file is loaded only if it exists
            // on disk; otherwise the bundled thumbnail resource is loaded. Both branches use the
            // application context from AppApplication and apply the same center crop and 16-pixel
            // rounded corners.
            if (file != null && file.exists()) {
                Context context = AppApplication.Companion.getContext();
                RequestBuilder<Drawable> builder = Glide.with(context).asDrawable();
                builder.load(file);
                request = builder.transform(new CenterCrop(), new RoundedCorners(16));
            } else {
                Context context = AppApplication.Companion.getContext();
                request = Glide.with(context).load(R.mipmap.thumbnail)
                        .transform(new CenterCrop(), new RoundedCorners(16));
            }
            // Calling into() on the same ImageView replaces any earlier Glide request made for
            // that view.
            request.into(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): fileItem
        flag 2 (0x4L): null
    flag mapping end*/
}
