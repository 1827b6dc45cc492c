/*
 * Shows local backup archives as list cards in a MultiType list, one File per row.
 * onCreateViewHolder picks the card layout from the layoutType fixed at construction.
 * onBindViewHolder writes the file name into the title and, on the second line, the size in KB
 * plus a time read back out of the file name. Taps on a card go to the BackupFileListener given to
 * the constructor, as the holder's adapter position, through the static getListener accessor.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class BackupFileAdapter extends ItemViewBinder<File, RecyclerView.ViewHolder> {
    private final BackupFileListener listener;
    /**
     * Picks the card layout: 0 inflates the light card, and every other value inflates the default
     * card.
     */
    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, File item) {
        // The cast holds because onCreateViewHolder in this class returns only BackupViewHolder
        // instances.
        BackupFileAdapter.BackupViewHolder viewHolder = (BackupFileAdapter.BackupViewHolder) vh;
        File backupFile = (File) item;
        viewHolder.getTitleView().setText(new StringBuilder("备份文件：").append(backupFile.getName()).toString());
        // the backup time is encoded in the file name
        String modTime = StringsKt.replace
                (StringsKt.replace(backupFile.getName(), ".zip", "", false),
                "Backup", "", false);
        // Worked example: Backup1700000000000.zip becomes 1700000000000 after both replacements,
        // Date reads it as milliseconds since the epoch, and this pattern prints it as
        // year-month-day hour:minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        try {
            TextView sizeView = viewHolder.getSizeView();
            // Integer division truncates: 5120 bytes gives 5, and any file under 1024 bytes shows
            // 0.
            long kb = backupFile.length() / 1024;
            // Both replacements are case-sensitive and remove every occurrence, so any name that
            // still holds letters afterwards, such as a renamed copy, makes parseLong throw and
            // sends control to the catch branch.
            long longModTime = Long.parseLong(modTime);
            sizeView.setText(kb + "Kb    将恢复至" +
                    simpleDateFormat.format(new Date(longModTime)));
        } catch (NumberFormatException e) {
            // The fallback keeps the size and swaps the time for a fixed notice, so a renamed
            // archive still gets a complete card.
            viewHolder.getSizeView().setText(backupFile.length()/1024 +
                    "Kb    文件名称被修改，时间备份时间未知");
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; the container is
     * passed only so the card root's layout params are resolved.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        switch (layoutType) {
            case 0:
                return new BackupFileAdapter.BackupViewHolder(inflater.inflate(R.layout.card_backup_light, container, false));
            case 1:
                return new BackupFileAdapter.BackupViewHolder(inflater.inflate(R.layout.card_backup, container, false));
            default:
                return new BackupFileAdapter.BackupViewHolder(inflater.inflate(R.layout.card_backup, container, false));
        }
    }

    public interface BackupFileListener {
        void onItemClick(int position);
    }

    /**
     * Static accessor that the inner holder's click handler uses to read the enclosing adapter's
     * private listener.
     */
    public static final BackupFileAdapter.BackupFileListener getListener(BackupFileAdapter adapter) {
        return adapter.listener;
    }

    public BackupFileAdapter(BackupFileAdapter.BackupFileListener listener, int layoutType) {
        this.listener = listener;
        this.layoutType = layoutType;
    }

    /**
     * Non-static inner class, so each holder reaches its owning adapter through
     * BackupFileAdapter.this.
     */
    public final class BackupViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView sizeView;

        public final TextView getSizeView() {
            return this.sizeView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public BackupViewHolder(View view) {
            super(view);
            // Both ids must exist in every layout that onCreateViewHolder can inflate, because the
            // bind step calls setText on these views directly.
            this.titleView = (TextView) view.findViewById(R.id.card_backup_title);
            this.sizeView = (TextView) view.findViewById(R.id.card_backup_size);
            view.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                public final void onClick(View v) {
                    BackupFileListener clickListener =
                            (BackupFileListener) BackupFileAdapter.getListener(BackupFileAdapter.this);
                    // The position is read at click time and not at creation because the holder is
                    // recycled across rows. RecyclerView can return NO_POSITION (-1) while the
                    // data is changing, and that value is passed on unchanged.
                    int position = BackupViewHolder.this.getAdapterPosition();
                    clickListener.onItemClick(position);
                }
            });
        }
    }
}
