/*
 * Flattens sections into a single RecyclerView list. buildRowIndex fills three parallel arrays
 * indexed by adapter position: section number, item index within the section, and whether the row
 * is a header. getItemViewType builds the index lazily and gives headers type -1, and
 * onCreateViewHolder and onBindViewHolder then route headers and items to the subclass's hooks
 * using those arrays. The index is a snapshot of getSectionCount and getRowCountForSection, so a
 * subclass must call buildRowIndex again when those counts change.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.R;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class SectionedAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int[] itemIndices;
    private boolean[] headerFlags;
    private int[] sectionOffsets;
    private int totalRows;

    /**
     * Lays out one header row per section, followed by that section's item rows.
     */
    public final void buildRowIndex() {
        // The first pass sizes the arrays: sections holding 2 and 0 items give (2+1)+(0+1) = 4
        // rows.
        Iterator it = RangesKt.until(0, getSectionCount()).iterator();
        int total = 0;
        while (it.hasNext()) {
            total += getRowCountForSection(((IntIterator) it).nextInt()) + 1;
        }
        this.totalRows = total;
        this.sectionOffsets = new int[totalRows];
        this.itemIndices = new int[totalRows];
        this.headerFlags = new boolean[totalRows];
        int sectionCount = getSectionCount();
        int index = 0;
        // The second pass writes rows in order; for the same example they are section 0's header,
        // its items 0 and 1, then section 1's header. Header rows store item index 0.
        for (int i = 0; i < sectionCount; i++) {
            setRowInfo(index, true, i, 0);
            int rowCount = getRowCountForSection(i);
            for (int j = 0; j < rowCount; j++) {
                index++;
                setRowInfo(index, false, i, j);
            }
            // Steps past this section's last row, so the next header lands on the following
            // position.
            index++;
        }
    }


    private void setRowInfo(int index, boolean isHeader, int section, int position) {
        boolean[] zArr = this.headerFlags;
        // The null checks matter only before buildRowIndex has allocated the arrays; once
        // allocated, every index below totalRows is written.
        if (zArr != null) {
            zArr[index] = isHeader;
        }
        int[] iArr = this.sectionOffsets;
        if (iArr != null) {
            iArr[index] = section;
        }
        int[] iArr2 = this.itemIndices;
        if (iArr2 != null) {
            iArr2[index] = position;
        }
    }

    @Override
    public int getItemCount() {
        return this.totalRows;
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindHeaderViewHolder(H holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * The default type for item rows; -1 is reserved for headers, so subclass types must avoid it.
     */
    protected int getRowViewType(int section, int position) {
        return -2;
    }

    @Override
    public int getItemViewType(int position) {
        // Builds on first use; position must be below totalRows or the array access throws.
        if (this.sectionOffsets == null) {
            buildRowIndex();
        }
        int[] iArr = this.sectionOffsets;
        if (iArr != null) {
            int section = iArr[position];
            int[] iArr2 = this.itemIndices;
            if (iArr2 != null) {
                int itemIndex = iArr2[position];
                if (this.headerFlags == null) {
                    buildRowIndex();
                }
                boolean[] zArr = this.headerFlags;
                if (zArr != null) {
                    return zArr[position] ? -1 : getRowViewType(section, itemIndex);
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type -1 comes only from header rows; every other value, including the default -2, goes
        // to onCreateItemViewHolder.
        if (viewType == -1) {
            // Section headers are only built for the popup menu adapter.
            PopupMenuAdapter popupMenuAdapter = (PopupMenuAdapter) this;
            return new PopupMenuAdapter.SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mpm_popup_menu_section_header, parent, false));
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike getItemViewType, this does not build sectionOffsets, so binding relies on the
        // index already existing; a null array ends in the NPE branch.
        int[] iArr = this.sectionOffsets;
        if (iArr != null) {
            int section = iArr[position];
            int[] iArr2 = this.itemIndices;
            if (iArr2 != null) {
                int itemIndex = iArr2[position];
                if (this.headerFlags == null) {
                    buildRowIndex();
                }
                boolean[] zArr = this.headerFlags;
                if (zArr != null) {
                    if (zArr[position]) {
                        // Holders are cast unchecked to H or VH, so the holder made for a row's
                        // view type must suit the hook that receives it.
                        onBindHeaderViewHolder((H) holder, section);
                    } else {
                        onBindItemViewHolder((VH) holder, section, itemIndex);
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    protected abstract int getRowCountForSection(int section);

    protected abstract int getSectionCount();
}
