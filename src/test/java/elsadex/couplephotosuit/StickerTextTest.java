/*
 * Robolectric tests of stickers and text in the editor. Picking a grid item appends a
 * StickerImageView to ff2; it follows touch drags, resizes from its handle, shows its controls
 * only while selected and is removed by its delete control. The iv_text dialog adds a
 * StickerTextView whose TextView carries the typed text, font and colour. Blank text is refused,
 * the colour button goes to the picker dialog and back, and textures reach the text as a
 * BitmapShader.
 */
package elsadex.couplephotosuit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapShader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import elsadex.couplephotosuit.stickerview.StickerImageView;
import elsadex.couplephotosuit.stickerview.StickerTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {

    @Test
    public void stickersAreAddedTouchedMovedResizedAndDeleted() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();
        ViewGroup ff2 = activity.findViewById(R.id.ff2);
        AdapterView<?> list = activity.findViewById(R.id.grid_Sticker);
        activity.findViewById(R.id.iv_sticker).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        EditorRun.tap(list, 2);
        assertEquals(View.GONE, list.getVisibility());
        // New stickers are appended to ff2, so the last child is the one just added.
        StickerImageView first = (StickerImageView) ff2.getChildAt(ff2.getChildCount() - 1);
        assertEquals(R.drawable.s_11, shadowOf(((ImageView) first.getChildAt(0)).getDrawable())
                .getCreatedFromResId());
        activity.findViewById(R.id.iv_sticker).performClick();
        // The first pick hid the list and the click above showed it again. A null view works only
        // as long as the item listener ignores it.
        list.performItemClick(null, 0, 0);
        StickerImageView second = (StickerImageView) ff2.getChildAt(ff2.getChildCount() - 1);

        // Dragging from (10,10) to (40,30) moves the sticker by the finger's offset, 30 and 20,
        // not to the touch point. Touching it also selects it and hides the other sticker's
        // controls.
        drag(first, 10, 10, 40, 30);
        assertEquals(View.VISIBLE, controls(first).getVisibility());
        assertEquals(View.INVISIBLE, controls(second).getVisibility());
        assertEquals(30f, first.getTranslationX(), 0.01f);
        assertEquals(20f, first.getTranslationY(), 0.01f);

        int width = first.getLayoutParams().width;
        // Child 3 is the resize handle: a move of 20 across adds exactly 20 to the sticker's
        // width.
        drag(first.getChildAt(3), 0, 0, 20, 10);
        assertEquals(width + 20, first.getLayoutParams().width);

        ff2.performClick();
        assertEquals(View.INVISIBLE, controls(first).getVisibility());
        controls(first).performClick();
        assertEquals(-1, ff2.indexOfChild(first));
        assertTrue(ff2.indexOfChild(second) >= 0);
    }

    /**
     * The delete control; the border and the resize handle show and hide with it.
     */
    private static View controls(ViewGroup sticker) {
        // Child order: index 2 deletes, index 3 resizes (see the drag above), and index 0 is the
        // picture.
        return sticker.getChildAt(2);
    }

    /**
     * Sends down, move and up with one timestamp to the view itself, in its own coordinates. The
     * single move carries the whole distance in one step.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void textIsAddedInTheChosenFont() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();
        Dialog dialog = openTextDialog(activity);
        Spinner fonts = dialog.findViewById(R.id.font);
        // Row 7 of the font spinner is drawn in the font it offers, fonts/Laine.ttf.
        assertEquals("fonts/Laine.ttf", family(((TextView) fonts.getAdapter().getView(7, null, fonts)).getTypeface()));
        ((EditText) dialog.findViewById(R.id.editData)).setText("Hello");
        fonts.setSelection(7);
        // Runs the posted selection callback, so the dialog knows the font before OK.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.btnyes).performClick();

        TextView text = addedText(activity);
        assertEquals("Hello", text.getText().toString());
        // No colour was picked, so the text gets the dialog's starting colour, 0xff4488cc.
        assertEquals(0xff4488cc, text.getCurrentTextColor());
        assertEquals("fonts/Laine.ttf", family(text.getTypeface()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void blankTextIsRefusedAndCancelCloses() throws Exception {
        Dialog dialog = openTextDialog(EditorRun.startWithPhoto());
        EditText edit = dialog.findViewById(R.id.editData);
        edit.setText("   ");
        dialog.findViewById(R.id.btnyes).performClick();
        // Spaces alone count as empty: the field gets an error and the dialog stays open.
        assertEquals("Please enter text.", edit.getError().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnno).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickedColourReachesTheText() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();
        Dialog dialog = openTextDialog(activity);
        ((EditText) dialog.findViewById(R.id.editData)).setText("Hi");
        dialog.findViewById(R.id.color).performClick();

        // The colour button opens the picker dialog. Its hex field starts at FFFFFFFF, the initial
        // colour written as eight hex digits.
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText hex = find(picker.getWindow().getDecorView(), EditText.class);
        assertEquals("FFFFFFFF", hex.getText().toString());
        // The field's watcher parses the new hex, so OK hands the editor 0xFF00C853.
        hex.setText("FF00C853");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // After OK the text dialog is shown again as the latest dialog, still holding the typed
        // Hi.
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("Hi", ((EditText) again.findViewById(R.id.editData)).getText().toString());
        again.findViewById(R.id.btnyes).performClick();
        assertEquals(0xFF00C853, addedText(activity).getCurrentTextColor());
    }

    @Test
    public void textureTilesTheTextAndTextureRowsArePlain() throws Exception {
        Dialog dialog = openTextDialog(EditorRun.startWithPhoto());
        TextView label = new TextView(dialog.getContext());
        // The texture's bitmap becomes a shader on the label's paint, so it shows through the
        // glyphs.
        AddTextDialog.setTextureArr(dialog.getContext(), label, R.drawable.e2);
        assertTrue(label.getPaint().getShader() instanceof BitmapShader);

        AddTextDialog.SpinnerTextureAdapter textures = ((AddTextDialog) dialog).new SpinnerTextureAdapter(
                dialog.getContext(), R.layout.dropdown_item, new String[]{"Wood", "Gold"}, "");
        // A null parent is accepted, and row 1 shows the second name.
        TextView row = (TextView) textures.getView(1, null, null);
        assertEquals("Gold", row.getText().toString());
    }

    private static Dialog openTextDialog(Image_Show_Activity activity) {
        activity.findViewById(R.id.iv_text).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static TextView addedText(Image_Show_Activity activity) {
        ViewGroup ff2 = activity.findViewById(R.id.ff2);
        return (TextView) ((StickerTextView) ff2.getChildAt(ff2.getChildCount() - 1)).getChildAt(0);
    }

    private static String family(Typeface typeface) {
        // Robolectric's shadow keeps the asset path a typeface was made from as its family name.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    /**
     * Depth first: returns the view itself if it matches, else the first match among its children
     * in order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
