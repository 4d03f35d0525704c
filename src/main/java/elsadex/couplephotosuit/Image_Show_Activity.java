/*
 * An Android screen that builds an edited photo. The user fills two image slots from the camera or
 * the gallery, over a frame drawable passed in the "FrmID" extra, and can add an overlay theme
 * with adjustable opacity, image stickers, text stickers and a brightness shift. The close buttons
 * open a chooser dialog that goes through runtime permissions; permissionFor records which flow
 * asked, so onRequestPermissionsResult can resume it. onActivityResult loads the picked image with
 * Glide and sets isImgSelected, which the tool buttons and the save all require. Saving captures
 * mainFrm, trims its transparent margins, writes a JPEG, opens SaveActivity and shows an
 * interstitial ad if one is loaded. Every sticker's id is kept in stickerviewId so that
 * removeBorder can hide the controls on all of them.
 */
package elsadex.couplephotosuit;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import elsadex.couplephotosuit.MyTouch.MultiTouchListener;
import elsadex.couplephotosuit.stickerview.StickerImageView;
import elsadex.couplephotosuit.stickerview.StickerTextView;
import elsadex.couplephotosuit.stickerview.StickerView;

import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The activity is its own click listener: bindview registers it on the two image slots,
 * main_frame, the four tool buttons, save and both close buttons, and onClick dispatches on the
 * view id.
 */
public class Image_Show_Activity extends AppCompatActivity implements View.OnClickListener {


    /**
     * A 4x5 color matrix in the row-major layout that ColorMatrixColorFilter takes: indices 0, 6,
     * 12 and 18 scale R, G, B and A, and indices 4, 9, 14 and 19 add offsets. It starts as the
     * identity. setBrightness writes the offsets and setcolor/setSaturation write the scale part,
     * all into this one shared array, so each new filter keeps whatever the other methods last
     * set.
     */
    public float[] mainMatrix = new float[]{
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0,
    };
    private static final String TAG = "Image_Show_Activity";
    /**
     * Request Camera
     */
    private static final int RE_CAMERALOWER = 6;
    /**
     * Request codes for startActivityForResult (camera, gallery, save screen). onActivityResult
     * switches on them, so each value must stay distinct; the same constants also serve as the
     * values of permissionFor.
     */
    private static final int RE_CAMERA = 1;
    private static final int RE_GALLERY = 2;
    private static final int RE_GALLERYLOWER = 3;
    /**
     * Used as the request code for SaveActivity and as the permissionFor marker that resumes a
     * save after the storage permission is granted.
     */
    private static final int FINAL_SAVE = 20;
    /**
     * Request code for the combined CAMERA and WRITE_EXTERNAL_STORAGE request made by
     * checkAndRequestPermissions; it is handled in the first branch of onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 4;
    /**
     * Request code of the storage permission, shared by the gallery pickers and the save.
     */
    private static final int MY_REQUEST_CODE = 5;
    /**
     * Which flow asked for the pending permission request: RE_CAMERA, RE_CAMERALOWER, RE_GALLERY,
     * RE_GALLERYLOWER or FINAL_SAVE. A grant goes on with that flow.
     */
    private int permissionFor;
    /**
     * FormView
     */
    private ImageView upperfame;
    /**
     * Reassigned every time a chooser dialog is built, so these fields point at the rows of the
     * most recent dialog only.
     */
    private LinearLayout llCamera, llGallery;
    private ImageView ivFrame;
    private ImageView effectimageview;
    private ImageView lowerframe;
    // google Adview
    private AdView mAdView;
    /**
     * Button
     */
    private ImageView iv_text, iv_sticker, iv_brightness, iv_effect;
    private ImageView ivSave;
    private ImageView Iv_back_save;
    private ImageView ivTheme1, ivTheme2;
    /**
     * SeekBars
     */
    private SeekBar seekBrightness, seekThemeOpacity;

    private FrameLayout main_frame;
    /**
     * Bundle
     */
    private Bundle bundle;
    /**
     * Drawable resource id read from the "FrmID" extra in onCreate; bindview shows it in ivFrame.
     */
    private int frmId;
    /**
     * Becomes true only in onActivityResult, after a camera or gallery pick returns RESULT_OK.
     * Brightness, effect, sticker, text and save all check it and show a toast while it is false.
     */
    private Boolean isImgSelected = false;
    /**
     * The activity itself; the color picker builder in _addtext takes it as its context.
     */
    final Context context = this;
    private ImageView close, close1;
    /**
     * LinearLayout
     */
    private LinearLayout ffFrame, ll_Select_Theme;
    /**
     * FrameLayout
     */
    private FrameLayout mainFrm;
    /**
     * Hold a path with a "file:/" prefix (set by createImageFile / createImageFileLowerframe
     * before the camera starts) or the path that Utility returns for a gallery pick.
     * onActivityResult strips the prefix before loading the image.
     */
    private String mCurrentPhotoPath, mCurrentPhotoPathlower;
    /**
     * Opaque white in ARGB; it is the starting color of the text color picker.
     */
    private int currentBackgroundColor = 0xffffffff;
    /**
     * HorizontlListView
     */
    private HorizontalListView grid_Sticker;
    /**
     * The horizontal strip of overlay themes, filled by setThemeList from themeList; iv_effect
     * toggles its visibility.
     */
    private HorizontalListView grid_Theme;
    /**
     * Flags toggling the visibility of each tool panel
     */
    private Boolean flagForSticker = true, flagForTheme = true, flagForBrightness = true;
    /**
     * Save Picture
     */
    private boolean isAlreadySave;
    /**
     * Created and first loaded in onCreate. showAdmobInterstitial shows it only once it has
     * finished loading, and closing it starts the next load.
     */
    private InterstitialAd mInterstitialAdMob;
    /**
     * effectView
     */
    public Integer effectid;

    /**
     * TouchEvent
     */
    private StickerImageView sticker;
    /**
     * Resource id of the sticker drawable last chosen from grid_Sticker.
     */
    private int stickerId;
    /**
     * Random positive view id given to the most recent text sticker.
     */
    private int text_id;
    /**
     * Random positive view id given to the most recent image sticker.
     */
    private int view_id;
    /**
     * Handed to every image and text sticker created here. Its callback runs removeBorder, which
     * hides the controls of all recorded stickers.
     */
    private StickerView.OnTouchSticker onTouchSticker = new StickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {

            removeBorder();

        }
    };
    /**
     * List
     */
    ArrayList<Integer> stickerviewId = new ArrayList<Integer>();
    /**
     * Sticker drawable ids in grid order; a tap at position n in grid_Sticker adds the drawable
     * stored at index n.
     */
    ArrayList<Integer> stickerList;
    /**
     * Theme entries in grid order. Each FrameModel pairs a thumbnail with a full drawable, and
     * getFrmId gives the drawable placed on ivTheme1.
     */
    ArrayList<FrameModel> themeList;
    /**
     * Adapter
     */
    EffectAdapter effectAdapter;
    FrameAdapter frameAdapter;
    private StrickerAdapter stickerAdapter;
    /**
     * Bitmap From Working areas
     */
    public static Bitmap finalEditedBitmapImage;
    public static String _url;
    /**
     * Callback given to AddTextDialog: setTextview places a finished text sticker on mainFrm, and
     * selectcolor opens a color picker and then reopens the dialog with the chosen color.
     */
    AddText _addtext = new AddText() {
        @Override
        public void setTextview(String str, int color, String font, String stylex, int sizex) {
            // A new text sticker is created for each call, wired to onTouchSticker so that
            // touching it hides the controls of the others.
            StickerTextView stickerTextView = new StickerTextView(Image_Show_Activity
                    .this, onTouchSticker);
            stickerTextView.setText(str);
            mainFrm.addView(stickerTextView);
            stickerTextView.setColor(color);
            stickerTextView.setFont(font);
            Random random = new Random();
            // A random int serves as the view id. A negative draw is flipped to its absolute
            // value: x - 2x = -x, so -42 becomes 42.
            text_id = random.nextInt();
            if (text_id < 0) {
                text_id = text_id - (text_id * 2);
            }
            stickerTextView.setId(text_id);

            // Recording the id lets removeBorder find this sticker later through
            // mainFrm.findViewById.
            stickerviewId.add(text_id);

        }

        @Override
        public void selectcolor(String str, String font, int sizex) {

            // Flower-wheel color picker, starting at currentBackgroundColor, with a hex edit field
            // shown in black text. Only the positive button acts; cancel closes the picker and
            // leaves the text dialog closed.
            ColorPickerDialogBuilder
                    .with(context)
                    .initialColor(currentBackgroundColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {

                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                            // The text dialog is reopened with the picked color and the text, font
                            // and size it had, so no typed input is lost across the picker.
                            new AddTextDialog(Image_Show_Activity.this, _addtext,
                                    selectedColor, str, font, sizex).show();

                            if (allColors != null) {
                                StringBuilder sb = null;
                                for (Integer color : allColors) {
                                    if (color != null) {
                                        if (sb == null) {
                                            sb = new StringBuilder("Color List:");
                                        }
                                        sb.append("\r\n#" + Integer.toHexString(color)
                                                .toUpperCase());
                                    }
                                }
                            }

                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .showColorEdit(true)
                    .setColorEditTextColor(getResources().getColor(R.color.black))
                    .build()
                    .show();
        }
    };

    /**
     * Order matters here: the interstitial is created before loadAdmobAd, which loads into the
     * field, and the "FrmID" extra is read before bindview shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image__show);

        // On Create Load
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();
        bundle = getIntent().getExtras();
        frmId = bundle.getInt("FrmID");
        // This runs before bindview sets mainFrm. It is harmless only because stickerviewId is
        // still empty at this point, so the loop body never runs.
        removeBorder();
        bindview();

        //back button
        Iv_back_save = (ImageView) findViewById(R.id.Iv_back_save);
        // The back arrow finishes the screen without saving anything.
        Iv_back_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //onRemoveBorder
        removeBorder();

    }


    /**
     * binViewById
     */
    private void bindview() {

        // Binding order matters: ivTheme1 is bound before setThemeList, whose tap handler uses it,
        // and the opacity listener is attached before setProgress(50), so the starting opacity
        // reaches the overlay.
        ll_Select_Theme = (LinearLayout) findViewById(R.id.ll_Select_Theme);
        // FFframe
        ffFrame = (LinearLayout) findViewById(R.id.ffFrame);
        // Layout MainPageLowerFrame and MainPageUpper Frame
        lowerframe = (ImageView) findViewById(R.id.upperfame);
        lowerframe.setOnClickListener(this);
        upperfame = (ImageView) findViewById(R.id.lowerframe);
        upperfame.setOnClickListener(this);

        //Selected FrameImageView
        ivFrame = (ImageView) findViewById(R.id.ivFrame);
        // Shows the frame drawable whose id came in the "FrmID" extra; that id must name an
        // existing drawable.
        ivFrame.setImageDrawable(getResources().getDrawable(frmId));

        //Whole FrameLayout
        main_frame = (FrameLayout) findViewById(R.id.main_frame);
        main_frame.setOnClickListener(this);

        //Effect mode Button

        iv_effect = (ImageView) findViewById(R.id.iv_effect);
        iv_effect.setOnClickListener(this);
        //Brightness Mode Button

        iv_brightness = (ImageView) findViewById(R.id.iv_brightness);
        iv_brightness.setOnClickListener(this);
        //sticker Mode Button
        iv_sticker = (ImageView) findViewById(R.id.iv_sticker);
        iv_sticker.setOnClickListener(this);
        //Text Button
        iv_text = (ImageView) findViewById(R.id.iv_text);
        iv_text.setOnClickListener(this);

        //save Image

        ivSave = (ImageView) findViewById(R.id.ivSave);
        ivSave.setOnClickListener(this);

        //ImageView Theme

        ivTheme1 = (ImageView) findViewById(R.id.iv_Theme1);

        //Set Tehem List
        setThemeList();
        //effectView
        seekThemeOpacity = (SeekBar) findViewById(R.id.sb_Theme_Opacity);
        // Every slider starts hidden; the tool buttons reveal them.
        seekThemeOpacity.setVisibility(View.GONE);

        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
        close1 = (ImageView) findViewById(R.id.close1);
        close1.setOnClickListener(this);
        //OpacitySeekbarListener
        seekThemeOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The 0 to 255 alpha is progress times 2.5 truncated: progress 50 gives 125, and
                // progress 100 gives 250.
                ivTheme1.setAlpha((int) (progress * 2.5));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Sets the overlay to alpha 125 before any theme is picked.
        seekThemeOpacity.setProgress(50);

        //MainFrameLayout
        mainFrm = (FrameLayout) findViewById(R.id.ff2);
        //ListenerFrame
        mainFrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBorder();
                seekThemeOpacity.setVisibility(View.GONE);
                seekBrightness.setVisibility(View.GONE);

            }
        });
        //Brightness Seekbar
        seekBrightness = (SeekBar) findViewById(R.id.seek_brightness);
        seekBrightness.setVisibility(View.GONE);

        //BrightnessSeebarListner
        seekBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The slider value plus 100 reaches setBrightness, which subtracts 255, so the RGB
                // offset is progress - 155. Progress 155 leaves colors unchanged and progress 100
                // darkens by 55. All three views get the same shared matrix.
                setBrightness(ivFrame, progress + 100);
                setBrightness(lowerframe, progress + 100);
                setBrightness(upperfame, progress + 100);

                seekBrightness.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //sticker
        setStickerList();


    }


    /**
     * onClick
     */
// listing the position of the click listener bellow onClick Event Case By Case
    @Override
    public void onClick(View v) {

        // Dispatches on the view id of every view bindview registered with this listener.
        switch (v.getId()) {

            case R.id.close:
                showpopupforupperframe();
                break;

            case R.id.close1:
                showpopupforlowerframe();
                break;

            case R.id.ivSave:
                // All tool panels and both close buttons are hidden before the capture.
                seekBrightness.setVisibility(View.GONE);
                seekThemeOpacity.setVisibility(View.GONE);
                grid_Sticker.setVisibility(View.GONE);
                grid_Theme.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                close1.setVisibility(View.GONE);


                // Nothing is captured until at least one slot holds a picked image.
                if (isImgSelected) {
                    removeBorder();
                    // Below Marshmallow, storage permission is granted at install time, so the
                    // save runs straight away.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (create_Save_Image()) {
                            Toast.makeText(Image_Show_Activity.this,
                                    "Save Image Successfully", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Without write permission the save waits for the request. It uses
                        // MY_REQUEST_CODE, the same code the gallery pickers use, so the result goes
                        // to that branch of onRequestPermissionsResult, which saves on a grant.
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            permissionFor = FINAL_SAVE;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_REQUEST_CODE);
                            }
                        } else {
                            // Write permission is already held, so the save runs now.
                            if (create_Save_Image()) {
                                Toast.makeText(Image_Show_Activity.this,
                                        "Save Image Successfully", Toast.LENGTH_LONG).show();
                            }
                        }
                    }


                } else {
                    Toast.makeText(this, "Image is not selected ", Toast.LENGTH_LONG)
                            .show();
                }

                break;

            case R.id.iv_brightness:
                removeBorder();
                if (isImgSelected) {
                    // flagForBrightness true means the slider is hidden. The first press shows it
                    // and hides every other panel. The next press hides everything and resets all
                    // three flags to true.
                    if (flagForBrightness) {

                        seekBrightness.setVisibility(View.VISIBLE);
                        seekThemeOpacity.setVisibility(View.GONE);
                        grid_Theme.setVisibility(View.GONE);
                        grid_Sticker.setVisibility(View.GONE);
                        flagForBrightness = false;
                    } else {
                        seekBrightness.setVisibility(View.GONE);
                        seekThemeOpacity.setVisibility(View.GONE);
                        grid_Theme.setVisibility(View.GONE);
                        grid_Sticker.setVisibility(View.GONE);
                        flagForBrightness = true;
                        flagForSticker = true;
                        flagForTheme = true;
                    }

                } else {
                    Toast.makeText(this, "Image is not selected ", Toast.LENGTH_LONG)
                            .show();
                }

                break;


            case R.id.iv_effect:

                removeBorder();
                if (isImgSelected) {
                    // flagForTheme true means the theme strip is closed. Opening it also shows the
                    // opacity slider. Closing it resets the theme and sticker flags but leaves
                    // flagForBrightness as it is.
                    if (flagForTheme) {
                        grid_Sticker.setVisibility(View.GONE);
                        seekThemeOpacity.setVisibility(View.VISIBLE);
                        grid_Theme.setVisibility(View.VISIBLE);

                        flagForTheme = false;
                    } else {
                        grid_Sticker.setVisibility(View.GONE);
                        seekThemeOpacity.setVisibility(View.GONE);
                        grid_Theme.setVisibility(View.GONE);
                        flagForSticker = true;
                        flagForTheme = true;
                    }
                    // Runs in both branches, so the brightness slider never stays up beside the
                    // theme strip.
                    seekBrightness.setVisibility(View.GONE);

                } else {
                    Toast.makeText(this, "Image is not selected ", Toast.LENGTH_LONG)
                            .show();
                }

                break;

            case R.id.iv_sticker:
                if (isImgSelected) {
                    removeBorder();
                    // flagForSticker true means the sticker strip is closed. Opening it hides the
                    // theme strip and opacity slider. Closing it resets the sticker and theme
                    // flags.
                    if (flagForSticker) {
                        grid_Sticker.setVisibility(View.VISIBLE);
                        seekThemeOpacity.setVisibility(View.GONE);
                        grid_Theme.setVisibility(View.GONE);
                        flagForSticker = false;
                    } else {
                        grid_Sticker.setVisibility(View.GONE);
                        seekThemeOpacity.setVisibility(View.GONE);
                        grid_Theme.setVisibility(View.GONE);
                        flagForSticker = true;
                        flagForTheme = true;
                    }
                } else {
                    Toast.makeText(this, "Image is not selected ", Toast.LENGTH_LONG)
                            .show();
                }
                // Runs even when no image is chosen, so the brightness slider is hidden on every
                // sticker press.
                seekBrightness.setVisibility(View.GONE);

                break;
            case R.id.iv_text:
                if (isImgSelected) {
                    removeBorder();
                    grid_Sticker.setVisibility(View.GONE);
                    seekThemeOpacity.setVisibility(View.GONE);
                    seekBrightness.setVisibility(View.GONE);
                    grid_Theme.setVisibility(View.GONE);
                    flagForSticker = true;
                    flagForTheme = true;

                    // Opens an empty text dialog. The finished text comes back through
                    // _addtext.setTextview, which adds it to mainFrm.
                    new AddTextDialog(Image_Show_Activity.this, "", _addtext).show();

                } else {
                    Toast.makeText(this, "Image is not selected ", Toast.LENGTH_LONG)
                            .show();
                }

                break;

            // A tap on the outer frame only hides sticker controls.
            case R.id.main_frame:

                removeBorder();
                break;
        }
    }


    /**
     * Create Image and SAVE to the Outside Devices**/
    private boolean create_Save_Image() {
        Log.v("TAG", "saveImageInCache is called");
        // The trimmed capture is kept in the static field as well as being handed to saveImage.
        finalEditedBitmapImage = getMainFrameBitmap();
        // A failed write is told to the user, and the save screen does not open.
        if (!saveImage(finalEditedBitmapImage)) {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
            return false;
        }
        // SaveActivity is started for result with FINAL_SAVE; its "ToHome" extra decides in
        // onActivityResult whether this screen finishes too.
        Intent intcache = new Intent(Image_Show_Activity.this, SaveActivity.class);
        startActivityForResult(intcache, FINAL_SAVE);
        // Shown only if an ad has finished loading, so an early save may open SaveActivity with no
        // ad.
        showAdmobInterstitial();
        return true;
    }

    /**
     * Call global Bitmap Object and save to Image. Returns false when the file could not be written.
     */
    private boolean saveImage(Bitmap finalimage) {
        // Set before the write is attempted, so it is true even when the write fails.
        isAlreadySave = true;
        Log.v("TAG", "saveImageInCache is called");
        // Files go under the external storage root in the folder named by
        // Utility.Edit_Folder_name; mkdirs does nothing if the folder already exists.
        File cache = Environment.getExternalStorageDirectory();
        File folder = new File(cache.getAbsolutePath() + "/" + Utility.Edit_Folder_name);
        folder.mkdirs();

        // The name has one-second resolution, yyyyMMdd_HHmmss.jpeg. A second save within the same
        // second reuses the name, and FileOutputStream replaces the earlier file.
        String imgName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imgNamex = imgName + ".jpeg";
        File f = new File(folder, imgNamex);
        f.renameTo(f);
        String cacheuri = "file://" + cache.getAbsolutePath()
                +
                "/" + Utility.Edit_Folder_name + "/" + imgNamex;
        // Glob.shareuri receives the plain absolute path, with no scheme, before the write is
        // tried.
        Glob.shareuri = cache.getAbsolutePath()
                + "/" + Utility.Edit_Folder_name + "/" + imgNamex;

        Log.d("cache uri=", cacheuri);
        // Any exception while opening, compressing, flushing or closing makes the method return
        // false, and create_Save_Image then shows the failure toast.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            // JPEG at quality 100; JPEG has no alpha, so any transparent pixels left after
            // trimming are written without transparency.
            finalimage.compress(Bitmap.CompressFormat.JPEG, 100,
                    fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(f)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Return bitmap from the whole Layout, trimmed of its transparent margins
     */
    private Bitmap getMainFrameBitmap() {
        // The capture is taken while the drawing cache is on, and the cache is turned off again
        // right after.
        Bitmap b = null;
        mainFrm.setDrawingCacheEnabled(true);
        b = Bitmap.createBitmap(mainFrm.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Bitmap.setConfig exists from KITKAT on, so older releases keep the cache's own
            // config.
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        mainFrm.setDrawingCacheEnabled(false);
        int width = b.getWidth(); //original width of bitmap
        int height = b.getHeight(); //original height of bitmap
        // The crop bounds start at the full size and only shrink. left and top end as the first
        // column and row holding a pixel other than 0; right and bottom end as the count of empty
        // columns and rows at the far edge. Example: width 100 with opaque pixels only in columns
        // 10 to 89 gives left 10, right 100 - 89 - 1 = 10, and a crop width of 100 - 10 - 10 = 80.
        int left = width;
        int right = width;
        int top = height;
        int bottom = height;

        // Every pixel is read with getPixel, column by column. Only the value 0, fully transparent
        // black, counts as empty; opaque black, 0xFF000000, counts as content.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int pixel = b.getPixel(i, j);
                if (pixel != 0) { //non transparent
                    if (i < left) {
                        left = i;
                    }
                    if (width - i - 1 < right) {
                        right = width - i - 1;
                    }
                    if (j < top) {
                        top = j;
                    }
                    if (height - j - 1 < bottom) {
                        bottom = height - j - 1;
                    }
                }
            }
        }

        Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
        // With height 200 and content only in rows 20 to 179, top is 20 and bottom is 200 - 179 -
        // 1 = 20, so the crop height is 200 - 20 - 20 = 160.
        Bitmap resultBitmap = Bitmap.createBitmap(b, left, top, width - left - right, height - top - bottom);
        return resultBitmap;
    }

    /**
     * PopupDiaog used to when Click Screen Will be pop up
     */

    private void showpopupforlowerframe() {
        // Chooser for the slot filled through the lower-frame methods. It inflates popup_dailog
        // and wires its camera and gallery rows.
        final Dialog mDialug = new Dialog(this);
        mDialug.setContentView(R.layout.popup_dailog);
        mDialug.setTitle("Choose");
        llCamera = (LinearLayout) mDialug.findViewById(R.id.llCamera);
        llGallery = (LinearLayout) mDialug.findViewById(R.id.llGallery);
        mDialug.show();
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialug.dismiss();

                // On Marshmallow and later, permissionFor is set first so that a grant arriving
                // later in onRequestPermissionsResult opens this slot's camera. If a permission is
                // missing, checkAndRequestPermissions returns false and the camera waits for that
                // callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissionFor = RE_CAMERALOWER;
                    if (checkAndRequestPermissions()) {
                        // carry on the normal flow, as the permissions are granted.
                        opencameralowerframe();
                    }
                } else {
                    opencameralowerframe();
                }
            }
        });
        mDialug.show();
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialug.dismiss();

                // The gallery needs only read storage access. When it is missing, the request goes
                // out with MY_REQUEST_CODE and the picker opens on a grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        openGallerylower();

                    } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissionFor = RE_GALLERYLOWER;
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_REQUEST_CODE);

                    }
                } else {
                    openGallerylower();
                }


            }
        });
        mDialug.show();

    }

    private void showpopupforupperframe() {
        // Same chooser as the lower one, except that every path ends in opencamera, openGallery
        // and SetImageView.
        final Dialog mDialug = new Dialog(this);
        mDialug.setContentView(R.layout.popup_dailog);
        mDialug.setTitle("Choose");
        llCamera = (LinearLayout) mDialug.findViewById(R.id.llCamera);
        llGallery = (LinearLayout) mDialug.findViewById(R.id.llGallery);
        mDialug.show();
        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialug.dismiss();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissionFor = RE_CAMERA;
                    if (checkAndRequestPermissions()) {
                        // carry on the normal flow, as the permissions are granted.
                        opencamera();
                    }
                } else {
                    opencamera();
                }
            }
        });
        mDialug.show();
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialug.dismiss();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        openGallery();

                    } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        permissionFor = RE_GALLERY;
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_REQUEST_CODE);

                    }
                } else {
                    openGallery();
                }


            }
        });
        mDialug.show();

    }

    /**
     * OpenGallery and Camera
     */

    private void openGallerylower() {
        // ACTION_PICK over MediaStore images; the content Uri comes back in onActivityResult under
        // RE_GALLERYLOWER.
        Intent romIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(romIntent, RE_GALLERYLOWER);
    }

    /**
     * If no app handles ACTION_IMAGE_CAPTURE, or the target file cannot be created, nothing starts
     * and the user sees no message.
     */
    private void opencameralowerframe() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFileLowerframe();
            } catch (IOException ex) {
                Log.e(TAG, "opencamera: ", ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes the full image to this file Uri; onActivityResult then
                // reads it back through mCurrentPhotoPathlower.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, RE_CAMERALOWER);
            }
        }
    }

    private File createImageFileLowerframe() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File cache = Environment.getExternalStorageDirectory();
        File storageDir = new File(cache.getAbsolutePath() + "/" + Utility.Edit_Folder_name
                + "/"
                + "Camera");
        storageDir.mkdirs();
        // createTempFile adds a unique run of digits between prefix and suffix, giving
        // JPEG_<timestamp>_<digits>.jpg inside the Camera subfolder, so captures in the same
        // second do not collide.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPathlower = "file:/" + image.getAbsolutePath();
        return image;
    }

    private void openGallery() {
        // The result arrives under RE_GALLERY and fills the slot loaded by SetImageView.
        Intent romIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(romIntent, RE_GALLERY);
    }

    private void opencamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.e(TAG, "opencamera: ", ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The photo is written to this file Uri and read back through mCurrentPhotoPath
                // once RE_CAMERA returns.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, RE_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File cache = Environment.getExternalStorageDirectory();
        File storageDir = new File(cache.getAbsolutePath() + "/" + Utility.Edit_Folder_name
                + "/"
                + "Camera");
        storageDir.mkdirs();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:/" + image.getAbsolutePath();
        return image;
    }


    /**
     * Request Permission in Marshmallow Api
     */


    private boolean checkAndRequestPermissions() {
        // Returns true only when CAMERA and WRITE_EXTERNAL_STORAGE are both granted. Otherwise it
        // requests just the missing ones under REQUEST_ID_MULTIPLE_PERMISSIONS and returns false,
        // and the caller waits for onRequestPermissionsResult.
        int cameraPermission = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission
                        .CAMERA);

        int write = ContextCompat.checkSelfPermission(this, android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new
                    String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }


        return true;
    }


    /**
     * Activity Result
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick or capture leaves the slots and
        // isImgSelected as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case RE_CAMERALOWER:

                    // The camera wrote to the file made before capture, so its stored path, minus
                    // the "file:/" prefix, is loaded into the slot.
                    SetImageViewLower(mCurrentPhotoPathlower.replace("file:/", ""));
                    isImgSelected = true;
                    break;
                case RE_CAMERA:
                    SetImageView(mCurrentPhotoPath.replace("file:/", ""));
                    isImgSelected = true;
                    break;
                case RE_GALLERY:
                    // The picked content Uri is turned into a file path by Utility, and that path
                    // is stored so later code sees the slot's current source.
                    mCurrentPhotoPath = Utility.getRealPathFromUri(Image_Show_Activity.this,
                            data.getData());
                    SetImageView(mCurrentPhotoPath.replace("file:/", ""));
                    isImgSelected = true;
                    break;
                case RE_GALLERYLOWER:
                    mCurrentPhotoPathlower = Utility.getRealPathFromUriLower(Image_Show_Activity.this,
                            data.getData());
                    SetImageViewLower(mCurrentPhotoPathlower.replace("file:/", ""));
                    isImgSelected = true;
                    break;
                case FINAL_SAVE:
                    // SaveActivity returns extras; when "ToHome" is true this editor closes as
                    // well.
                    bundle = data.getExtras();
                    if (bundle.getBoolean("ToHome")) {
                        finish();
                    }
                    break;
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    void SetImageView(String imageurl) {//Here this function set image on Imageview
        Glide.with(this)
                .load(imageurl)
                .asBitmap()
                .fitCenter()
                .into(upperfame);
        upperfame.setOnTouchListener(new MultiTouchListener());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    void SetImageViewLower(String imageurl) {//Here this function set image on Imageview
        Glide.with(this)
                .load(imageurl)
                .asBitmap()
                .fitCenter()
                .into(lowerframe);
        lowerframe.setOnTouchListener(new MultiTouchListener());
    }

    private Bitmap RotateImage(Bitmap source, int angle) {
        // Rotates about the origin with filtering. createBitmap sizes the result to the rotated
        // bounds, so 90 degrees turns a 400x300 bitmap into 300x400.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Two request codes arrive here: the combined camera request and the single storage
        // requests that share MY_REQUEST_CODE.
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0) {

                    // Both permissions are assumed granted first and then overwritten by the
                    // actual results. A permission left out of the request because it was already
                    // held keeps its GRANTED default; for example, when only CAMERA was asked,
                    // WRITE stays granted in the map.
                    Map<String, Integer> perms = new HashMap<>();
                    // Initialize the map with both permissions
                    perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager
                            .PERMISSION_GRANTED);

                    // Fill with actual results from user
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both permissions
                    if (perms.get(android.Manifest.permission.CAMERA) == PackageManager
                            .PERMISSION_GRANTED
                            && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {

                        Log.d(TAG, "sms & location services permission granted");
                        // A grant opens the camera of the frame whose button made the request.
                        if (permissionFor == RE_CAMERALOWER) {
                            opencameralowerframe();
                        } else {
                            opencamera();
                        }
                    } else {
                        Log.d(TAG, "Some permissions are not granted ask again ");
                        // permission is denied but "never ask again" is not checked:
                        // explain the usage of the permission and ask again
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android
                                .Manifest.permission.CAMERA) ||
                                ActivityCompat.shouldShowRequestPermissionRationale
                                        (this, Manifest
                                                .permission.WRITE_EXTERNAL_STORAGE)) {
                            showDialogOK("SMS and Location Services Permission required for this " +
                                            "app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    break;
                                            }
                                        }
                                    });
                        }
                        //permission is denied (and never ask again is  checked)
                        //shouldShowRequestPermissionRationale will return false
                        else {
                            // With the rationale unavailable for both permissions, only a toast is
                            // shown and no request is made.
                            Toast.makeText(this, "Go to settings and enable permissions", Toast
                                    .LENGTH_LONG)
                                    .show();
                        }
                    }
                }
                break;

            // MY_REQUEST_CODE is shared by the gallery and save requests. A grant goes on with the
            // one that asked: the lower or upper frame's picker, or the save.
            case MY_REQUEST_CODE:

                // grantResults is empty when the request is interrupted, and nothing goes on.
                if (grantResults.length == 0) {
                    break;
                }
                // Each request under this code asks for a single permission, so the first result
                // decides.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (permissionFor == RE_GALLERYLOWER) {
                        openGallerylower();
                    } else if (permissionFor == FINAL_SAVE) {
                        if (create_Save_Image()) {
                            Toast.makeText(Image_Show_Activity.this,
                                    "Save Image Successfully", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Any permissionFor value other than RE_GALLERYLOWER or FINAL_SAVE opens
                        // the other slot's gallery.
                        openGallery();
                    }

                } else {
                    // A denial asks again only after the user's OK to the explanation, so no
                    // request follows by itself, even with "never ask again".
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showDialogOK("Storage permission required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                    MY_REQUEST_CODE);
                                        }
                                    }
                                });
                    }
                }

                break;

        }
    }


    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        // The same listener handles both buttons; its which argument tells BUTTON_POSITIVE from
        // BUTTON_NEGATIVE.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Shifts the brightness of an image view
     */
    private void setBrightness(ImageView img, int progress) {
        // The caller's value minus 255 becomes the R, G and B offsets; for example, 300 gives +45
        // and 200 gives -55. Alpha and the scale entries are left as they are.
        progress = progress - 255;

        mainMatrix[4] = progress;
        mainMatrix[9] = progress;
        mainMatrix[14] = progress;

        final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(mainMatrix);
        img.setColorFilter(colorFilter);
    }

    private void setcolor(ImageView img, int progress) {
        // Sets only the red scale to progress / 255: 255 gives 1.0 and 128 about 0.502. The other
        // entries keep their shared values.
        mainMatrix[0] = (float) progress / (float) 255;

        final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(mainMatrix);
        img.setColorFilter(colorFilter);
    }

    private void setSaturation(final ImageView img, int progress) {

        // Saturation is progress - 10, so progress 11 gives 1 (unchanged color), progress 10 gives
        // 0 (grayscale) and progress 20 gives 10.
        float saturation = progress - 10;

        Log.d("colorvalue:", saturation + " >> " + progress);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        Log.d("saturaion >>", Arrays.toString(matrix.getArray()));

        // Only the 3x3 color part of the saturation matrix is copied; the offsets that
        // setBrightness wrote and the alpha row stay in mainMatrix.
        mainMatrix[0] = matrix.getArray()[0];
        mainMatrix[1] = matrix.getArray()[1];
        mainMatrix[2] = matrix.getArray()[2];
        mainMatrix[5] = matrix.getArray()[5];
        mainMatrix[6] = matrix.getArray()[6];
        mainMatrix[7] = matrix.getArray()[7];
        mainMatrix[10] = matrix.getArray()[10];
        mainMatrix[11] = matrix.getArray()[11];
        mainMatrix[12] = matrix.getArray()[12];


        final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(mainMatrix);
        img.setColorFilter(colorFilter);
    }

    /**
     * Check Online Connection Available Or Not
     */
    public boolean isOnline() {
        // Returns true when the active network is connected or connecting. getActiveNetworkInfo
        // gives null when there is no active network, and the method then returns false.
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /***
     * Remove Border Style
     */

    private void removeBorder() {

        // Each recorded id is looked up under mainFrm; an id with no matching view is skipped. Ids
        // are never removed from the list, so it keeps growing with every sticker added.
        for (int i = 0; i < stickerviewId.size(); i++) {

            View rootView = mainFrm.findViewById(stickerviewId.get(i));

            if (rootView instanceof StickerImageView) {
                StickerImageView iss = (StickerImageView) rootView;
                iss.setControlItemsHidden(true);
            }
            if (rootView instanceof StickerTextView) {
                StickerTextView iss = (StickerTextView) rootView;
                iss.setControlItemsHidden(true);
            }

        }

    }


    /// / theme

    private void setThemeList() {
        // themeList must be filled before the adapter is built on it and before the tap handler
        // indexes into it.
        setArraylistForTheme();
        grid_Theme = (HorizontalListView) findViewById(R.id.grid_Theme);
        effectAdapter = new EffectAdapter(this, themeList);
        grid_Theme.setAdapter(effectAdapter);


        grid_Theme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first entry clears the overlay instead of showing its drawable, and the
                // strip stays open.
                if (position == 0) {

                    ivTheme1.setImageDrawable(null);

                } else {

                    // This local frmId shadows the field, so the frame shown in ivFrame is not
                    // changed.
                    int frmId = themeList.get(position)
                            .getFrmId();

                    ivTheme1.setImageDrawable(getResources().getDrawable(frmId));

                    // FIT_XY stretches the theme over the whole overlay view, ignoring its aspect
                    // ratio; its alpha still follows the opacity slider.
                    ivTheme1.setScaleType(ImageView.ScaleType.FIT_XY);

                    // The strip closes after a pick, while the opacity slider stays visible.
                    grid_Theme.setVisibility(View.GONE);
                }
            }
        });

    }

//Make Arraylist for theam
    private void setArraylistForTheme() {
        // Fifteen entries in display order, each pairing a thumbnail with its full drawable;
        // rebuilt from scratch on every call.
        themeList = new ArrayList<>();

        themeList.add(new FrameModel(R.drawable.e1_thumb, R.drawable.e1));
        themeList.add(new FrameModel(R.drawable.e2_thumb, R.drawable.e2));
        themeList.add(new FrameModel(R.drawable.e3_thumb, R.drawable.e3));
        themeList.add(new FrameModel(R.drawable.e4_thumb, R.drawable.e4));
        themeList.add(new FrameModel(R.drawable.e5_thumb, R.drawable.e5));
        themeList.add(new FrameModel(R.drawable.e6_thumb, R.drawable.e6));
        themeList.add(new FrameModel(R.drawable.e7_thumb, R.drawable.e7));
        themeList.add(new FrameModel(R.drawable.e8_thumb, R.drawable.e8));
        themeList.add(new FrameModel(R.drawable.e9_thumb, R.drawable.e9));
        themeList.add(new FrameModel(R.drawable.e10_thumb, R.drawable.e10));
        themeList.add(new FrameModel(R.drawable.e11_thumb, R.drawable.e11));
        themeList.add(new FrameModel(R.drawable.e12_thumb, R.drawable.e12));
        themeList.add(new FrameModel(R.drawable.e13_thumb, R.drawable.e13));
        themeList.add(new FrameModel(R.drawable.e14_thumb, R.drawable.e14));
        themeList.add(new FrameModel(R.drawable.e15_thumb, R.drawable.e15));

    }

    /**
     * Setup sticker List
     */
    private void setStickerList() {
        // stickerList must be filled before the adapter is built and before taps index into it.
        setArraylistForSticker();
        grid_Sticker = (HorizontalListView) findViewById(R.id.grid_Sticker);
        stickerAdapter = new StrickerAdapter(this, stickerList);
        grid_Sticker.setAdapter(stickerAdapter);
        grid_Sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each tap adds a new sticker; the field sticker holds only the latest one.
                sticker = new StickerImageView(Image_Show_Activity.this, onTouchSticker);
                stickerId = stickerList.get(position);
                sticker.setImageResource(stickerId);
                Random random = new Random();
                // Same id scheme as the text stickers: a random int, flipped to positive when
                // negative, and recorded for removeBorder.
                view_id = random.nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                sticker.setId(view_id);
                stickerviewId.add(view_id);

                sticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // v is the tapped sticker; the field holds the one added last.
                        ((StickerImageView) v).setControlItemsHidden(false);
                    }
                });
                // Stickers are added on top of the frame's earlier children, so the newest one
                // draws last.
                mainFrm.addView(sticker);

                grid_Sticker.setVisibility(View.GONE);
            }
        });
    }

    private void setArraylistForSticker() {

        // Nineteen drawable ids whose order sets the grid positions; rebuilt from scratch on every
        // call.
        stickerList = new ArrayList<>();

        stickerList.add(R.drawable.s_1);
        stickerList.add(R.drawable.s_10);
        stickerList.add(R.drawable.s_11);
        stickerList.add(R.drawable.s_12);
        stickerList.add(R.drawable.s_13);
        stickerList.add(R.drawable.s_14);
        stickerList.add(R.drawable.s_15);
        stickerList.add(R.drawable.s_16);
        stickerList.add(R.drawable.s_17);
        stickerList.add(R.drawable.s_18);
        stickerList.add(R.drawable.sticker1);
        stickerList.add(R.drawable.stricker3);
        stickerList.add(R.drawable.stricker4);
        stickerList.add(R.drawable.stricker5);
        stickerList.add(R.drawable.stricker6);
        stickerList.add(R.drawable.stricker7);
        stickerList.add(R.drawable.stricker8);
        stickerList.add(R.drawable.stricker9);
        stickerList.add(R.drawable.stricker2);
    }

    /**
     * Create Interstitial Full Screen Ad
     */

    private InterstitialAd createAdmobFullAd() {

        // The ad unit id comes from the string resource interstitial_full_screen. The listener
        // only acts on close.
        final InterstitialAd mInterstitialAd = new InterstitialAd
                (this);
        mInterstitialAd.setAdUnitId(getString(R.string
                .interstitial_full_screen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Starts loading a new ad after each close, so a later save can show one again.
                loadAdmobAd();
            }
        });

        return mInterstitialAd;
    }

    private void loadAdmobAd() {
        // A default request with no targeting; the load result is not checked here, and isLoaded
        // is tested only at show time.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {


        // The null check covers calls made before onCreate has created the ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    /**
     * Add Text Interface to Set Text View
     */


    public interface AddText {
        /**
         * Called with the finished text and its style; the implementation in this class applies
         * the text, color and font.
         */
        void setTextview(String str, int color, String font, String stylex, int sizex);

        /**
         * Called to choose a text color; the text, font and size passed in are handed back to the
         * reopened dialog.
         */
        void selectcolor(String str, String font, int sizex);
    }
}
