package com.brarozo.brarozo;

import android.content.Intent;

/**
 * Location screen of the first report flow (ImageViolation_Activity and SelectViolation_Activity).
 * Those screens send the keys Location_Activity_sec reads (img_list, caption_list, violation_type,
 * id_selection, fieldId_list, fieldValues_list, compId_list, opId_list, form_id); this screen also
 * forwards the entered number plate and its title, and goes on to PreviewDetail_Activity.
 */
public class Location_Activity extends Location_Activity_sec {

    @Override
    protected void startPreview(Intent intent) {
        intent.setClass(this, PreviewDetail_Activity.class);
        intent.putExtra("number_plat", getIntent().getStringExtra("number_plat"));
        intent.putExtra("number_title", getIntent().getStringExtra("number_title"));
        startActivity(intent);
    }
}
