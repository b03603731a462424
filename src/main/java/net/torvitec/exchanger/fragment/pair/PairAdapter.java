/*
 * Shows a list of PairElement values in a RecyclerView. Each row is inflated from pair_list_item,
 * and on every bind a new ElementRenderer draws the element at that position onto the row's view.
 * The row count always follows the list's current size.
 */
package net.torvitec.exchanger.fragment.pair;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.torvitec.exchanger.R;
import net.torvitec.exchanger.fragment.pair.renderer.ElementRenderer;

/**
 * One row per pair element, drawn by ElementRenderer onto the pair_list_item layout.
 */
public class PairAdapter extends RecyclerView.Adapter<PairAdapter.ViewHolder> {

    /**
     * Held as given, not copied, so changes the caller makes to the list show here once
     * RecyclerView is told of them.
     */
    private final List<PairElement> elements;

    public PairAdapter(List<PairElement> elements) {
        this.elements = elements;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pair_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        new ElementRenderer(holder.itemView, elements.get(position)).render();
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
