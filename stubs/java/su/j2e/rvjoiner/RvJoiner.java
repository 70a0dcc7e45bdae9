/*
 * Stand-in for the rv-joiner library (su.j2e.rvjoiner), which no registry serves: only what the
 * app calls. It joins layouts and adapters into one RecyclerView adapter, in the order added;
 * positions are counted over the whole joined list.
 */
package su.j2e.rvjoiner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RvJoiner {
    private final List<JoinableAdapter> parts = new ArrayList<>();
    private final List<int[]> types = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    public void add(JoinableAdapter part) {
        parts.add(part);
        // Only whole-list changes are passed on here: a part's item-range notices (insert, remove,
        // move, range change) reach the default observer methods, which do nothing, so the joined
        // list refreshes only when a part calls notifyDataSetChanged(). The rv-joiner library,
        // unlike this stub, passes each range notice on, shifted to its place in the joined list.
        part.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                adapter.notifyDataSetChanged();
            }
        });
        adapter.notifyDataSetChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            int count = 0;
            for (JoinableAdapter part : parts) count += part.adapter.getItemCount();
            return count;
        }

        // Returns {part index, position inside the part}.
        private int[] locate(int position) {
            for (int i = 0; i < parts.size(); i++) {
                int n = parts.get(i).adapter.getItemCount();
                if (position < n) return new int[]{i, position};
                position -= n;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getItemViewType(int position) {
            int[] at = locate(position);
            int[] type = {at[0], parts.get(at[0]).adapter.getItemViewType(at[1])};
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i)[0] == type[0] && types.get(i)[1] == type[1]) return i;
            }
            types.add(type);
            return types.size() - 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int[] type = types.get(viewType);
            return parts.get(type[0]).adapter.onCreateViewHolder(parent, type[1]);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int[] at = locate(position);
            parts.get(at[0]).adapter.onBindViewHolder(holder, at[1]);
        }
    }

    // The one row of a JoinableLayout.
    static class LayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;

        LayoutAdapter(int layout) {
            this.layout = layout;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
