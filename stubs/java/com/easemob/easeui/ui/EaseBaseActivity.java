// Stand-in for EaseUI's com.easemob.easeui.ui.EaseBaseActivity (Easemob's chat UI kit; not in any public Maven repository).
package com.easemob.easeui.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the chat screens: a FragmentActivity, so that they can hold an EaseChatFragment.
 */
public class EaseBaseActivity extends FragmentActivity {
}
