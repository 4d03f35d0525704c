/*
 * Shows a dialog where the user types a caption and picks its font, size and colour, then passes
 * those choices back through an Image_Show_Activity.AddText callback. Two constructors build the
 * same layout. One restores earlier choices and syncs the spinner through setFont. The other
 * starts fresh with a fixed colour and limits the text to two lines. selected_font, textSize and
 * _color hold the current choices and are read in onClick: OK sends everything to setTextview, and
 * the colour swatch sends text, font and size to selectcolor. Font names in fonatarr are the keys
 * that the spinner listeners, setFont and SpinnerAdapter each match to a Utility typeface getter.
 */
package elsadex.couplephotosuit;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class AddTextDialog extends Dialog implements View.OnClickListener {
	/**
	 * Receives the result: setTextview on confirm, selectcolor when the swatch is tapped.
	 */
	Image_Show_Activity.AddText _interface;
	/**
	 * Colour sent with the result; it is changed only by the constructors, so picking a new colour
	 * means the caller must build a fresh dialog.
	 */
	int _color;
	String _text;
	EditText edit_new_text;
	
	/**
	 * Spinner entries; index 0 is a placeholder that the selection listeners skip, and every other
	 * index must match the number used for that name in setFont, for example "Raleway" at 9.
	 */
	String[] fonatarr = new String[] { "Select font" ,
			 "Atelas Personal" ,"Black Jar","BLK CHCRY" ,"Sans serif"  ,
			"hemi head" , "Jeboy Free" ,"Laine" ,"Otfpoc" ,"Raleway" ,
			"Rio Glamour" ,"Script" ,"ShindlerFont" ,"Sofia" ,"Strato" ,
			"Juan Casco" ,"Too Freakin","Wind" ,"Font Style1" ,
             "Font Style2" ,"Font Style3" ,"Font Style4" ,"Font Style5" };

	/**
	 * Name of the active font; it must be non-null, because the listeners and setFont call
	 * equalsIgnoreCase on it, and a name outside fonatarr matches no branch, so no typeface is
	 * applied.
	 */
	String selected_font = "NexaLight";
	/**
	 * Text size taken straight from the seek bar progress and passed to EditText.setTextSize, so a
	 * progress of 20 gives 20sp.
	 */
	int textSize = 12;
	/**
	 * Passed to setTextview along with the other choices.
	 */
	String selected_texture;
	Spinner font;
	public TextView positive;
	public TextView negative;
	View color;
	/**
	 * Set only by the three-argument constructor.
	 */
	public Context context;
	public SeekBar sbFontsize;
	
	/**
	 * Marked for Jelly Bean because View.setBackground, called below, requires that API level.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public AddTextDialog(Context context, Image_Show_Activity.AddText _interface,
			int txtColor, final String _text,String fontName, int txtSize) {
		super(context);
		this._interface = _interface;
		// The window feature must be requested before setContentView, which is why these lines
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.newtextdialog);
		this._color = txtColor;
		this._text = _text;
		this.textSize = txtSize;
		// Stored before setFont runs at the end, so the spinner and typeface match the caller's
		// font.
		this.selected_font = fontName;
		edit_new_text = (EditText) findViewById(R.id.editData);
		sbFontsize = (SeekBar) findViewById(R.id.sbFontsize);

		// The listener is attached before setProgress so that restoring the size also goes through
		// it; the size is then set directly again in case the progress was already at that value
		// and no change event fired.
		sbFontsize
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						Log.i("textSize", String.valueOf(textSize));

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						textSize = progress;
						edit_new_text.setTextSize(textSize);

					}
				});
		// SeekBar clamps this value to its max, so a larger stored size shows as the max on the
		// bar, although textSize keeps the stored value until the bar is moved.
		sbFontsize.setProgress(textSize);
		positive = (TextView) findViewById(R.id.btnyes);
		positive.setOnClickListener(this);
		negative = (TextView) findViewById(R.id.btnno);
		negative.setOnClickListener(this);
		
		font = (Spinner) findViewById(R.id.font);
		SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.dropdown_item,fonatarr, "Sample Text");
		font.setAdapter(adapter);

		// Applies the chosen font to the edit box; choosing the placeholder leaves selected_font
		// unchanged, so the typeface of the earlier choice is applied again.
		font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View itemView,
					int position, long id) {
				
				// The spinner also reports its initial position 0 when laid out; skipping the
				// placeholder here keeps the font passed by the caller from being overwritten.
				if (!fonatarr[position].equalsIgnoreCase("Select font")) {
					selected_font = fonatarr[position];
				}
				
				if (selected_font.equalsIgnoreCase("Atelas Personal")) {
					 edit_new_text.setTypeface(Utility.GetAtelas_Personal(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Black Jar")) {
					 edit_new_text.setTypeface(Utility.GetBLACKJAR(getContext()));
				}
				if (selected_font.equalsIgnoreCase("BLK CHCRY")) {
					 edit_new_text.setTypeface(Utility.GetBLKCHCRY(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Sans serif")) {
					 edit_new_text.setTypeface(Typeface.SANS_SERIF);	
				}
				if (selected_font.equalsIgnoreCase("hemi head")) {
					 edit_new_text.setTypeface(Utility.GetHemi_Head(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Jeboy Free")) {
					 edit_new_text.setTypeface(Utility.GetJeboyFree(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Laine")) {
					 edit_new_text.setTypeface(Utility.GetLaine(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Otfpoc")) {
					 edit_new_text.setTypeface(Utility.Getotfpoc(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Raleway")) {
					 edit_new_text.setTypeface(Utility.GetRALEWAY(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Rio Glamour")) {
					 edit_new_text.setTypeface(Utility.GetRioGlamour(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Script")) {
					 edit_new_text.setTypeface(Utility.GetScript(getContext()));
				}
				if (selected_font.equalsIgnoreCase("ShindlerFont")) {
					 edit_new_text.setTypeface(Utility.GetShindlerFont(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Sofia")) {
					 edit_new_text.setTypeface(Utility.GetSofia_Regular(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Strato")) {
					 edit_new_text.setTypeface(Utility.GetStrato_linked(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Juan Casco")) {
					 edit_new_text.setTypeface(Utility.Getsucker_font_2013_Juan_Casco(getContext()));
				
				}
				if (selected_font.equalsIgnoreCase("Too Freakin")) {
					 edit_new_text.setTypeface(Utility.GetTooFreakinCuteDemo(getContext()));
				}
				
				if (selected_font.equalsIgnoreCase("Wind")) {
					 edit_new_text.setTypeface(Utility.GetWindsong(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style1")) {
					 edit_new_text.setTypeface(Utility.GetFont1(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style2")) {
					 edit_new_text.setTypeface(Utility.GetFont2(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style3")) {
					 edit_new_text.setTypeface(Utility.GetFont3(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style4")) {
					 edit_new_text.setTypeface(Utility.GetFont4(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style5")) {
					 edit_new_text.setTypeface(Utility.GetFont5(getContext()));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
		
		// Colours the swatch with the text colour by tinting its background; backgrounds other
		// than ShapeDrawable or GradientDrawable are left as they are.
		color = findViewById(R.id.color);
		color.setOnClickListener(this);
		Drawable bg = color.getBackground();
		if (bg instanceof ShapeDrawable) {
			((ShapeDrawable) bg).getPaint().setColor(txtColor);
		} else if (bg instanceof GradientDrawable) {
			((GradientDrawable) bg).setColor(txtColor);
		} 
		
		color.setBackground(bg);
		edit_new_text.setText(_text);
		edit_new_text.setTextColor(txtColor);
		edit_new_text.setTextSize(textSize);
		// Run last because it needs both the spinner adapter and the edit box already set up.
		setFont(selected_font);
	}

	/**
	 * Fresh-entry constructor: the font stays at "NexaLight", which matches no spinner entry, so
	 * the edit box keeps its layout typeface until the user picks one.
	 */
	public AddTextDialog(Context context,final String _text,
			Image_Show_Activity.AddText _interface) {
		super(context);
		this.context=context;
		this._interface = _interface;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.newtextdialog);
		
		positive = (TextView) findViewById(R.id.btnyes);
		positive.setOnClickListener(this);
		negative = (TextView) findViewById(R.id.btnno);
		negative.setOnClickListener(this);
		font = (Spinner) findViewById(R.id.font);
		edit_new_text = (EditText) findViewById(R.id.editData);
		sbFontsize = (SeekBar) findViewById(R.id.sbFontsize);

		// ---textSize progress change listener------------
		
		sbFontsize
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						Log.i("textSize", String.valueOf(textSize));

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						textSize = progress;

						edit_new_text.setTextSize(textSize);

					}
				});
		
		// Runs with the default field value of 12, so a new caption starts at 12sp unless the bar
		// already shows that value, in which case the direct setTextSize below applies it.
		sbFontsize.setProgress(textSize);

		// Only this constructor limits the text to two lines; the restoring constructor adds no
		// watcher.
		edit_new_text.addTextChangedListener(new TextWatcher() { 

			@Override 
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				 
			}

			// getLayout returns null before the view is first measured, so the check is skipped
			// until then; when a third line appears, the last character of the whole text is
			// removed, and that deletion fires this watcher again.
			@Override
			public void afterTextChanged(Editable s) { 
				// limit the text to two lines
				if (edit_new_text.getLayout() != null)
	                if(edit_new_text.getLayout().getLineCount() > 2)
	                	edit_new_text.getText().delete(edit_new_text.getText().length() - 1, edit_new_text.getText().length());
			}
		});

		SpinnerAdapter adapter = new SpinnerAdapter(context, R.layout.dropdown_item,fonatarr, "Sample Text");
		font.setAdapter(adapter);
		font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View itemView,
					int position, long id) {
				if (!fonatarr[position].equalsIgnoreCase("Select font")) {
					selected_font = fonatarr[position];
				}
				
				
				if (selected_font.equalsIgnoreCase("Atelas Personal")) {
					 edit_new_text.setTypeface(Utility.GetAtelas_Personal(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Black Jar")) {
					 edit_new_text.setTypeface(Utility.GetBLACKJAR(getContext()));
				}
				if (selected_font.equalsIgnoreCase("BLK CHCRY")) {
					 edit_new_text.setTypeface(Utility.GetBLKCHCRY(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Sans serif")) {
					 edit_new_text.setTypeface(Typeface.SANS_SERIF);	
				}
				if (selected_font.equalsIgnoreCase("hemi head")) {
					 edit_new_text.setTypeface(Utility.GetHemi_Head(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Jeboy Free")) {
					 edit_new_text.setTypeface(Utility.GetJeboyFree(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Laine")) {
					 edit_new_text.setTypeface(Utility.GetLaine(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Otfpoc")) {
					 edit_new_text.setTypeface(Utility.Getotfpoc(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Raleway")) {
					 edit_new_text.setTypeface(Utility.GetRALEWAY(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Rio Glamour")) {
					 edit_new_text.setTypeface(Utility.GetRioGlamour(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Script")) {
					 edit_new_text.setTypeface(Utility.GetScript(getContext()));
				}
				if (selected_font.equalsIgnoreCase("ShindlerFont")) {
					 edit_new_text.setTypeface(Utility.GetShindlerFont(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Sofia")) {
					 edit_new_text.setTypeface(Utility.GetSofia_Regular(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Strato")) {
					 edit_new_text.setTypeface(Utility.GetStrato_linked(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Juan Casco")) {
					 edit_new_text.setTypeface(Utility.Getsucker_font_2013_Juan_Casco(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Too Freakin")) {
					 edit_new_text.setTypeface(Utility.GetTooFreakinCuteDemo(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Wind")) {
					 edit_new_text.setTypeface(Utility.GetWindsong(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style1")) {
					 edit_new_text.setTypeface(Utility.GetFont1(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style2")) {
					 edit_new_text.setTypeface(Utility.GetFont2(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style3")) {
					 edit_new_text.setTypeface(Utility.GetFont3(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style4")) {
					 edit_new_text.setTypeface(Utility.GetFont4(getContext()));
				}
				if (selected_font.equalsIgnoreCase("Font Style5")) {
					 edit_new_text.setTypeface(Utility.GetFont5(getContext()));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
		
		color = findViewById(R.id.color);
		color.setOnClickListener(this);
		
		// Fixed starting colour for a new caption, written to _color so that a confirm without a
		// colour change sends it.
		_color=0xff4488cc; 
		// Unlike the other constructor, the tinted drawable is not set back on the view and the
		// edit box text colour is not changed here.
		Drawable bg = color.getBackground();
		if (bg instanceof ShapeDrawable) {
			((ShapeDrawable) bg).getPaint().setColor(_color);
		} else if (bg instanceof GradientDrawable) {
			((GradientDrawable) bg).setColor(_color);
		} 

		edit_new_text.setText(_text);
		edit_new_text.setTextSize(textSize);
	}
	 
	/**
	 * Maps a font name to its spinner index and typeface, so a restored font shows as selected;
	 * for example "Sofia" selects index 13 and loads GetSofia_Regular. setSelection makes the
	 * spinner listener fire, which applies the same typeface again. A name that matches no branch
	 * changes nothing.
	 */
	private void setFont(String selected_font2) {
		if (selected_font2.equalsIgnoreCase("Atelas Personal")) {
			font.setSelection(1);
			edit_new_text.setTypeface(Utility.GetAtelas_Personal(getContext()));
		}
		
	if (selected_font2.equalsIgnoreCase("Black Jar")) {
		font.setSelection(2);
		 edit_new_text.setTypeface(Utility.GetBLACKJAR(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("BLK CHCRY")) {
		font.setSelection(3);
		 edit_new_text.setTypeface(Utility.GetBLKCHCRY(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Sans serif")) {
		font.setSelection(4);
		 edit_new_text.setTypeface(Typeface.SANS_SERIF);	
	}
	if (selected_font2.equalsIgnoreCase("hemi head")) {
		font.setSelection(5);
		 edit_new_text.setTypeface(Utility.GetHemi_Head(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Jeboy Free")) {
		font.setSelection(6);
		 edit_new_text.setTypeface(Utility.GetJeboyFree(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Laine")) {
		font.setSelection(7);
		 edit_new_text.setTypeface(Utility.GetLaine(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Otfpoc")) {
		font.setSelection(8);
		 edit_new_text.setTypeface(Utility.Getotfpoc(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Raleway")) {
		font.setSelection(9);
		 edit_new_text.setTypeface(Utility.GetRALEWAY(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Rio Glamour")) {
		font.setSelection(10);
		 edit_new_text.setTypeface(Utility.GetRioGlamour(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Script")) {
		font.setSelection(11);
		 edit_new_text.setTypeface(Utility.GetScript(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("ShindlerFont")) {
		font.setSelection(12);
		 edit_new_text.setTypeface(Utility.GetShindlerFont(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Sofia")) {
		font.setSelection(13);
		 edit_new_text.setTypeface(Utility.GetSofia_Regular(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Strato")) {
		font.setSelection(14);
		 edit_new_text.setTypeface(Utility.GetStrato_linked(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Juan Casco")) {
		font.setSelection(15);
		 edit_new_text.setTypeface(Utility.Getsucker_font_2013_Juan_Casco(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Too Freakin")){ 
		font.setSelection(16);
		 edit_new_text.setTypeface(Utility.GetTooFreakinCuteDemo(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Wind")) {
		font.setSelection(17);
		 edit_new_text.setTypeface(Utility.GetWindsong(getContext()));
	}
	
	if (selected_font2.equalsIgnoreCase("Font Style1")) {
		font.setSelection(18);
		edit_new_text.setTypeface(Utility.GetFont1(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Font Style2")) {
		font.setSelection(19);
		edit_new_text.setTypeface(Utility.GetFont2(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Font Style3")) {
		font.setSelection(20);
		edit_new_text.setTypeface(Utility.GetFont3(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Font Style4")) {
		font.setSelection(21);
		edit_new_text.setTypeface(Utility.GetFont4(getContext()));
	}
	if (selected_font2.equalsIgnoreCase("Font Style5")) {
		font.setSelection(22);
		edit_new_text.setTypeface(Utility.GetFont5(getContext()));	
	}
	
	}
	/**
	 * Returns false for empty or whitespace-only text; for example "   " trims to length 0 and
	 * fails.
	 */
	private boolean isValid() {
		if ((null == edit_new_text.getText().toString())
				|| (edit_new_text.getText().toString().trim().length() <= 0)) {
			return false;
		} else {
			return true;
		}
	}
 
	/**
	 * Handles the OK button, the cancel button and the colour swatch, which are the views this
	 * dialog registers for clicks.
	 */
	@Override
	public void onClick(View v) {
		if (v == positive) {
			if (isValid()) {
				// The text is read before dismiss so the callback gets the current value.
				String _text = edit_new_text.getText().toString();
				dismiss();
				_interface.setTextview(_text, _color,selected_font, selected_texture, textSize);
				 
			} else
				edit_new_text.setError("Please enter text.");

		}

		if (v == negative) {
			dismiss();
		}
		// The dialog is closed and the current text, font and size are handed to selectcolor, not
		// the colour itself, so the caller can pick a colour and open a new dialog with those
		// values.
		if (v == color) {
			dismiss();
			String _text = edit_new_text.getText().toString();
			
			_interface.selectcolor(_text,selected_font,textSize); 
			
		}
	} 
	/**
	 * Fills the glyphs of textv with the drawable resource id, tiled in both directions by a
	 * BitmapShader on the view's Paint, instead of a flat colour.
	 */
	public static void setTextureArr(Context context, TextView textv, int id) {
		Bitmap bitmap = BitmapFactory
				.decodeResource(context.getResources(), id);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT,
				Shader.TileMode.REPEAT);
		textv.getPaint().setShader(shader);
	}

	/**
	 * Lists the font names in the spinner, each drawn in its own typeface, so the list previews
	 * every font.
	 */
	public class SpinnerAdapter extends ArrayAdapter<String> {
		String text;
		String[] fontArr;

		/**
		 * text is stored but not read by getCustomView.
		 */
		public SpinnerAdapter(Context context, int resourceId,
				String[] fontArr, String text) {
			super(context, resourceId, fontArr);
			this.text = text;
			this.fontArr = fontArr;
		}

		/**
		 * Both the closed spinner and its drop-down rows use the same view, so the selected entry
		 * also shows in its font.
		 */
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		/**
		 * Inflates a new row on each call and ignores convertView; it uses the dialog's
		 * LayoutInflater, which the inner class reaches through the outer Dialog.
		 */
		public View getCustomView(int pos, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.dropdown_item, parent, false);
			TextView label = (TextView) row
					.findViewById(R.id.ab_drop_menu_item_title);
			label.setText(fontArr[pos]);

			
		// The placeholder and any name not listed here keep the typeface from the row layout.
		if (fontArr[pos].equalsIgnoreCase("Atelas Personal")) {
			label.setTypeface(Utility.GetAtelas_Personal(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Black Jar")) {
			label.setTypeface(Utility.GetBLACKJAR(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("BLK CHCRY")) {
			label.setTypeface(Utility.GetBLKCHCRY(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Sans serif")) {
			label.setTypeface(Typeface.SANS_SERIF);	
		}
		if (fontArr[pos].equalsIgnoreCase("hemi head")) {
			label.setTypeface(Utility.GetHemi_Head(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Jeboy Free")) {
			label.setTypeface(Utility.GetJeboyFree(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Laine")) {
			label.setTypeface(Utility.GetLaine(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Otfpoc")) {
			label.setTypeface(Utility.Getotfpoc(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Raleway")) {
			label.setTypeface(Utility.GetRALEWAY(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Rio Glamour")) {
			label.setTypeface(Utility.GetRioGlamour(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Script")) {
			label.setTypeface(Utility.GetScript(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("ShindlerFont")) {
			label.setTypeface(Utility.GetShindlerFont(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Sofia")) {
			label.setTypeface(Utility.GetSofia_Regular(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Strato")) {
			 label.setTypeface(Utility.GetStrato_linked(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Juan Casco")) {
			 label.setTypeface(Utility.Getsucker_font_2013_Juan_Casco(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Too Freakin")) {
			 label.setTypeface(Utility.GetTooFreakinCuteDemo(getContext()));
		}
		
		if (fontArr[pos].equalsIgnoreCase("Wind")) {
			 label.setTypeface(Utility.GetWindsong(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Font Style1")) {
			 label.setTypeface(Utility.GetFont1(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Font Style2")) {
			 label.setTypeface(Utility.GetFont2(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Font Style3")) {
			 label.setTypeface(Utility.GetFont3(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Font Style4")) {
			 label.setTypeface(Utility.GetFont4(getContext()));
		}
		if (fontArr[pos].equalsIgnoreCase("Font Style5")) {
			 label.setTypeface(Utility.GetFont5(getContext()));
		}
			return row;
		}

	}
	/**
	 * Same row layout as SpinnerAdapter, but each entry is shown as plain text with no per-entry
	 * styling.
	 */
	public class SpinnerTextureAdapter extends ArrayAdapter<String> {
		String text;
		String[] textureArr;

		public SpinnerTextureAdapter(Context context, int resourceId,
				String[] textureArr, String text) {
			super(context, resourceId, textureArr);
			this.text = text;

			this.textureArr = textureArr;

		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		/**
		 * As in SpinnerAdapter, a row is inflated fresh on each call and convertView is not
		 * reused.
		 */
		public View getCustomView(int pos, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.dropdown_item, parent, false);
			TextView label = (TextView) row
					.findViewById(R.id.ab_drop_menu_item_title);
			label.setText(textureArr[pos]);
			return row;
		}

	}
}
