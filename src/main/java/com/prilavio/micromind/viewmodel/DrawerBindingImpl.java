/*
 * Implements DrawerBinding by taking the drawer views from the array filled by mapBindings and
 * keeping the premium icon and label in step with the premium flag. Pending work is a bit mask:
 * setPremium sets bit 1, invalidateAll sets bit 4, and executeBindings takes and clears the mask
 * under the object's lock, then refreshes both views when either bit is present.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.AppApplication;
import com.prilavio.micromind.R;

public class DrawerBindingImpl extends DrawerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives view ids their slots 3 to 9 in the array that mapBindings fills, which is sized 10
     * below; slots 0 to 2 are not listed here.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first bind; the
     * constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.drawer_content, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.header_image, 5);
        viewIdMap.put(R.id.action_icon, 6);
        viewIdMap.put(R.id.menu_icon, 7);
        viewIdMap.put(R.id.overlay, 8);
        viewIdMap.put(R.id.recycler_view, 9);
    }

    public DrawerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private DrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[5],
                (TextView) bindings[4],
                (LinearLayout) bindings[3],
                (DrawerLayout) bindings[0],
                (View) bindings[8],
                (ImageView) bindings[7],
                (RecyclerView) bindings[9],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (TextView) bindings[1]);
        drawerLayout.setTag(null);
        premiumIcon.setTag(null);
        premiumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing the mask under the lock means a setPremium that runs during the
        // view update sets its bit again and triggers another pass rather than being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean premium = false;
        // 5 covers bits 1 and 4: after setPremium 1 & 5 = 1, after invalidateAll 4 & 5 = 4, so
        // either path reads the flag and refreshes the views.
        if ((flags & 5) != 0) {
            premium = this.premium;
        }
        if ((flags & 5) != 0) {
            if (premiumIcon instanceof ImageView) {
                Context context = AppApplication.AppContextProvider.getContext();
                int iconResId = premium ? R.mipmap.premium : R.mipmap.normal_user;
                premiumIcon.setImageDrawable(context.getDrawable(iconResId));
            }
            if (premiumText instanceof TextView) {
                // An int argument to setText is a string resource id, so premium shows one fixed
                // string and the normal state another.
                premiumText.setText(premium ? 2131755216 : 2131755262);
            }
        }
    }

    @Override
    public void setPremium(boolean value) {
        // Stored before the bit is set so the next executeBindings reads the new value; 5 is the
        // same id that setVariable routes here.
        super.premium = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The constructor passed zero local observed fields to super, so there is nothing to watch and
     * no change is reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (5 == variableId) {
            // Unboxing throws NullPointerException for a null value and ClassCastException for a
            // value that is not a Boolean.
            setPremium((boolean) value);
        } else if (4 == variableId) {
            // The view model variable is accepted but not bound to any view.
            HomeViewModel viewModel = (HomeViewModel) value;
        } else {
            return false;
        }
        return true;
    }
}
