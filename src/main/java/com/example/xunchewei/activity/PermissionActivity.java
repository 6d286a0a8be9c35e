/*
 * Requests the permissions named in the "permissions" extra on API 23 and above when any of them
 * is not yet granted, then closes itself. If at least one permission is granted in the result, it
 * reinitializes push through PushUtils.
 */
package com.example.xunchewei.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.example.xunchewei.utils.PushUtils;

public class PermissionActivity extends Activity {

  private final static int PERMISSION_REQUEST = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= 23) {
      String[] permissions = getIntent().getStringArrayExtra("permissions");
      // One missing permission triggers a request for the whole array, including entries that are
      // already granted.
      for (int i = 0; i < permissions.length; i++) {
        if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
          requestPermissions(permissions, PERMISSION_REQUEST);
          return;
        }
      }
    }
    // Below API 23, or when every permission is already granted, the activity closes at once.
    finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == PERMISSION_REQUEST) {
      boolean isAnyGranted = false;
      // Any single grant is enough; for example, results of [denied, granted] still reinitialize
      // push.
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
          isAnyGranted = true;
        }
      }
      if (isAnyGranted) {
        Log.w("PermissionActivity", "Permissions granted:");
        // 重启第三方Push.
        PushUtils.reInitPush(this);
      }
      // The activity closes whatever the outcome of the request.
      finish();
    }
  }
}
