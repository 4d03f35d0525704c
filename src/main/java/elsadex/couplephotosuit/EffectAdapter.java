/*
 * Turns a list of FrameModel entries into plain ImageViews that show each entry's thumbnail
 * drawable, for an AdapterView such as the editor's effect row.
 */
package elsadex.couplephotosuit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each theme in the effect list.
 */
public class EffectAdapter extends ArrayAdapter<FrameModel> {

    public EffectAdapter(Context context, ArrayList<FrameModel> themeList) {
        // Resource 0 is never inflated, because getView builds its own views.
        super(context, 0, themeList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumb = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        thumb.setImageResource(getItem(position).getThumbId());
        return thumb;
    }
}
