package com.brarozo.brarozo;

import android.content.Intent;

/**
 * Image capture screen for design layout 18. It takes the same extras as ImageViolation_Activity
 * (type, item_title, content_type_id, content_type_value, product_Name) and only changes the next
 * screen: SelectViolation_Activity_sec, or Location_Activity_sec when the form has one option.
 * SelectViolation_Activity_sec loads its options itself, so the content type is passed on.
 */
public class ImageViolation_Activity_sec extends ImageViolation_Activity {

    @Override
    protected Intent nextIntent(boolean locationNext) {
        Intent intent = new Intent(this, locationNext ? Location_Activity_sec.class : SelectViolation_Activity_sec.class);
        intent.putExtra("content_type_id", getIntent().getStringExtra("content_type_id"));
        intent.putExtra("content_type_value", getIntent().getStringExtra("content_type_value"));
        return intent;
    }
}
