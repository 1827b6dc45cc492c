package com.prilavio.micromind.viewmodel;

import androidx.recyclerview.widget.DiffUtil;

import com.prilavio.micromind.model.VoiceModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows are the same item when they stand for the same node id.
 */
final class NoteDiffCallback extends DiffUtil.ItemCallback<VoiceModel> {
    @Override
    public boolean areItemsTheSame(VoiceModel oldItem, VoiceModel newItem) {
        // Intrinsics.areEqual treats two null ids as the same.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(VoiceModel oldItem, VoiceModel newItem) {
        // Relies on VoiceModel.equals; a changed field makes the row redraw in place, not move.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
