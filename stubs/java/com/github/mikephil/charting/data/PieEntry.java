// Stand-in for MPAndroidChart's PieEntry (not served here): one slice value with its data.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;
    private final Object data;

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }
}
