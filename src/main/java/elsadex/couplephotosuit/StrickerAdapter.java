/*
 * Feeds drawable resource ids to an AdapterView and shows each one in a plain ImageView, reusing a
 * recycled view and only swapping its image.
 */
package elsadex.couplephotosuit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each sticker image in the sticker list.
 */
public class StrickerAdapter extends ArrayAdapter<Integer> {

    public StrickerAdapter(Context context, ArrayList<Integer> stickerList) {
        super(context, 0, stickerList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView sticker = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
        // Each item is itself the drawable id; the Integer unboxes for setImageResource.
        sticker.setImageResource(getItem(position));
        return sticker;
    }
}
