/*
 * Shows VoiceModel items as editable forms in a RecyclerView ListAdapter that diffs updates with
 * NoteDiffCallback. Each holder inflates the item_voice layout through data binding and binds a
 * VoiceModel wrapped in an AppInfoModel. Every holder watches three text fields and reports each
 * change with the holder's adapter position and an EditTarget that names the field. The listener
 * given at construction receives these reports and must be a
 * VoicePlayerFragment.VoicePlayerTextListener for the casts to succeed.
 */
package com.prilavio.micromind.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.R;
import com.prilavio.micromind.VoicePlayerFragment;
import com.prilavio.micromind.model.VoiceModel;

public final class NoteListAdapter extends ListAdapter {
    private final TextChangeListener listener;
    /**
     * Tags which field changed: PRE for remarkEdit, CONTENT for nameEdit and LOW for contentEdit.
     */
    public static enum EditTarget {
        PRE,
        CONTENT,
        LOW
    }

    public final NoteListAdapter.TextChangeListener getListener() {
        return this.listener;
    }

    public NoteListAdapter(NoteListAdapter.TextChangeListener listener) {
        // NoteDiffCallback decides which rows submitList changes, moves or keeps.
        super(new NoteDiffCallback());

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Assumes the binding that item_voice produces is an EditFormBinding; the cast fails at
        // inflation otherwise.
        EditFormBinding binding = (EditFormBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_voice, parent, false);

        return new EditViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditViewHolder editFolderViewHolder = (EditViewHolder) holder;
        // getItem returns the item at this position in the list most recently submitted.
        VoiceModel voiceModel = (VoiceModel) this.getItem(position);
        editFolderViewHolder.bind(voiceModel);
    }

    public final class EditViewHolder extends RecyclerView.ViewHolder {
        private final EditFormBinding binding;

        public EditViewHolder(EditFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The watchers are added once per holder, not per bind, so they survive recycling and
            // use the adapter position at the moment of the edit.
            this.binding.remarkEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // TextChangeListener declares no methods, so the listener is cast to
                // VoicePlayerTextListener. A listener of any other type throws ClassCastException
                // on the first change.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((VoicePlayerFragment.VoicePlayerTextListener) NoteListAdapter.this.getListener()).onTextEdited(EditViewHolder.this.getAdapterPosition(), String.valueOf(s), EditTarget.PRE);
                }
            });
            this.binding.nameEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Same reporting path as above, tagged CONTENT for the name field.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((VoicePlayerFragment.VoicePlayerTextListener) NoteListAdapter.this.getListener()).onTextEdited(EditViewHolder.this.getAdapterPosition(), String.valueOf(s), EditTarget.CONTENT);
                }
            });
            this.binding.contentEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Same reporting path, tagged LOW for the content field.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((VoicePlayerFragment.VoicePlayerTextListener) NoteListAdapter.this.getListener()).onTextEdited(EditViewHolder.this.getAdapterPosition(), String.valueOf(s), EditTarget.LOW);
                }
            });
        }

        /**
         * A new AppInfoModel is built on every bind, so the form always reflects the VoiceModel
         * now at this position.
         */
        public final void bind(VoiceModel voiceModel) {
            this.binding.setEditModel(new AppInfoModel(voiceModel));
            // Applies the binding at once instead of on the next frame, so a recycled row does not
            // briefly show the previous item's text. Text set this way can also trigger the
            // watchers above.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Has no members; callers must pass an object that also implements
     * VoicePlayerFragment.VoicePlayerTextListener.
     */
    public interface TextChangeListener {
    }
}
