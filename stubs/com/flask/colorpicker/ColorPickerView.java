// Replacement for the colour picker library (not served by a registry): the wheel type the app
// names. The replacement's dialog shows swatches instead of a wheel.
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        /**
         * Only FLOWER here; the library's enum also has CIRCLE.
         */
        FLOWER
    }
}
