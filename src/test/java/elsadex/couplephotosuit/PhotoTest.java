/*
 * Exercises how the editor fills its two photo slots and how it reacts to permission answers. Each
 * test gets a newly started editor, since JUnit builds a new instance for each test and the fields
 * start it. Gallery picks go through EditorRun's provider, camera shots through a registered
 * camera whose output file the test fills, and touches are dispatched to the slots' container to
 * drive the photo's drag, pinch and rotate handling.
 */
package elsadex.couplephotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    // The "close" button fills the view with id lowerframe, and "close1" the one with id upperfame.
    private final Image_Show_Activity activity = EditorRun.start();
    private final ImageView upperPhoto = activity.findViewById(R.id.lowerframe);
    private final ImageView lowerPhoto = activity.findViewById(R.id.upperfame);

    @Test
    public void galleryPhotosGoIntoTheFrameWhoseButtonWasTapped() throws Exception {
        // A wide and a tall photo are used, so the orientation of each drawable shows which slot
        // it landed in.
        EditorRun.pickFromGallery(activity, R.id.close, EditorRun.photo("wide.jpg", 40, 30));
        // Each load is asynchronous, so the test waits for one slot before picking for the next.
        EditorRun.waitForPicture(upperPhoto);
        EditorRun.pickFromGallery(activity, R.id.close1, EditorRun.photo("tall.jpg", 30, 40));
        EditorRun.waitForPicture(lowerPhoto);

        Drawable upper = upperPhoto.getDrawable();
        Drawable lower = lowerPhoto.getDrawable();
        assertTrue(upper.getIntrinsicWidth() > upper.getIntrinsicHeight());
        assertTrue(lower.getIntrinsicWidth() < lower.getIntrinsicHeight());
        ShadowToast.reset();
        // With a photo in place the sticker tool raises no toast, unlike the start-up check in
        // EditorTest.
        activity.findViewById(R.id.iv_sticker).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotosGoIntoTheFrameWhoseButtonWasTapped() throws Exception {
        // Both permissions are granted up front, so the Camera choice goes straight to the capture
        // intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without a resolver for ACTION_IMAGE_CAPTURE, the package manager would report no camera
        // app.
        installCamera();

        takePhoto(R.id.close, EditorRun.photo("wide.jpg", 40, 30));
        EditorRun.waitForPicture(upperPhoto);
        takePhoto(R.id.close1, EditorRun.photo("tall.jpg", 30, 40));
        EditorRun.waitForPicture(lowerPhoto);

        assertTrue(upperPhoto.getDrawable().getIntrinsicWidth() > upperPhoto.getDrawable().getIntrinsicHeight());
        assertTrue(lowerPhoto.getDrawable().getIntrinsicWidth() < lowerPhoto.getDrawable().getIntrinsicHeight());
    }

    private void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private void takePhoto(int closeId, File shot) throws Exception {
        activity.findViewById(closeId).performClick();
        EditorRun.chooseInPopup(R.id.llCamera);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The editor names the output file through EXTRA_OUTPUT; its parent must be the Camera
        // folder inside the save folder on external storage.
        File output = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                Utility.Edit_Folder_name + "/Camera"), output.getParentFile());
        // Copying the prepared JPEG there plays the camera's part, and REPLACE_EXISTING lets the
        // copy overwrite anything already at that path.
        Files.copy(shot.toPath(), output.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data, so the editor has to read the photo from the file it named.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void grantGoesOnWithTheFlowThatAsked() {
        // Without a granted read permission, the Gallery choice asks for it under request code 5.
        activity.findViewById(R.id.close1).performClick();
        EditorRun.chooseInPopup(R.id.llGallery);
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The callback is called directly with a grant, and the pick then starts under code 3.
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(3, pick.requestCode);

        installCamera();
        activity.findViewById(R.id.close1).performClick();
        EditorRun.chooseInPopup(R.id.llCamera);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The camera flow asks for write storage and camera together, in that order, under code 4;
        // a grant then starts the capture under code 6.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                request.requestedPermissions);
        activity.onRequestPermissionsResult(4, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(6, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void denialExplainsOrPointsToSettings() {
        // A storage denial asks again only after OK to the explanation, never by itself.
        String[] read = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // With no rationale to show, a storage denial requests nothing again.
        activity.onRequestPermissionsResult(5, read, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Once a rationale should be shown, the denial opens an explanation dialog instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(read[0], true);
        activity.onRequestPermissionsResult(5, read, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work queued by the OK button run before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        String[] both = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // One denied entry is enough, and the camera grant does not carry the flow on.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(4, both, denied);
        // Without a rationale, the camera denial ends in a toast pointing to settings, and nothing
        // is started.
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A rationale for the denied write permission switches the camera flow to the explanation
        // dialog, whose OK asks again under code 4.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(4, both, denied);
        AlertDialog rationale = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void oneFingerDragsTwoFingersScaleAndRotate() throws Exception {
        EditorRun.pickFromGallery(activity, R.id.close, EditorRun.photo("wide.jpg", 40, 30));
        ViewGroup slots = activity.findViewById(R.id.ffFrame);

        // One finger moving from (50, 50) to (70, 65) must translate the photo by (20, 15).
        touch(slots, MotionEvent.ACTION_DOWN, 50, 50);
        touch(slots, MotionEvent.ACTION_MOVE, 70, 65);
        touch(slots, MotionEvent.ACTION_UP, 70, 65);
        assertEquals(20f, upperPhoto.getTranslationX(), 0.01f);
        assertEquals(15f, upperPhoto.getTranslationY(), 0.01f);

        touch(slots, MotionEvent.ACTION_DOWN, 100, 80);
        // POINTER_DOWN with index 1 shifted in marks a second finger landing 40 px right of the
        // first, at angle 0.
        touch(slots, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 80, 140, 80);
        // Moving the second finger to 80 px straight below the first doubles the span and turns
        // the angle to 90°, so the scale becomes 2 and the rotation 90, while the translation
        // keeps its earlier 20.
        touch(slots, MotionEvent.ACTION_MOVE, 100, 80, 100, 160);
        assertEquals(2f, upperPhoto.getScaleX(), 0.01f);
        assertEquals(90f, upperPhoto.getRotation(), 0.01f);
        assertEquals(20f, upperPhoto.getTranslationX(), 0.01f);
    }

    /**
     * Builds one MotionEvent from x, y pairs, giving pointer i the id i, and dispatches it to the
     * view as if it came from the screen.
     */
    private static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same; meta state, buttons, device, edge flags, source
        // and flags are 0, and both precisions are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }
}
