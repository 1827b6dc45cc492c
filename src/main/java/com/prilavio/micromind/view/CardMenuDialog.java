/*
 * Shows a bottom-sheet menu for a card with voice, rename, move and delete entries plus a close
 * icon, built from one of two layouts. onCreate wires each entry to a CardMenuClickListener
 * holding a kind number and this dialog. The listener fetches the private Listener through
 * getListener, calls the matching method and dismisses. The constructor fixes both the listener
 * and the layout choice.
 */
package com.prilavio.micromind.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.micromind.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CardMenuDialog extends BottomSheetDialog {

    /**
     * Must be non-null before any entry is tapped, since CardMenuClickListener calls it without a
     * check.
     */
    private final Listener listener;
    // 为0时使用另一套菜单布局
    private final int layoutType;

    public interface Listener {
        void onVoice();

        void onRename();

        void onMove();

        void onDelete();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        View inflate;
        super.onCreate(bundle);
        // Any nonzero value selects the first layout, not just 1. Both layouts must contain all
        // five ids looked up below, or findViewById yields null and setOnClickListener throws.
        if (this.layoutType != 0) {
            inflate = LayoutInflater.from(getContext()).inflate(2131427378, null);
        } else {
            inflate = LayoutInflater.from(getContext()).inflate(2131427379, null);
        }
        ((ImageView) inflate.findViewById(ResourceIds.card_menu_picker_close)).setOnClickListener(new CardMenuClickListener(0, this));
        ((TextView) inflate.findViewById(ResourceIds.card_menu_voice)).setOnClickListener(new CardMenuClickListener(1, this));
        ((TextView) inflate.findViewById(ResourceIds.card_menu_rename)).setOnClickListener(new CardMenuClickListener(2, this));
        ((TextView) inflate.findViewById(ResourceIds.card_menu_move)).setOnClickListener(new CardMenuClickListener(3, this));
        ((TextView) inflate.findViewById(ResourceIds.card_menu_delete)).setOnClickListener(new CardMenuClickListener(4, this));
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window2 != null) {
            layoutParams = window2.getAttributes();
        }
        // With no window or no attributes, the gravity cannot be set, so onCreate throws a
        // NullPointerException rather than returning.
        if (layoutParams != null) {
            layoutParams.gravity = 80;
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public CardMenuDialog(Context context, Listener listener, int i) {
        super(context, 2131820743);
        this.listener = listener;
        this.layoutType = i;
    }

    /**
     * Lets CardMenuClickListener read the private listener field.
     */
    public static final Listener getListener(CardMenuDialog cardMenuDialog) {
        return cardMenuDialog.listener;
    }
}
