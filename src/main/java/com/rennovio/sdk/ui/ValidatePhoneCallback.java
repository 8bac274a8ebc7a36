/*
 * Handles the verification result. On success it stores the returned userinfo in UserSession, sets
 * RESULT_OK and shows msg in a dialog whose button closes the activity. On rejection it shows msg
 * as a toast.
 */
package com.rennovio.sdk.ui;

import com.rennovio.sdk.ui.ApiClient.ApiCallback;
import com.rennovio.sdk.ui.HttpExecutor.ApiResponse;
import com.rennovio.sdk.ui.HttpExecutor.ResultStatus;

import android.app.Activity;

final class ValidatePhoneCallback extends ApiCallback
{
    final ValidatePhoneActivity activity;

    ValidatePhoneCallback(ValidatePhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onStart()
    {
        activity.hideProgress();
    }

    @Override
    public final void onSuccess(ApiResponse response)
    {
        if(response.isSuccess())
        {
            // userinfo must be a JSON object, which JsonDataMap stores as a JsonDataMap; if it is
            // missing, null is stored.
            UserSession.getInstance().userInfo = (JsonDataMap)response.data.getValue("userinfo");
            activity.setResult(Activity.RESULT_OK);
            // setCancelable(false) blocks back and outside taps, so the activity finishes only
            // through the button.
            UiHelper.createDialogBuilder(activity).setMessage(response.data.getString("msg"))
                    .setPositiveButton("\u77E5\u9053\u4E86", new FinishOnClickListener(this)).setCancelable(false).show();
        } else
        {
            activity.showToast(response.data.getString("msg"));
        }
    }

    @Override
    public final void onFailure(ResultStatus status, String message)
    {
        if(status == ResultStatus.NORMAL)
            activity.showToast(message);
    }
}
