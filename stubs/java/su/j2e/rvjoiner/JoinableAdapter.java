/*
 * Stand-in for the rv-joiner library (su.j2e.rvjoiner): an adapter whose rows RvJoiner shows.
 */
package su.j2e.rvjoiner;

import android.support.v7.widget.RecyclerView;

public class JoinableAdapter {
    final RecyclerView.Adapter adapter;

    public JoinableAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
