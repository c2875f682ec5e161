/*
 * Runnable posted by CGSMessageActivity that asks the activity's current chatPoller to show its
 * update dialog.
 */
package cn.zalvorio.pfbapp.cgs.msg;

final class MessageRefresher
    implements Runnable
{

    MessageRefresher(CGSMessageActivity messageActivity)
    {
        super();
        activity = messageActivity;
    }

    public final void run()
    {
        activity.chatPoller.showUpdateDialog();
    }

    final CGSMessageActivity activity;
}
