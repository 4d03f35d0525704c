/*
 * Wraps a fresh ImageView as the sticker content, so setImageResource can always cast mainView
 * back to it.
 */
package elsadex.couplephotosuit.stickerview;

import android.content.Context;
import android.widget.ImageView;

/**
 * A sticker that shows an image.
 */
public class StickerImageView extends StickerView {

    public StickerImageView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker, new ImageView(context));
    }

    public void setImageResource(int resId) {
        ((ImageView) mainView).setImageResource(resId);
    }
}
