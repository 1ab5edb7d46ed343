// Stand-in for innodroid's ExpandableRecyclerAdapter (not served here): a RecyclerView adapter over
// a flat list of headers (TYPE_HEADER), each followed by its rows, shown only while it is expanded.
package com.innodroid.expandablerecycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<ExpandableRecyclerAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 1000;

    /** In this mode expanding a header collapses every other one. */
    private static final int MODE_ACCORDION = 1;

    protected Context mContext;
    protected List<T> allItems = new ArrayList<>();
    protected List<T> visibleItems = new ArrayList<>();
    /** Positions in allItems of the expanded headers. */
    private final Set<Integer> expandedHeaders = new HashSet<>();
    /** For each visible row, its position in allItems. */
    private final List<Integer> visibleIndexes = new ArrayList<>();
    private int mode;

    public ExpandableRecyclerAdapter(Context context) {
        mContext = context;
    }

    public static class ListItem {

        public int ItemType;

        public ListItem(int itemType) {
            ItemType = itemType;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A header row: a tap on the row or on its arrow expands or collapses the header. The arrow
     * points right while collapsed and down while expanded.
     */
    public class HeaderViewHolder extends ViewHolder {

        private final ImageView arrow;

        public HeaderViewHolder(View view, ImageView arrow) {
            super(view);
            this.arrow = arrow;
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggleExpandedItems(position);
                    }
                }
            };
            view.setOnClickListener(toggle);
            if (arrow != null) {
                arrow.setOnClickListener(toggle);
            }
        }

        public void bind(int position) {
            if (arrow != null) {
                arrow.setRotation(isExpanded(position) ? 90 : 0);
            }
        }
    }

    protected View inflate(int resourceId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(resourceId, parent, false);
    }

    /**
     * Shows the given items with every header collapsed. Rows before the first header have no
     * header to hide them and are always shown.
     */
    public void setItems(List<T> items) {
        allItems = items == null ? new ArrayList<T>() : items;
        expandedHeaders.clear();
        updateVisibleItems();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void expandAll() {
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).ItemType == TYPE_HEADER) {
                expandedHeaders.add(i);
            }
        }
        updateVisibleItems();
    }

    public void collapseAll() {
        expandedHeaders.clear();
        updateVisibleItems();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).ItemType;
    }

    private boolean isExpanded(int position) {
        return position >= 0 && position < visibleIndexes.size()
                && expandedHeaders.contains(visibleIndexes.get(position));
    }

    private void toggleExpandedItems(int position) {
        int index = visibleIndexes.get(position);
        if (expandedHeaders.contains(index)) {
            expandedHeaders.remove(index);
        } else {
            if (mode == MODE_ACCORDION) {
                expandedHeaders.clear();
            }
            expandedHeaders.add(index);
        }
        updateVisibleItems();
    }

    /**
     * Rebuilds visibleItems from allItems and rebinds every row, so positions captured in bind
     * stay right.
     */
    private void updateVisibleItems() {
        visibleItems = new ArrayList<>();
        visibleIndexes.clear();
        boolean shown = true;
        for (int i = 0; i < allItems.size(); i++) {
            T item = allItems.get(i);
            if (item.ItemType == TYPE_HEADER) {
                shown = expandedHeaders.contains(i);
                visibleItems.add(item);
                visibleIndexes.add(i);
            } else if (shown) {
                visibleItems.add(item);
                visibleIndexes.add(i);
            }
        }
        notifyDataSetChanged();
    }
}
