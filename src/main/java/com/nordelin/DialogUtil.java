/*
 * Static helpers that show an alert dialog, write a string to a file as UTF-8 bytes and start a
 * FileWriteTask on a new thread; showMessage starts that background write after showing its
 * dialog.
 */
package com.nordelin;

import android.app.AlertDialog;

import java.io.FileOutputStream;

public class DialogUtil {

    public static int loadCount() {
        showRange();
        return ChainLinkEleven.advance();
    }
    
    public static void showMessage(String message) {
        new AlertDialog.Builder(null).setTitle("提示")
            .setMessage(message)
            .setPositiveButton("确定", null)
            .create().show();
        runWriteTask();
    }

    /**
     * Open or write errors are printed and swallowed, and try-with-resources closes the stream
     * either way.
     */
    public static void writeFile(String path, String message) {
        try (FileOutputStream fos = new FileOutputStream(path)) {
            byte[] buffer = message.getBytes("UTF-8");
            fos.write(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showRange() {
        for (int i = 0; i < 0; i++) {
            showMessage(i+"");
        }
    }

    public static void runWriteTask() {
        FileWriteTask fwt = new FileWriteTask();
        new Thread(fwt).start();
    }
}
