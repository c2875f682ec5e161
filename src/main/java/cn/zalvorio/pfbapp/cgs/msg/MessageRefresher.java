package cn.zalvorio.pfbapp.cgs.msg;

final class MessageRefresher
    implements Runnable
{

    MessageRefresher(CGSMessageActivity cgsmessageactivity)
    {
        super();
        activity = cgsmessageactivity;
    }

    public final void run()
    {
        activity.chatPoller.showUpdateDialog();
    }

    final CGSMessageActivity activity;
}
