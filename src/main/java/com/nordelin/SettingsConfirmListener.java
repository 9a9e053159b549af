/*
 * Applies the size settings dialog. If editTextA holds at least five characters and starts with
 * 520, the value is treated as a code: three fixed codes show a message, show the saved
 * shangyibanben text or start a heart animation, and any other such value is refused. Otherwise
 * all eight size fields must each hold one to eight digits. Their values are copied into hm
 * fields, saved under separate keys in a single commit, and then applyTextSizes runs. If any field
 * fails the check, nothing is saved.
 */
package com.nordelin;

import android.content.DialogInterface;
import android.widget.Toast;

class SettingsConfirmListener implements DialogInterface.OnClickListener {
    private final hm activity;

    SettingsConfirmListener(hm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The code test runs first, so a five-digit size such as 52012 never reaches the size
        // branch and gets the too-large toast, while 5201, at four characters, is handled as a
        // normal size.
        if (activity.editTextA.getText().toString().length() >= 5 && activity.editTextA.getText().toString().substring(0, 3).equals("520")) {
            if (activity.editTextA.getText().toString().equals("52078326")) {
                Toast.makeText(activity, activity.channelDisabledMessage, 0).show();
            } else if (activity.editTextA.getText().toString().equals("520226236")) {
                // If shangyibanben was never stored, the fallback text is shown instead.
                String previousVersion = hm.prefs.getString("shangyibanben", "获取失败");
                Toast.makeText(activity, previousVersion, 0).show();
            } else if (activity.editTextA.getText().toString().equals("5201314")) {
                // This branch only starts the animation with 60; no field is changed and nothing
                // is saved.
                activity.startHeartAnimation(60);
            } else {
                Toast.makeText(activity, "输入的数太大了，请重新设置", 0).show();
            }
        } else if (activity.editTextA.getText().toString().matches("\\d{1,8}") && activity.editTextB.getText().toString().matches("\\d{1,8}") && activity.offsetXInput.getText().toString().matches("\\d{1,8}") && activity.inputFieldF.getText().toString().matches("\\d{1,8}") && activity.inputFieldG.getText().toString().matches("\\d{1,8}") && activity.hengSecondSizeField.getText().toString().matches("\\d{1,8}") && activity.hengGongliSizeField.getText().toString().matches("\\d{1,8}") && activity.hengNongliSizeField.getText().toString().matches("\\d{1,8}")) {
            // Every field holds one to eight digits, so each parse succeeds before the commit.
            activity.shuHourSize = Integer.parseInt(activity.editTextA.getText().toString());
            // Fields do not follow screen order: editTextA feeds shuHourSize, offsetXInput feeds
            // shuSecondSize, and inputFieldF and inputFieldG feed the shuping gongli and nongli
            // sizes.
            hm.prefsEditor.putInt("shupingshifensize", activity.shuHourSize);
            activity.shuSecondSize = Integer.parseInt(activity.offsetXInput.getText().toString());
            hm.prefsEditor.putInt("shupingmiaosize", activity.shuSecondSize);
            activity.shuGongliSize = Integer.parseInt(activity.inputFieldF.getText().toString());
            hm.prefsEditor.putInt("shupinggonglisize", activity.shuGongliSize);
            activity.shuNongliSize = Integer.parseInt(activity.inputFieldG.getText().toString());
            hm.prefsEditor.putInt("shupingnonglisize", activity.shuNongliSize);
            // editTextB is checked second in the condition but stored here as hengFontSize. Eight
            // digits cap any size at 99999999, which fits in an int.
            activity.hengFontSize = Integer.parseInt(activity.editTextB.getText().toString());
            hm.prefsEditor.putInt("hengpingshifensize", activity.hengFontSize);
            activity.hengSecondSize = Integer.parseInt(activity.hengSecondSizeField.getText().toString());
            hm.prefsEditor.putInt("hengpingmiaosize", activity.hengSecondSize);
            activity.hengGongliSize = Integer.parseInt(activity.hengGongliSizeField.getText().toString());
            hm.prefsEditor.putInt("hengpinggonglisize", activity.hengGongliSize);
            activity.hengNongliSize = Integer.parseInt(activity.hengNongliSizeField.getText().toString());
            hm.prefsEditor.putInt("hengpingnonglisize", activity.hengNongliSize);
            // One commit after all eight puts, so the stored sizes change together; applyTextSizes
            // then works from the updated fields.
            hm.prefsEditor.commit();
            activity.applyTextSizes();
        } else {
            // A field that is too long, empty or not a number is refused and nothing is saved.
            Toast.makeText(activity, "输入的数太大了，请重新设置", 1).show();
        }
    }
}
