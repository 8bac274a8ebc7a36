/*
 * Handles the API result of a code request. An accepted response starts the activity's resend
 * countdown, and a rejected one shows the server's msg field as a toast.
 */
package com.rennovio.sdk.ui;

import com.rennovio.sdk.ui.ApiClient.ApiCallback;
import com.rennovio.sdk.ui.HttpExecutor.ApiResponse;
import com.rennovio.sdk.ui.HttpExecutor.ResultStatus;

final class SendCodeCallback extends ApiCallback
{

    final ValidatePhoneActivity activity;

    SendCodeCallback(ValidatePhoneActivity activity)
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
        if(!response.isSuccess())
        {
            activity.showToast(response.data.getString("msg"));
        } else
        {
            activity.startCountdown();
        }
    }

    @Override
    public final void onFailure(ResultStatus status, String message)
    {
        // Failures whose status is not ResultStatus.NORMAL show nothing.
        if(status == ResultStatus.NORMAL)
            activity.showToast(message);
    }
}
