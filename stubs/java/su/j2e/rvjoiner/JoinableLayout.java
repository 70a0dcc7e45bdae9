/*
 * Stand-in for the rv-joiner library (su.j2e.rvjoiner): one row, a layout, that RvJoiner shows.
 */
package su.j2e.rvjoiner;

public class JoinableLayout extends JoinableAdapter {
    public JoinableLayout(int layout) {
        super(new RvJoiner.LayoutAdapter(layout));
    }
}
