/*
 * Toggles a tag button between selected and unselected on each click. It recolours the text gray
 * or green and records the new state in the activity's selectedTags map under the button's integer
 * tag.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;
import android.widget.Button;

import com.brabevel.mobile.client.R;

class DoctorTagClickListener implements View.OnClickListener {
    final MatchDoctorActivity matchActivity;

    DoctorTagClickListener(MatchDoctorActivity matchdoctoractivity) {
        matchActivity = matchdoctoractivity;
    }

    public void onClick(View view) {
        // Each button must carry an Integer tag as its map key. A missing tag fails on unboxing,
        // and a non-Integer tag fails the cast.
        int j = ((Integer)view.getTag()).intValue();
        if(view.isSelected()) {
            view.setSelected(false);
            ((Button)view).setTextColor(matchActivity.getResources().getColor(R.color.yy_text_gray_color_808080));
            matchActivity.selectedTags.put(j, Boolean.valueOf(false));
        } else {
            view.setSelected(true);
            ((Button)view).setTextColor(matchActivity.getResources().getColor(R.color.yy_text_gree_color_46dac0));
            matchActivity.selectedTags.put(j, Boolean.valueOf(true));
        }
    }
}
