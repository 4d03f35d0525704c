package elsadex.couplephotosuit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A row of the adapter's views that scrolls sideways; a tap on an item goes to the
 * OnItemClickListener with that item's position.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
