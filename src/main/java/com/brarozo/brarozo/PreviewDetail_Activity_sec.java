package com.brarozo.brarozo;

/**
 * Preview and submit screen of the second report flow (design layout 18). Location_Activity_sec
 * sends the keys PreviewDetail_Activity reads (fieldId_list1, fieldValues_list1, compId_list1,
 * opId_list, Form_Id, img_list, caption_list, violation_type, id_selection, comment, address,
 * latitude, longitude, number_plat), so nothing else changes.
 */
public class PreviewDetail_Activity_sec extends PreviewDetail_Activity {
}
