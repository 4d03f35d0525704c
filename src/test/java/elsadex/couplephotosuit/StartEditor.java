/*
 * Asserts nothing, so it passes whenever the editor starts. Its output is one line per visible
 * view, giving class, id name and laid-out size, indented two spaces per level of the tree.
 */
package elsadex.couplephotosuit;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's part: opens the editor with a frame and makes it visible, then prints the
 * views on screen. Run it with: mvn test -Dtest=StartEditor
 */
@RunWith(RobolectricTestRunner.class)
public class StartEditor {

    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Show_Activity.class)
                .putExtra("FrmID", R.drawable.frame1);
        Image_Show_Activity editor = Robolectric.buildActivity(Image_Show_Activity.class, intent)
                .setup().visible().get();
        print(editor.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here also skips every child of an invisible or gone view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (0, or View.NO_ID, which is -1) print a blank name, since
        // getResourceEntryName has no entry for them.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " "
                + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
