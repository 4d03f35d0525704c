/*
 * Builds a sticker around a centred TextView whose text size scales to fit, and exposes setters
 * for the text, its colour and a font chosen by name.
 */
package elsadex.couplephotosuit.stickerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import elsadex.couplephotosuit.Utility;

/**
 * A sticker that shows text, sized to fill the sticker.
 */
public class StickerTextView extends StickerView {

    public StickerTextView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker, new TextView(context));
        getTextView().setGravity(Gravity.CENTER);
        // Uniform autosize works the text size out from the view's bounds, so resizing the sticker
        // changes the glyph size too.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(getTextView(),
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    private TextView getTextView() {
        return (TextView) mainView;
    }

    public void setText(String text) {
        getTextView().setText(text);
    }

    public void setColor(int color) {
        getTextView().setTextColor(color);
    }

    /**
     * Takes a name of AddTextDialog.fonatarr and gives the typeface the dialog gives it; a name
     * with no font, such as "Select font", keeps the current typeface.
     */
    public void setFont(String font) {
        // The system sans serif has no asset, so it is matched first, ignoring case.
        if (font.equalsIgnoreCase("Sans serif")) {
            getTextView().setTypeface(Typeface.SANS_SERIF);
            return;
        }
        try {
            // Utility.GetFont throws a RuntimeException when fonts/NAME.ttf is absent; catching it
            // leaves the previous typeface in place.
            getTextView().setTypeface(Utility.GetFont(getContext(), font));
        } catch (RuntimeException noFontOfThatName) {
            // the dialog keeps its typeface for such a name too
        }
    }
}
