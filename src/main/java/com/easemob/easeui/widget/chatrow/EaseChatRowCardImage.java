/*
 * Renders a chat message as a fixed card picture inside a chat list row, reusing the file row's
 * progress and percentage handling. Inflation picks the received or sent picture layout by message
 * direction, then onFindViewById binds the image and percentage views that onSetUpView later
 * fills. Incoming messages either register a receive callback while still in progress or hide the
 * progress widgets, while outgoing ones are handed to handleSendMessage. The thumbnail helper
 * shows a cached bitmap or decodes one in the background, and for a failed message with nothing to
 * show it asks the chat manager to fetch the message again.
 */
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.R;
import com.easemob.easeui.model.EaseImageCache;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.easeui.utils.EaseImageUtils;

import java.io.File;

public class EaseChatRowCardImage extends EaseChatRowFile{

	protected ImageView imageView;
	private TextMessageBody imgBody;
	
	public EaseChatRowCardImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
		
	}

	@Override
	protected void onInflatView() {
		// Only RECEIVE uses the received layout; every other direction gets the sent layout.
		inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
	}

	@Override
	protected void onFindViewById() {
		// percentageView is not declared here, so it is the inherited field, set so the parent's
		// progress updates have a view to write to.
		percentageView = (TextView) findViewById(R.id.percentage);
		imageView = ((ImageView) findViewById(R.id.image));
	}
    
	@Override
	protected void onUpdateView() {
		super.onUpdateView();
	}
	
	@Override
    protected void onBubbleClick() {
		
		
    }

	@Override
	protected void onSetUpView() {
			// The body is cast to TextMessageBody, so a message whose body is of another type
			// throws ClassCastException here.
			imgBody = (TextMessageBody) message.getBody();
			imageView.setImageResource(R.drawable.my_card_pic);
				// Received messages return early, so handleSendMessage runs only for outgoing
				// messages.
				if (message.direct == EMMessage.Direct.RECEIVE) {
					if (message.status == EMMessage.Status.INPROGRESS) {
						imageView.setImageResource(R.drawable.my_card_pic);
						// 接收文件
						setMessageReceiveCallback();
					} else {
						// Once a received message is no longer INPROGRESS, the inherited progress
						// bar and percentage text are hidden and only the card picture remains.
						progressBar.setVisibility(View.GONE);
						percentageView.setVisibility(View.GONE);
						imageView.setImageResource(R.drawable.my_card_pic);
					}
					return;
				}
				
				handleSendMessage();

	}

	private boolean showImageView(final String thumbernailPath, final ImageView iv, final String localFullSizePath,
	        final EMMessage message) {
	    // first check if the thumbnail image already loaded into cache
	    Bitmap bitmap = EaseImageCache.getInstance().get(thumbernailPath);
	    if (bitmap != null) {
	        // thumbnail image is already loaded, reuse the drawable
	        iv.setImageBitmap(bitmap);
	        // A cache hit is applied synchronously; the method returns true on both paths, so the
	        // result does not show whether a bitmap was found.
	        return true;
	    } else {
	        new AsyncTask<Object, Object, Bitmap>() {

	            @Override
	            protected Bitmap doInBackground(Object... args) {
	                File file = new File(thumbernailPath);
	                if (file.exists()) {
	                    // Decodes the thumbnail scaled to fit 160 by 160.
	                    return EaseImageUtils.decodeScaleImage(thumbernailPath, 160, 160);
	                } else {
	                    // Without a thumbnail, sent messages fall back to the local full-size
	                    // file; received ones have no local copy and yield null.
	                    if (message.direct == EMMessage.Direct.SEND) {
	                        return EaseImageUtils.decodeScaleImage(localFullSizePath, 160, 160);
	                    } else {
	                        return null;
	                    }
	                }
	            }

	            protected void onPostExecute(Bitmap image) {
	                    if (image != null) {
	                        iv.setImageBitmap(image);
	                        // Caching under the thumbnail path lets the next call for the same
	                        // path take the synchronous branch.
	                        EaseImageCache.getInstance().put(thumbernailPath, image);
	                    } else {
	                        // A refetch is started only for FAIL messages while the network is
	                        // connected, on a new thread because onPostExecute runs on the UI
	                        // thread.
	                        if (message.status == EMMessage.Status.FAIL) {
	                            if (EaseCommonUtils.isNetWorkConnected(activity)) {
	                                new Thread(new Runnable() {

	                                    @Override
	                                    public void run() {
	                                        EMChatManager.getInstance().asyncFetchMessage(message);
	                                    }
	                                }).start();
	                            }
	                        }
	                    }
	            }
	        }.execute();

	        return true;
	    }

	}	
}
