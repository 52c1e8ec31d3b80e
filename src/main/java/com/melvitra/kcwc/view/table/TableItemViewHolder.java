/*
 * Holds one statistics cell inflated through data binding and fills it from a name/value pair.
 * TableAdapter creates holders through create and fills them through bind. toItems turns any
 * name/value rows into the TableCell list that the adapter takes.
 */
package com.melvitra.kcwc.view.table;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvitra.kcwc.databinding.PrizeForwardStatisticsItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a statistics table: the value above its name.
 */
public class TableItemViewHolder extends RecyclerView.ViewHolder {
    private final PrizeForwardStatisticsItemBinding binding;

    public TableItemViewHolder(PrizeForwardStatisticsItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    static TableItemViewHolder create(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        return new TableItemViewHolder(PrizeForwardStatisticsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    void bind(CellContent cell) {
        binding.setItem(this);
        // The value goes in the first text view and the name in the second.
        binding.firstTextView.setText(cell.getValue());
        binding.secondTextView.setText(cell.getName());
        // Applies the binding at once, so the cell shows the new text in this bind pass and not
        // one frame later.
        binding.executePendingBindings();
    }

    /** Turns name/value rows into table cells, in order. */
    public static List<TableCell> toItems(List<? extends CellContent> rows) {
        // A null list gives an empty list. Each row's name and value are read once, at call time.
        List<TableCell> cells = new ArrayList<>();
        if (rows != null) {
            for (CellContent row : rows) {
                cells.add(new TableCell(row.getName(), row.getValue()));
            }
        }
        return cells;
    }

    public interface CellContent {
        CharSequence getName();

        CharSequence getValue();
    }

    /** A row of data that can be shown as a table cell. */
    public interface TableRow extends CellContent {
    }

    /**
     * A fixed name/value pair. Its fields are final and set only by the constructor.
     */
    public static class TableCell implements CellContent {
        final CharSequence name;
        final CharSequence value;

        public TableCell(CharSequence name, CharSequence value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public CharSequence getName() {
            return name;
        }

        @Override
        public CharSequence getValue() {
            return value;
        }
    }
}
