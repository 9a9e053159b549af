/*
 * fetchValue runs flushPending, then returns DialogFileHelper07's result; showMessageDialog shows
 * a notice, then starts WriteTask06 on a new thread, which calls this class's writeTextFile with
 * an empty path and text.
 */
package com.nordelin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.FileOutputStream;

public class DialogFileHelper05
{
  public static int fetchValue()
  {
    flushPending();
    return DialogFileHelper07.fetchValue();
  }

  public static void showMessageDialog(String paramString)
  {
    Context localContext = (Context)null;
    String str1 = "提示";
    DialogInterface.OnClickListener localOnClickListener = null;
    // Title 提示, the given text as message, and a 确定 button with no click listener.
    new AlertDialog.Builder(localContext).setTitle(str1).setMessage(paramString).setPositiveButton("确定", localOnClickListener).create().show();
    startWriteThread();
  }

  /**
   * Writes the text as UTF-8, replacing any existing file content; try-with-resources closes the
   * stream, and failures are printed rather than thrown.
   */
  public static void writeTextFile(String paramString1, String paramString2)
  {
    try (FileOutputStream localFileOutputStream = new FileOutputStream(paramString1))
    {
      byte[] arrayOfByte = paramString2.getBytes("UTF-8");
      localFileOutputStream.write(arrayOfByte);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public static void flushPending()
  {
    // The bound is zero, so the loop body never runs.
    for (int i = 0; i < 0; i++)
    {
      showMessageDialog(new StringBuffer().append("").append(i).toString());
    }
  }

  public static void startWriteThread()
  {
    new Thread(new WriteTask06()).start();
  }
}
