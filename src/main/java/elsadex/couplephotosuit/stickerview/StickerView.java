/*
 * Builds a square FrameLayout, 150 dp wide and centred in its parent, that stacks the content, a
 * stroked border and two 32 dp controls. The content and border are inset by half a control, so
 * each control's centre lands on a border corner. Body drags and handle drags both measure finger
 * movement in raw screen coordinates against lastX and lastY, which every event refreshes.
 * Dragging moves the sticker by translation, while resizing also changes its layout size.
 */
package elsadex.couplephotosuit.stickerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import elsadex.couplephotosuit.R;

/**
 * A sticker on the editor: its content inside a border, a delete control on the top-left corner
 * and a resize handle on the bottom-right one. Dragging the sticker moves it.
 */
public abstract class StickerView extends FrameLayout {

    /**
     * Told when a sticker is touched, before that sticker shows its own controls.
     */
    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    protected final View mainView;
    private final OnTouchSticker onTouchSticker;
    private final View border;
    private final ImageView ivDelete, ivResize;
    private float lastX, lastY;

    protected StickerView(Context context, OnTouchSticker onTouchSticker, View mainView) {
        super(context);
        this.onTouchSticker = onTouchSticker;
        this.mainView = mainView;
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this gives 64 px controls, a 300 px sticker and 32 px insets.
        final int controlSize = (int) (32 * density);
        int size = (int) (150 * density);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        addView(mainView, insideControls(controlSize));
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * density), 0xff546e7a);
        border.setBackground(frame);
        addView(border, insideControls(controlSize));

        ivDelete = new ImageView(context);
        ivDelete.setImageResource(R.drawable.ic_delete);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        addView(ivDelete, new LayoutParams(controlSize, controlSize, Gravity.TOP | Gravity.LEFT));

        ivResize = new ImageView(context);
        ivResize.setImageResource(R.drawable.ic_resize);
        ivResize.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The sticker is centred in its parent, so half of each change also moves it
                    // to keep its top-left corner in place.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // The lower bound keeps width and height at two control sizes or more: at 300
                    // px wide with 64 px controls, dx can fall no lower than 128 − 300 = −172.
                    float dx = Math.max(event.getRawX() - lastX, 2 * controlSize - params.width);
                    float dy = Math.max(event.getRawY() - lastY, 2 * controlSize - params.height);
                    params.width += (int) dx;
                    params.height += (int) dy;
                    // Size and shift use the same truncated change, so the left edge stays put:
                    // growing by 20 px under centre gravity moves the left edge 10 px left, and a
                    // 10 px translation cancels that.
                    setTranslationX(getTranslationX() + (int) dx / 2f);
                    setTranslationY(getTranslationY() + (int) dy / 2f);
                    setLayoutParams(params);
                }
                // Recorded on every event, including down, so the first move is measured from
                // where the finger landed.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
        addView(ivResize, new LayoutParams(controlSize, controlSize, Gravity.BOTTOM | Gravity.RIGHT));
    }

    private static LayoutParams insideControls(int controlSize) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(controlSize / 2, controlSize / 2, controlSize / 2, controlSize / 2);
        return params;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The listener runs before this sticker shows its controls, so if the listener hides
            // controls, this sticker's come back right after.
            onTouchSticker.onTouchedSticker();
            setControlItemsHidden(false);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates stay fixed while the view translates, unlike getX, which would move
            // with the sticker.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Returning true claims the down event, so move events keep arriving.
        return true;
    }

    /**
     * Hides or shows the border, the delete control and the resize handle.
     */
    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE keeps the views' space in the layout, so hiding the controls never shifts the
        // content.
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        border.setVisibility(visibility);
        ivDelete.setVisibility(visibility);
        ivResize.setVisibility(visibility);
    }
}
