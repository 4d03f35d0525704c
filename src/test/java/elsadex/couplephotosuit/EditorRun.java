/*
 * Drives Image_Show_Activity through Robolectric the way a user and outside apps would. It starts
 * the editor with a frame id, taps through the picker popup, and answers the gallery pick with a
 * content Uri that its own provider resolves to a file written by photo. Other helpers wait for
 * Glide and send real touch events, so tests see the screen after layout and image loading have
 * finished.
 */
package elsadex.couplephotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the editor as the frame list would, and stands in for the host's gallery app.
 */
class EditorRun {

    static Image_Show_Activity start() {
        // FrmID selects the frame drawable that the editor's ivFrame shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Show_Activity.class)
                .putExtra("FrmID", R.drawable.frame1);
        // setup runs create, start and resume, and makes the window visible.
        return Robolectric.buildActivity(Image_Show_Activity.class, intent).setup().get();
    }

    static Image_Show_Activity startWithPhoto() throws IOException {
        Image_Show_Activity activity = start();
        pickFromGallery(activity, R.id.close, photo("photo.jpg", 40, 30));
        return activity;
    }

    /**
     * A JPEG photo of the given size in the app's files folder.
     */
    static File photo(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The blank bitmap keeps its width and height through JPEG encoding, and those are all
            // the tests compare.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Taps the photo slot's button, then Gallery, and hands back a MediaStore Uri of the photo.
     */
    static void pickFromGallery(Image_Show_Activity activity, int closeId, File photo) {
        // Granting first means the Gallery choice goes straight to the pick instead of asking for
        // permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(closeId).performClick();
        chooseInPopup(R.id.llGallery);
        // The provider reads this static path on every query, so it is set before the pick result
        // arrives.
        MediaProvider.path = photo.getPath();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The Uri's contents do not matter, because MediaProvider answers every query with the
        // same row.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    static void chooseInPopup(int choiceId) {
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(choiceId).performClick();
    }

    /**
     * A finger tap on the list's item at that position, once the list is laid out.
     */
    static void tap(AdapterView<?> list, int position) {
        // Running pending main-looper work first performs the layout that creates the list's
        // children.
        ShadowLooper.idleMainLooper();
        View item = list.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the item's centre, 5 px from the top and 50 ms apart, form a single
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /**
     * Glide decodes on its own threads and sets the picture from the main looper.
     */
    static void waitForPicture(ImageView view) throws InterruptedException {
        // Gives up after 200 rounds of 20 ms, about 4 seconds, without failing; the caller's
        // assertions catch a picture that never came.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The gallery's MediaStore: answers the DATA column for any Uri with the picked file.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; pickFromGallery sets it for each
         * pick.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The Uri, projection, selection and order are all ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
