/*
 * Counts the phone-validation countdown down once per second by reposting the activity's
 * countdownTask through its handler.
 */
package com.rennovio.sdk.ui;

final class CountdownRunnable
    implements Runnable
{

    final ValidatePhoneActivity activity;

    CountdownRunnable(ValidatePhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.countdown--;
        activity.sendButton.setText(activity.countdown + " \u79D2");
        // Starting from 3, the runs show 2, 1 and 0; the run that shows 0 calls
        // onCountdownFinished and posts nothing more.
        if(activity.countdown <= 0)
        {
            activity.onCountdownFinished();
        } else
        {
            activity.handler.postDelayed(activity.countdownTask, 1000L);
        }
    }
}
