/*
 * Confirms the countdown dialog: it parses the entered number into owner.counter, sets ready if
 * the box is checked, starts a CountdownThread and attaches the layout listener.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

class ScaleConfirmListener implements DialogInterface.OnClickListener {
    private final CountdownActivity owner;
    private final EditText input;
    private final CheckBox checkBox;

    ScaleConfirmListener(CountdownActivity owner, EditText input, CheckBox checkBox) {
        this.owner = owner;
        this.input = input;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Text that is not a number, or is outside int range, shows an error toast and returns
            // before any thread starts.
            owner.counter = Integer.parseInt(input.getText().toString());
        } catch (Exception e) {
            Toast.makeText(owner, "输入有误！", 0).show();
            return;
        }
        // An unchecked box leaves ready as it was; it does not clear it.
        if (checkBox.isChecked()) {
            owner.ready = true;
        }
        // counter and ready are set before the thread starts, so the thread sees both values.
        new CountdownThread(owner).start();
        Toast.makeText(owner, "双指缩放调整大小", 0).show();
        owner.attachLayoutListener();
    }
}
