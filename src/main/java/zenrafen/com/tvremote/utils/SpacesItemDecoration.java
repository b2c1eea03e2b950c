package zenrafen.com.tvremote.utils;

/**
 * GridSpacingItem for a grid without header rows.
 */
public class SpacesItemDecoration extends GridSpacingItem {

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge, 0);
    }
}
