// Stand-in for the flask colour picker's OnColorSelectedListener (not served here): told the
// colour the user lifts a finger on.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
