// Stand-in for the flask colour picker's OnColorChangedListener (not served here): told each
// colour the user moves over.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
