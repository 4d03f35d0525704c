/*
 * Robolectric tests of the editor's save button. With a photo loaded and write permission granted,
 * a click writes one JPEG into the save folder, stores its path in Glob.shareuri, toasts success
 * and starts SaveActivity for a result. That screen's home button returns ToHome, which finishes
 * the editor. Other cases cover a folder blocked by a file, no photo, and permission asked for
 * with code 5 and granted afterwards, which must finish the save without a second click.
 */
package elsadex.couplephotosuit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    /**
     * Folder the editor writes into. Every test reads its contents, so any file left there would
     * break the one-file count.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), Utility.Edit_Folder_name);

    @Test
    public void saveWritesThePictureAndHomeClosesTheEditor() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();
        // Granting before the click lets the save run at once. Without the grant the click only
        // asks for permission, as grantAfterSaveSaves shows.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ivSave).performClick();
        assertEquals("Save Image Successfully", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult shown = assertSavedAndShown(activity);

        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, shown.intent).setup().get();
        EditorRun.waitForPicture((ImageView) save.findViewById(R.id.ivSavedImage));
        save.findViewById(R.id.ivHome).performClick();
        assertTrue(save.isFinishing());
        Intent home = shadowOf(save).getResultIntent();
        assertTrue(home.getBooleanExtra("ToHome", false));
        // Robolectric does not pass results between activities by itself, so this hands
        // SaveActivity's code and ToHome intent to the editor, which must finish on it.
        shadowOf(activity).receiveResult(shown.intent, shadowOf(save).getResultCode(), home);
        assertTrue(activity.isFinishing());
    }

    /**
     * One JPEG of the whole work area (content fills it: nothing to trim), named by
     * Glob.shareuri and shown by SaveActivity.
     */
    private ShadowActivity.IntentForResult assertSavedAndShown(Image_Show_Activity activity) {
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        assertEquals(saved[0].getPath(), Glob.shareuri);
        Bitmap picture = BitmapFactory.decodeFile(Glob.shareuri);
        View workArea = activity.findViewById(R.id.ff2);
        // A picture exactly as large as ff2 shows that the whole work area was drawn, with nothing
        // trimmed.
        assertEquals(workArea.getWidth(), picture.getWidth());
        assertEquals(workArea.getHeight(), picture.getHeight());
        ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SaveActivity.class.getName(), shown.intent.getComponent().getClassName());
        return shown;
    }

    @Test
    public void failedWriteIsToldAndNothingShown() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A file stands where the save folder goes, so the picture can't be written.
        folder.getParentFile().mkdirs();
        new FileOutputStream(folder).close();
        activity.findViewById(R.id.ivSave).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void noPhotoNothingSaved() {
        Image_Show_Activity activity = EditorRun.start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ivSave).performClick();
        assertEquals("Image is not selected ", ShadowToast.getTextOfLatestToast());
        // Passes whether or not the editor created the folder, as long as it holds no file.
        assertTrue(!folder.exists() || folder.listFiles().length == 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void grantAfterSaveSaves() throws Exception {
        Image_Show_Activity activity = EditorRun.startWithPhoto();
        activity.findViewById(R.id.ivSave).performClick();
        // Without a grant the click only requests permission, under request code 5, and writes
        // nothing yet.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(!folder.exists() || folder.listFiles().length == 0);

        // Delivering the grant with the same code 5 makes the editor save now, and the check after
        // reuses the first test's assertions.
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertSavedAndShown(activity);
    }
}
