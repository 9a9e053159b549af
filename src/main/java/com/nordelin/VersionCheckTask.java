/*
 * Handles the result of an update check that UpdateCheckTask produced, and dismisses the progress
 * dialog on every path. A failure marker shows a timeout tip. Any other text is read as
 * "code,name", e.g. "12,1.3": if 12 is greater than the installed version code the new-version
 * dialog is shown, otherwise a message shows both version names.
 */
package com.nordelin;

import android.app.AlertDialog;

/**
 * 版本检查结果处理器
 *
 */
class VersionCheckTask implements Runnable {

    private final UpdateCheckTask owner;
    private final String versionInfo;
    private final AlertDialog progressDialog;

    VersionCheckTask(UpdateCheckTask owner, String versionInfo, AlertDialog progressDialog) {
        this.owner = owner;
        this.versionInfo = versionInfo;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        if (versionInfo.equals("获取失败")) {
            progressDialog.dismiss();
            UpdateCheckTask.getActivity(owner).showTip("连接超时，可能是网络不佳");
        } else {
            try {
                // A missing second field or a non-numeric first field throws, and the catch below
                // turns that into the "检查失败" tip.
                String[] versionArray = versionInfo.split(",");
                long currentVersion = AppActivity.getVersionCode(UpdateCheckTask.getActivity(owner));
                if (Long.parseLong(versionArray[0].trim()) > currentVersion) {
                    progressDialog.dismiss();
                    UpdateCheckTask.getActivity(owner).showNewVersionDialog(versionArray);
                } else {
                    progressDialog.dismiss();
                    // Builds "当前版本:" plus the installed name, a newline, "最新版本:" and the name
                    // field from versionArray[1].
                    UpdateCheckTask.getActivity(owner).showMessage("已是最新版本！",
                        new StringBuffer().append(new StringBuffer().append(new StringBuffer().append("当前版本:").append(AppActivity.getVersionName(UpdateCheckTask.getActivity(owner))).toString()).append("\n最新版本:").toString()).append(versionArray[1]).toString());
                }
            } catch (Exception e) {
                progressDialog.dismiss();
                UpdateCheckTask.getActivity(owner).showTip("检查失败");
            }
        }
    }
}
