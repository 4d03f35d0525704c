/*
 * Static helpers used across screens: loading typefaces from bundled assets, and resolving a
 * MediaStore content Uri to a file path. Every named font getter passes a fixed asset name to
 * GetFont, so the string passed, not the method name, decides which file loads; for example,
 * GetSofia_Regular loads Sofia. Nothing is cached, so each call builds a new Typeface.
 */
package elsadex.couplephotosuit;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * App-wide helpers: the save folder, the text fonts shipped under assets/fonts (one file per
 * name of AddTextDialog.fonatarr) and the file path behind a gallery Uri.
 */
public class Utility {

    /**
     * Folder under external storage that holds saved pictures and camera shots.
     */
    public static final String Edit_Folder_name = "PhotoEditor";

    /**
     * Loads assets/fonts/NAME.ttf, where NAME is the font's name in AddTextDialog.fonatarr.
     */
    public static Typeface GetFont(Context context, String name) {
        // createFromAsset throws a RuntimeException when the asset is missing, which
        // StickerTextView.setFont catches to keep the old typeface; for example, "Laine" resolves
        // to fonts/Laine.ttf.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    public static Typeface GetAtelas_Personal(Context context) {
        return GetFont(context, "Atelas Personal");
    }

    public static Typeface GetBLACKJAR(Context context) {
        return GetFont(context, "Black Jar");
    }

    public static Typeface GetBLKCHCRY(Context context) {
        return GetFont(context, "BLK CHCRY");
    }

    public static Typeface GetHemi_Head(Context context) {
        return GetFont(context, "hemi head");
    }

    public static Typeface GetJeboyFree(Context context) {
        return GetFont(context, "Jeboy Free");
    }

    public static Typeface GetLaine(Context context) {
        return GetFont(context, "Laine");
    }

    public static Typeface Getotfpoc(Context context) {
        return GetFont(context, "Otfpoc");
    }

    public static Typeface GetRALEWAY(Context context) {
        return GetFont(context, "Raleway");
    }

    public static Typeface GetRioGlamour(Context context) {
        return GetFont(context, "Rio Glamour");
    }

    public static Typeface GetScript(Context context) {
        return GetFont(context, "Script");
    }

    public static Typeface GetShindlerFont(Context context) {
        return GetFont(context, "ShindlerFont");
    }

    public static Typeface GetSofia_Regular(Context context) {
        return GetFont(context, "Sofia");
    }

    public static Typeface GetStrato_linked(Context context) {
        return GetFont(context, "Strato");
    }

    public static Typeface Getsucker_font_2013_Juan_Casco(Context context) {
        return GetFont(context, "Juan Casco");
    }

    public static Typeface GetTooFreakinCuteDemo(Context context) {
        return GetFont(context, "Too Freakin");
    }

    public static Typeface GetWindsong(Context context) {
        return GetFont(context, "Wind");
    }

    public static Typeface GetFont1(Context context) {
        return GetFont(context, "Font Style1");
    }

    public static Typeface GetFont2(Context context) {
        return GetFont(context, "Font Style2");
    }

    public static Typeface GetFont3(Context context) {
        return GetFont(context, "Font Style3");
    }

    public static Typeface GetFont4(Context context) {
        return GetFont(context, "Font Style4");
    }

    public static Typeface GetFont5(Context context) {
        return GetFont(context, "Font Style5");
    }

    /**
     * The file path behind a gallery Uri, read from the MediaStore DATA column.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Asks only for the DATA column, with no selection or sort order, so the provider's first
        // row is the answer.
        Cursor cursor = context.getContentResolver().query(contentUri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            // The result of moveToFirst is not checked; on an empty result getString throws
            // instead of returning, and finally still closes the cursor.
            cursor.moveToFirst();
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider left out the
            // DATA column; the returned path is null when the row holds null.
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }

    /**
     * The same lookup for the lower frame's pick.
     */
    public static String getRealPathFromUriLower(Context context, Uri contentUri) {
        // Gives exactly the same path as getRealPathFromUri for the same Uri.
        return getRealPathFromUri(context, contentUri);
    }
}
