/*
 * Base for the SDK's screens: it drops the window title, reads string values from the shared user
 * session and manages one progress dialog per activity.
 */
package com.rennovio.sdk.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

class VTimeBaseActivity extends FragmentActivity {
  private ProgressDialog progressDialog;
  
  /**
   * Returns "" when no user is in the session, otherwise whatever userInfo.getString gives for the
   * key.
   */
  protected static String getSessionValue(String key) {
    return (UserSession.getInstance().userInfo == null) ? "" : UserSession.getInstance().userInfo.getString(key);
  }
  
  protected final void showToast(String message) {
    UiHelper.showToast(this, message);
  }
  
  /**
   * Dismisses any dialog still showing, then shows a new non-cancelable-by-outside-touch one; a
   * BadTokenException from show, thrown when the window can't host a dialog, is ignored.
   */
  protected final void showProgress() {
    if (this.progressDialog != null && this.progressDialog.isShowing() && !isFinishing())
      this.progressDialog.dismiss(); 
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setMessage("处理中，请稍后...");
    this.progressDialog.setCanceledOnTouchOutside(false);
    try {
      this.progressDialog.show();
    } catch (WindowManager.BadTokenException badTokenException) {}
  }
  
  /**
   * Does nothing while the activity is finishing or before showProgress has created a dialog.
   */
  protected final void hideProgress() {
    if (!isFinishing() && this.progressDialog != null)
      try {
        if (this.progressDialog.isShowing())
          this.progressDialog.dismiss(); 
      } catch (WindowManager.BadTokenException badTokenException) {} 
  }
  
  protected void onCreate(Bundle savedInstanceState) {
    // hide the window title bar
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
  }
}
