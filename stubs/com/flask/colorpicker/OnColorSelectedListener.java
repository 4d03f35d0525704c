// Replacement for the colour picker library (not served by a registry): told of each colour the
// user picks in the dialog, before OK.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
