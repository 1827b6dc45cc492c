/*
 * Shows cloud backup entries (BackupFile items) as list cards in a MultiType list. The layoutType
 * given at construction chooses between a light card and a default card. Each bind writes the
 * entry's name into the title and, on the second line, its reported size in KB plus a time parsed
 * from the name. A tap on a card sends the holder's adapter position to the CloudBackupListener
 * passed to the constructor, reached through the static getListener accessor.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class CloudBackupAdapter extends ItemViewBinder<BackupFile, RecyclerView.ViewHolder> {
    private final CloudBackupAdapter.CloudBackupListener listener;
    /**
     * Selects the card layout: 0 gives the light cloud card, and any other value gives the default
     * cloud card.
     */
    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, BackupFile item) {
        // The cast holds because onCreateViewHolder here builds only CloudBackupViewHolder
        // instances.
        CloudBackupAdapter.CloudBackupViewHolder viewHolder = (CloudBackupAdapter.CloudBackupViewHolder) vh;
        BackupFile backupFile = (BackupFile) item;
        viewHolder.getTitleView().setText(new StringBuilder("备份文件：").append(backupFile.getName()).toString());
        // the backup time is encoded in the file name
        String modTime = StringsKt.replace
                (StringsKt.replace(backupFile.getName(), ".zip", "", false),
                        "CloudBackup", "", false);
        // Example: CloudBackup1700000000000.zip loses ".zip" and then "CloudBackup", leaving
        // 1700000000000, which Date reads as epoch milliseconds and this pattern prints to the
        // minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        try {
            TextView sizeView = viewHolder.getSizeView();
            // The cast binds before the division: longValue() is narrowed to int first and then
            // divided by 1024, so 10240 bytes gives 10 and anything under 1024 gives 0.
            int kb = (int) backupFile.getSize().longValue() / 1024;
            // The prefix stripped here is "CloudBackup", not the "Backup" of local archives, so a
            // name with any other prefix or with extra text fails to parse and reaches the catch
            // branch.
            long longModTime = Long.parseLong(modTime);
            sizeView.setText(kb + "Kb    将恢复至" +
                    simpleDateFormat.format(new Date(longModTime)));
        } catch (NumberFormatException e) {
            // Same size arithmetic as the try branch, with a fixed notice in place of the time, so
            // an entry with an unparsable name still shows its size.
            viewHolder.getSizeView().setText(((int) backupFile.getSize().longValue() / 1024) +
                    "Kb    文件名称被修改，时间备份时间未知");
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; the container only
     * supplies layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        switch (layoutType) {
            case 0:
                return new CloudBackupAdapter.CloudBackupViewHolder(inflater.inflate
                        (R.layout.card_cloud_backup_light, container, false));
            case 1:
                return new CloudBackupAdapter.CloudBackupViewHolder(inflater.inflate
                        (R.layout.card_cloud_backup, container, false));
            default:
                return new CloudBackupAdapter.CloudBackupViewHolder(inflater.inflate
                        (R.layout.card_cloud_backup, container, false));
        }
    }

    public interface CloudBackupListener {
        void onItemClick(int position);
    }

    /**
     * Static accessor the inner holder's click handler uses to read this adapter's private
     * listener.
     */
    public static final CloudBackupAdapter.CloudBackupListener getListener(CloudBackupAdapter adapter) {
        return adapter.listener;
    }

    public CloudBackupAdapter(CloudBackupAdapter.CloudBackupListener listener, int layoutType) {
        this.listener = listener;
        this.layoutType = layoutType;
    }

    /**
     * Inner (non-static) class so it can reach its adapter through CloudBackupAdapter.this.
     */
    public final class CloudBackupViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView sizeView;

        public final TextView getSizeView() {
            return this.sizeView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public CloudBackupViewHolder(View view) {
            super(view);
            // These cloud-specific ids must exist in both cloud card layouts, because binding
            // writes to both views without checks.
            this.titleView = (TextView) view.findViewById(R.id.card_cloud_backup_title);
            this.sizeView = (TextView) view.findViewById(R.id.card_cloud_backup_size);
            view.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                public final void onClick(View v) {
                    CloudBackupListener clickListener =
                            (CloudBackupListener) CloudBackupAdapter.getListener(CloudBackupAdapter.this);
                    // Read on each click because holders are recycled; NO_POSITION (-1) is
                    // possible during data changes and is forwarded as is.
                    int position = CloudBackupViewHolder.this.getAdapterPosition();
                    clickListener.onItemClick(position);
                }
            });
        }
    }
}
