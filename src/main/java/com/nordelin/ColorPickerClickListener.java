/*
 * Click handler for a color swatch button. Two special labels route to setcaihong or setzidingse.
 * For any other button, its background color becomes textColor and is saved. confirmDialog is
 * dismissed in every case.
 */
package com.nordelin;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

class ColorPickerClickListener implements View.OnClickListener {
    private final hm activity;
    private final Button button;
    ColorPickerClickListener(hm a, Button b) { activity = a; button = b; }

    @Override
    public void onClick(View v) {
        if (button.getText().toString().equals("\u5f69\u8679") || button.getText().toString().equals("\u81ea\u5b9a\u4e49")) {
            if (button.getText().toString().equals("\u5f69\u8679")) { activity.setcaihong(button);
            } else if (button.getText().toString().equals("\u81ea\u5b9a\u4e49")) activity.setzidingse(button);
        } else {
            // The cast requires a ColorDrawable background. toHexString keeps the alpha byte and
            // drops leading zeros, so opaque red 0xFFFF0000 becomes #ffff0000.
            int color = ((ColorDrawable)button.getBackground()).getColor();
            String BacColor = new StringBuffer().append("#").append(Integer.toHexString(color)).toString();
            activity.textColor = BacColor;
            activity.saveColor();
        }
        activity.confirmDialog.dismiss();
    }
}
