package com.rennovio.sdk.ui;

import com.rennovio.sdk.ui.ApiClient.ApiCallback;
import com.rennovio.sdk.ui.HttpExecutor.ApiResponse;
import com.rennovio.sdk.ui.HttpExecutor.ResultStatus;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ValidatePhoneCallback extends ApiCallback
{
    final ValidatePhoneActivity activity;

    ValidatePhoneCallback(ValidatePhoneActivity validatephoneactivity)
    {
        activity = validatephoneactivity;
    }

    @Override
    public final void onStart()
    {
        activity.hideProgress();
    }

    @Override
    public final void onSuccess(ApiResponse apiresponse)
    {
        // A delivered response can still report a server-side failure; in that case its msg is
        // shown instead.
        if(apiresponse.isSuccess())
        {
            // The session user is replaced before the result is set, so the caller sees the new
            // user together with RESULT_OK.
            UserSession.getInstance().userInfo = (JsonDataMap)apiresponse.data.getValue("userinfo");
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1);
            AlertDialog.Builder builder = UiHelper.createDialogBuilder(activity).setMessage(apiresponse.data.getString("msg"));
            DialogInterface.OnClickListener onclicklistener = new FinishOnClickListener(this);
            // The dialog cannot be cancelled, so the activity finishes only through the button.
            builder.setPositiveButton("\u77E5\u9053\u4E86", onclicklistener).setCancelable(false).show();
        } else
        {
            String s = apiresponse.data.getString("msg");
            activity.showToast(s);
        }
    }

    @Override
    public final void onFailure(ResultStatus resultstatus, String s)
    {
        // Only NORMAL failures show their message; other statuses stay silent.
        if(resultstatus == ResultStatus.NORMAL)
            activity.showToast(s);
    }
}
