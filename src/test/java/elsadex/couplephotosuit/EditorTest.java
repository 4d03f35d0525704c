/*
 * Checks the editor's visible state through Robolectric: what it shows on start, that the editing
 * tools refuse to act until a photo is in place, and how the brightness bar, the effect list with
 * its opacity bar, and the connectivity check change the views. Photos come from EditorRun, which
 * plays the gallery's part.
 */
package elsadex.couplephotosuit;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void opensWithFrameListsAndHalfOpacity() {
        Image_Show_Activity activity = EditorRun.start();

        ImageView frame = activity.findViewById(R.id.ivFrame);
        assertEquals(R.drawable.frame1, shadowOf(frame.getDrawable()).getCreatedFromResId());
        // The effect row and the sticker row are filled at start, with 15 and 19 entries.
        assertEquals(15, ((AdapterView<?>) activity.findViewById(R.id.grid_Theme)).getAdapter().getCount());
        assertEquals(19, ((AdapterView<?>) activity.findViewById(R.id.grid_Sticker)).getAdapter().getCount());
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.sb_Theme_Opacity)).getProgress());
        // Opacity progress maps to overlay alpha by a factor of 2.5: 50 gives 125 here, and 80
        // gives 200 in the effect test.
        assertEquals(125, ((ImageView) activity.findViewById(R.id.iv_Theme1)).getImageAlpha());

        activity.findViewById(R.id.Iv_back_save).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolsWaitForAPhoto() {
        Image_Show_Activity activity = EditorRun.start();
        for (int tool : new int[]{R.id.iv_brightness, R.id.iv_effect, R.id.iv_sticker, R.id.iv_text, R.id.ivSave}) {
            // Reset before each click, so the toast read back is the one this tool raised.
            ShadowToast.reset();
            activity.findViewById(tool).performClick();
            // The expected text ends with a space and must match exactly.
            assertEquals("Image is not selected ", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.seek_brightness).getVisibility());
    }

    @Test
    public void brightnessFiltersFrameAndBothPhotos() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();

        activity.findViewById(R.id.iv_brightness).performClick();
        SeekBar brightness = activity.findViewById(R.id.seek_brightness);
        assertEquals(View.VISIBLE, brightness.getVisibility());
        // Progress 200 must put 45 into index 4 of the colour matrix, the red offset term, on the
        // frame and on both photo views alike.
        brightness.setProgress(200);
        for (int id : new int[]{R.id.ivFrame, R.id.upperfame, R.id.lowerframe}) {
            ColorMatrix matrix = new ColorMatrix();
            ((ColorMatrixColorFilter) ((ImageView) activity.findViewById(id)).getColorFilter())
                    .getColorMatrix(matrix);
            assertEquals(45f, matrix.getArray()[4], 0f);
        }
        // A second tap on the same tool hides the bar again.
        activity.findViewById(R.id.iv_brightness).performClick();
        assertEquals(View.GONE, brightness.getVisibility());
    }

    @Test
    public void effectListSetsAndClearsTheOverlay() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();
        AdapterView<?> themes = activity.findViewById(R.id.grid_Theme);
        ImageView overlay = activity.findViewById(R.id.iv_Theme1);

        activity.findViewById(R.id.iv_effect).performClick();
        assertEquals(View.VISIBLE, themes.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sb_Theme_Opacity).getVisibility());
        // Position 3 is tapped with real touch events; it must load drawable e4 and close the
        // list.
        EditorRun.tap(themes, 3);
        assertEquals(R.drawable.e4, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, themes.getVisibility());
        ((SeekBar) activity.findViewById(R.id.sb_Theme_Opacity)).setProgress(80);
        assertEquals(200, overlay.getImageAlpha());

        // Position 0 is clicked directly and clears the overlay instead of setting a drawable.
        themes.performItemClick(null, 0, 0);
        assertNull(overlay.getDrawable());
    }

    @Test
    public void onlineOnlyWithAConnection() {
        Image_Show_Activity activity = EditorRun.start();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Only the active network matters: a connected Wi-Fi entry makes isOnline true, and no
        // active network makes it false.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        assertTrue(activity.isOnline());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(activity.isOnline());
    }
}
