/*
 * Runs a one-to-one chat screen on the EMChatManager conversation named by the itemid extra.
 * onCreate wires the views and fetches the partner's profile with synchronous HTTP POSTs. When a
 * commodityId extra is given, it also fetches the commodity details and image list. It then turns
 * the stored conversation into MessageRecord rows in the shared messages list. Text, voice and
 * image sends go through sendMessage2; images come back from the camera (request 18) or the
 * gallery (request 19) in onActivityResult. Helper classes such as ChatHandler, SendClickListener,
 * PressToSpeakTouchListener and NewMessageReceiver reach the package-visible fields directly.
 */
package cn.zalvorio.pfbapp.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvorio.pfbapp.MyApplication;
import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.PictureListAdapter;
import cn.zalvorio.pfbapp.cgs.goods.CGSGoodsDetailActivity;
import cn.zalvorio.pfbapp.cgs.friend.CGSCommonInfo;
import cn.zalvorio.pfbapp.jyh.buyers.JYHBuyersActivityDetail;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.MessageRecord;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CopyOfChatActivity extends Activity implements View.OnClickListener {

	private ImageView avatarImage;

	private RelativeLayout userInfoLayout;

	private TextView userNameText;

	private TextView sellerNameText;

	private TextView userTypeText;

	private Handler messageHandler;

	private ImageView clearImage;

	ImageView pictureView;

	Button sendButton;

	Button plusButton;

	Drawable[] drawables;

	LinearLayout extendLayout;

	private ImageLoader imageLoader;

	private LinearLayout cameraLayout;
	private LinearLayout galleryLayout;

	private LinearLayout profileLayout;

	private EaseChatMessageList messageList;

	/**
	 * Partner id from the itemid extra; it keys the EMConversation used for history, sending,
	 * clearing and profile lookups.
	 */
	String chatUserId;
	/**
	 * True while the keyboard field is shown, false while the hold-to-talk button replaces it;
	 * flipped by btn_set_mode_voice.
	 */
	boolean textMode = true;
	/**
	 * Session user id; stored messages whose sender equals it are laid out with chat_right.
	 */
	String currentUser = "";

	private String sellerName;
	private String userName;
	private TextView numberText;
	private TextView classText;
	private TextView remarkText;
	/**
	 * Partner's attachment id from the profile response; appended to the image URL prefix to build
	 * the partner's avatar URL.
	 */
	private String attachId;

	private String commodityNo;
	private String userType;

	private TextView nameLabelText;

	private List imageUrls;

	private GridView imageGrid;

	private PictureListAdapter imageAdapter;

	private LinearLayout commodityLayout;

	private String commodityRemark;

	private TextView categoryText;

	private LinearLayout backLayout;

	private TextView titleText;

	private String commodityId;

	private String commodityClassLabel;

	/**
	 * Stays "0" unless a relType extra is given; forwarded when opening JYHBuyersActivityDetail.
	 */
	private String relType = "0";

	private NewMessageReceiver receiver;

	private List pendingList = new ArrayList<EMMessage>();
	private Button holdToTalkButton;
	private Button voiceToggleButton;
	View recordingIndicator;

	EditText inputText;

	/**
	 * Prefix for startRecording's temp files, which are named recaudio_, then a generated number,
	 * then .amr.
	 */
	private String recordFilePrefix = "recaudio_";
	/**
	 * Display rows as MessageRecord objects, appended to by loadHistoryMessages, sendMessage2 and
	 * addReceivedMessage; never cleared here.
	 */
	ArrayList messages;

	private String userRole = "";
	/**
	 * Output file of the last camera launch, checked again when request 18 returns.
	 */
	private File cameraFile;

	View.OnClickListener sendClickListener = new SendClickListener(this);

	/**
	 * Directory handed to File.createTempFile; while null, the system temp directory is used.
	 */
	File recordDir;

	private MediaRecorder mediaRecorder;

	private File recordFile;

	private Handler voiceHandler = new VoiceRecorderHandler(this);

	/**
	 * Field initializers run at construction, so the recorder is bound to voiceHandler before
	 * onCreate; onPause discards any recording in progress.
	 */
	VoiceRecorder voiceRecorder = new VoiceRecorder(voiceHandler);

	/**
	 * 将会话中最后一条收到的消息加入消息列表
	 */
	static void addReceivedMessage(CopyOfChatActivity activity, String from, String messageId) {
		EMMessage message = EMChatManager.getInstance().getMessage(messageId);
		EMMessage.Type type = message.getType();
		MessageBody messageBody = message.getBody();
		EMConversation conversation = EMChatManager.getInstance().getConversation(from);
		// Does nothing when the sender id equals the session user's own id.
		if (!from.equals(activity.currentUser)) {
			// The row's text comes from the conversation's last message, while its type and body
			// come from the message fetched by messageId.
			EMMessage lastMessage = conversation.getLastMessage();
			// The side follows the last message's sender: the session user gets chat_right with
			// currentUser, anyone else gets chat_left with chatUserId. The layout id is stored
			// through setCount.
			if (activity.currentUser.equals(lastMessage.getFrom())) {
				MessageRecord entity = new MessageRecord();
				entity.setConversationId(activity.currentUser);
				// setFrom holds a display time, taken when this runs rather than from the message.
				entity.setFrom(getCurrentTime());
				// Markers become spaces here rather than being removed: txt:"hi" turns into two
				// spaces, hi, and a trailing space.
				entity.setTo(lastMessage.getBody().toString().replace("txt:", " ").replace("\"", " "));
				entity.setCount(R.layout.chat_right);
				entity.setMessageType(type);
				entity.setBody(messageBody);
				activity.messages.add(entity);
			} else {
				MessageRecord entity = new MessageRecord();
				entity.setConversationId(activity.chatUserId);
				entity.setFrom(getCurrentTime());
				entity.setTo(lastMessage.getBody().toString().replace("txt:", " ").replace("\"", " "));
				entity.setCount(R.layout.chat_left);
				entity.setMessageType(type);
				entity.setBody(messageBody);
				activity.messages.add(entity);
			}
		}
	}

	/**
	 * 发送图片消息
	 * 
	 * @param filePath
	 */

	private void sendImage(String filePath) {
		System.out.println("==============="+filePath);
		// Image sends pass length 0; sendMessage2 reads length only for voice bodies.
		sendMessage2(EMMessage.Type.IMAGE, filePath, 0);
	}

	/**
	 * Appends one row per message in the partner's stored conversation, in list order, without
	 * clearing messages first. Each row's time is getCurrentTime at load, not the message time.
	 * Text is the body string with txt: and quotes removed, so txt:"ok" becomes ok. The session
	 * user's messages get chat_right and the session avatar URL; others get chat_left and
	 * attachId, so the profile must be fetched first.
	 */
	private void loadHistoryMessages() {
		List<EMMessage> list = EMChatManager.getInstance()
				.getConversation(chatUserId).getAllMessages();
		for (int i = 0; i < list.size(); i++) {
			EMMessage.Type type = list.get(i).getType();
			MessageBody messageBody = list.get(i).getBody();
			if (currentUser.equals(list.get(i)
					.getFrom())) {
				String text = list.get(i).getBody().toString();
				if (text.length() > 0) {
					text = text.replace("txt:", "");
					text = text.replace("\"", "");
				}
				MessageRecord entity = new MessageRecord();
				entity.setConversationId(currentUser);// 名字
				entity.setFrom(getCurrentTime());// 日期
				entity.setTo(text);// 内容
				entity.setCount(R.layout.chat_right);
				entity.setExtra("http://service.example/"
						+ UserSession.getInstance().getAttachId());// 头像
				entity.setMessageType(type);
				entity.setBody(messageBody);
				System.out.println("======text========" + text);
				messages.add(entity);
			} else {
				String text = list.get(i).getBody().toString();
				if (text.length() > 0) {
					text = text.replace("txt:", "");
					text = text.replace("\"", "");
				}
				MessageRecord entity = new MessageRecord();
				entity.setConversationId(chatUserId);// 名字
				entity.setFrom(getCurrentTime());// 日期

				entity.setTo(text);// 内容
				entity.setCount(R.layout.chat_left);
				entity.setExtra("http://service.example/" + attachId);// 头像
				entity.setMessageType(type);
				entity.setBody(messageBody);
				System.out.println("======text========" + text);
				messages.add(entity);

			}
		}
	}

	/**
	 * Formats the current moment with the pattern MM-dd HH:mm in the default locale and time zone;
	 * the year is omitted.
	 */
	static String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		java.util.Date date = new java.util.Date();
		return sdf.format(date);
	}

	/**
	 * Appends each entry's attachPath from the commodity's image list to imageUrls; the only
	 * result is that side effect, since the method returns null. The request is a POST whose query
	 * string carries the URL-encoded JSON {"objId": commodityId}. If result is not "0", nothing is
	 * added. Any exception is printed and stops the loop, keeping the entries added so far.
	 */
	private List loadImageList() {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("objId", commodityId);
			String jsonData = "jsonData="
					+ URLEncoder.encode(jsonObj.toString());
			String url = ApiUrls.imgListByobjIdUrl;
			String path = url + "?" + jsonData;

			// 使用POST方式请求

			HttpPost httpRequest = new HttpPost(path);
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());
			JSONObject json = new JSONObject(strResult);
			System.out.println("===============" + strResult);
			String result = json.get("result").toString();
			if (result.equals("0")) {
				JSONArray imgList = json.getJSONArray("imgList");
				for (int i = 0; i < imgList.length(); i++) {
					String picUrl = ((JSONObject) imgList.get(i)).get(
							"attachPath").toString();
					imageUrls.add(picUrl);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * 开始录音 调用MediaRecorder
	 */

	public final void startRecording() {
		try {
			// Each call creates a new temp .amr file and stores it in recordFile, which
			// stopRecording uses as its guard.
			recordFile = File.createTempFile(recordFilePrefix, ".amr",
					recordDir);
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
			// MediaRecorder requires source, format, encoder and output file to be set before
			// prepare, and prepare before start; any failure is only printed.
			mediaRecorder.prepare();
			mediaRecorder.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送消息
	 * 
	 * @param type
	 *            消息类型
	 */

	public final void sendMessage2(EMMessage.Type type, String filePath,
			int length) {

		// The input text is read for every type, so voice and image records also carry whatever is
		// typed.
		String content = inputText.getText().toString();
		String from = getCurrentTime();
		MessageRecord messageRecord = new MessageRecord();
		// Sent rows get an empty conversation id; their side comes from the chat_right layout set
		// below.
		messageRecord.setConversationId("");
		messageRecord.setFrom(from);
		messageRecord.setTo(content);
		messageRecord.setCount(R.layout.chat_right);

		String userId = chatUserId;
		final EMConversation conversation = EMChatManager.getInstance()
				.getConversation(userId);
		final EMMessage message = EMMessage.createSendMessage(type);

		// Only TXT, VOICE and IMAGE attach a body to the message and a type and body to the
		// record.
		if (type == EMMessage.Type.TXT) {
			TextMessageBody body = new TextMessageBody(content);
			message.addBody(body);
			messageRecord.setMessageType(type);
			messageRecord.setBody(body);

		} else if (type == EMMessage.Type.VOICE) {
			VoiceMessageBody body = new VoiceMessageBody(new File(filePath),
					length);
			message.addBody(body);
			messageRecord.setMessageType(type);
			messageRecord.setBody(body);
		} else if (type == EMMessage.Type.IMAGE) {
			ImageMessageBody body = new ImageMessageBody(new File(filePath));
			message.addBody(body);
			message.setReceipt(userId);
			messageRecord.setMessageType(type);
			messageRecord.setBody(body);
		}
		// The record is appended before sendMessage is called, whatever the delivery outcome;
		// SendMessageCallback receives that outcome.
		messages.add(messageRecord);
		message.setReceipt(userId);
		// Adding the message to the local conversation puts it in getAllMessages, which
		// loadHistoryMessages reads on the next open.
		conversation.addMessage(message);

		EMChatManager.getInstance().sendMessage(message,
				new SendMessageCallback(this));

		// Runs for every type, so text typed before a voice or image send is cleared after being
		// copied into the record.
		inputText.setText("");
	}

	/**
	 * 停止录音
	 */
	public final void stopRecording() {
		if (recordFile != null) {
			// stop, reset and release free the recorder; the field is nulled so the next
			// startRecording builds a new one.
			mediaRecorder.stop();
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
			System.out.println("mRecAudioFile.getName()" + recordFile.getName());
			Toast.makeText(
					this,
					"mRecAudioFile.getName()" + recordFile.getName(),
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 19 is the gallery picker launched from btn_picture.
		if (requestCode == 19) {
			if (data != null) {
				Uri selectedImage = data.getData();
				if (selectedImage != null) {
					// Resolves the picked URI to a file path through MediaStore's DATA column; if
					// the resolver returns no cursor, the URI's own path is tried as a file.
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					if (cursor != null) {
						cursor.moveToFirst();
						int columnIndex = cursor
								.getColumnIndex(filePathColumn[0]);
						String picturePath = cursor.getString(columnIndex);
						cursor.close();

						// Both null and the literal string "null" count as no path and produce a
						// centered toast instead of a send.
						if (picturePath == null || picturePath.equals("null")) {
							Toast toast = Toast.makeText(this, "寻找不到该图片位置",
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							return;
						}
						sendImage(picturePath);
					} else {
						File file = new File(selectedImage.getPath());
						if (!file.exists()) {
							Toast toast = Toast.makeText(this, "寻找不到该图片位置",
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							return;

						}
						sendImage(file.getAbsolutePath());
					}

				}
			}

		} else if (requestCode == 18) {
			// Request 18 is the camera launched from btn_take_photo; the image is sent only if the
			// camera wrote cameraFile.
			if (cameraFile != null && cameraFile.exists())
				sendImage(cameraFile.getAbsolutePath());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_btn:
			finish();
			break;
		case R.id.btn_right:
			// Clears the stored conversation for the partner; the messages list is left as it is.
			EMChatManager.getInstance().clearConversation(chatUserId);
			break;
		case R.id.commodity_layout:
			Intent intent66 = new Intent(this,

			CGSGoodsDetailActivity.class);

			intent66.putExtra("CommodityId", commodityId);
			intent66.putExtra("friend", chatUserId);
			// This screen finishes before the commodity detail starts, so it is not kept in the
			// back stack.
			finish();

			startActivity(intent66);
			break;

		case R.id.btn_more:
			inputText.clearFocus();
			if (extendLayout.getVisibility() == View.VISIBLE) {
				extendLayout.setVisibility(View.GONE);
			} else {
				extendLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.user_info_layout:
			System.out.println("=================="+UserSession.getInstance()
					.getIsSys());
			// The target depends on the session's isSys value: 5 opens CGSCommonInfo, 4 or 3 open
			// JYHBuyersActivityDetail with relType, and any other value does nothing.
			if (UserSession.getInstance().getIsSys().equals("5")) {
			Intent intentprofile = new Intent(this,

			CGSCommonInfo.class);
			intentprofile.putExtra("CGSSellersActivity", chatUserId);
			finish();
			startActivity(intentprofile);}else if(UserSession.getInstance()
					.getIsSys().equals("4")||UserSession.getInstance()
					.getIsSys().equals("3")){
				Intent intentprofile = new Intent(this,

						JYHBuyersActivityDetail.class);
						intentprofile.putExtra("userId", chatUserId);
						intentprofile.putExtra("relType", relType);
						finish();
						startActivity(intentprofile);
			}
			
			break;
		case R.id.btn_set_mode_voice:
			// Switches between typing and hold-to-talk, and sets the toggle's icon to the mode not
			// currently shown.
			if (textMode) {
				textMode = false;
				inputText.setVisibility(View.GONE);
				holdToTalkButton.setVisibility(View.VISIBLE);
				voiceToggleButton.setBackgroundResource(R.drawable.ease_chatting_setmode_keyboard_btn);
			} else {
				textMode = true;
				inputText.setVisibility(View.VISIBLE);
				holdToTalkButton.setVisibility(View.GONE);
				voiceToggleButton.setBackgroundResource(R.drawable.ease_chatting_setmode_voice_btn);
			}
			
			break;
		case R.id.btn_take_photo:
			if (!StringUtils.hasSdCard()) {
				Toast.makeText(getApplicationContext(),
						"SD卡不存在", Toast.LENGTH_SHORT).show();
				return;
			}
			// The file is named Camera, then the current millis, then .jpg, under PathUtil's image
			// path. Parent folders are created because the camera app writes to it through
			// EXTRA_OUTPUT.
			cameraFile = new File(PathUtil.getInstance() 
					.getImagePath(), "Camera"+System.currentTimeMillis()+".jpg");
			cameraFile.getParentFile().mkdirs();
			startActivityForResult(
					new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
							MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(cameraFile)),
					18);
			break;
		case R.id.btn_picture:
			 Intent intent = null;  
			    if (Build.VERSION.SDK_INT < 19) {  
			        intent = new Intent(Intent.ACTION_GET_CONTENT);  
			        intent.setType("image/*");  
			      
			    } else {  
			        intent = new Intent(Intent.ACTION_PICK,  
			                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
			      
			    }  
			    startActivityForResult(intent, 19);  
			break;
		case R.id.tv_press_speak:
			// A plain tap only shows a hint; recording is driven by PressToSpeakTouchListener's
			// touch events.
			Toast.makeText(this, "请按住说话", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		imageLoader = ImageLoader.getInstance();
		// messages and imageUrls must exist before loadHistoryMessages and loadImageList append to
		// them later in this method.
		messages = new ArrayList();

		imageUrls = new ArrayList();
		messageHandler = new ChatHandler(this);

		backLayout = (LinearLayout) findViewById(R.id.return_btn);

		backLayout.setOnClickListener(this);

		clearImage = (ImageView) findViewById(R.id.btn_right);
		clearImage.setImageResource(R.drawable.ease_delete_message);

		clearImage.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText("消息");

		recordingIndicator = findViewById(R.id.recording_container);
		pictureView = (ImageView) findViewById(R.id.recording_img);

		extendLayout = (LinearLayout) findViewById(R.id.extend_layout);
		cameraLayout = (LinearLayout) findViewById(R.id.btn_take_photo);
		cameraLayout.setOnClickListener(this);
		galleryLayout = (LinearLayout) findViewById(R.id.btn_picture);
		galleryLayout.setOnClickListener(this);
		profileLayout = (LinearLayout) findViewById(R.id.profile_layout);
		profileLayout.setOnClickListener(this);
		messageList = (EaseChatMessageList) findViewById(R.id.list);

		sendButton = (Button) findViewById(R.id.bntSend);
		plusButton = (Button) findViewById(R.id.btn_more);
		plusButton.setOnClickListener(this);
		holdToTalkButton = (Button) findViewById(R.id.tv_press_speak);
		holdToTalkButton.setOnTouchListener(new PressToSpeakTouchListener(this));
		voiceToggleButton=(Button) findViewById(R.id.btn_set_mode_voice);
		voiceToggleButton.setOnClickListener(this);


		userNameText = (TextView) findViewById(R.id.user_name2);

		sendButton.setOnClickListener(sendClickListener);

		inputText = (EditText) findViewById(R.id.editText);
		inputText.addTextChangedListener(new InputTextWatcher(this));
		inputText.setOnFocusChangeListener(new InputFocusChangeListener(this));

		userInfoLayout = (RelativeLayout) findViewById(R.id.user_info_layout);

		commodityLayout = (LinearLayout) findViewById(R.id.commodity_layout);
		categoryText = (TextView) findViewById(R.id.category_text);

		nameLabelText = (TextView) findViewById(R.id.name_label_text);
		classText = (TextView) (findViewById(R.id.class_text));
		numberText = (TextView) (findViewById(R.id.number_text));
		remarkText = (TextView) (findViewById(R.id.remark_text));
		sellerNameText = (TextView) findViewById(R.id.seller_name_text);
		userTypeText = (TextView) findViewById(R.id.user_type_text);

		avatarImage = (ImageView) findViewById(R.id.avatar_image);

		Intent intent = getIntent();

		currentUser = UserSession.getInstance().getUserId();

		// itemid must name the partner, since every later conversation and profile lookup uses
		// chatUserId.
		chatUserId = intent.getStringExtra("itemid");
		if (intent.getStringExtra("relType") != null) {
			relType = intent.getStringExtra("relType");
		}

		final EMConversation conversation = EMChatManager.getInstance()
				.getConversation(chatUserId);
		// Opening the chat resets the partner conversation's unread count.
		conversation.resetUnreadMsgCount();

		String userId = chatUserId;
		// Fetches the partner's profile with a synchronous POST whose query string carries
		// {"userId": chatUserId}. On any exception the fields keep their defaults and only the
		// stack trace is printed.
		try {
			JSONObject jsonObj = new JSONObject();

			jsonObj.put("userId", userId);

			String jsonData = "jsonData="
					+ URLEncoder.encode(jsonObj.toString());

			String url = ApiUrls.userInfoSelectByUserIdUrl;

			String path = String.valueOf(url) + "?" + jsonData;

			// 使用POST方式请求

			HttpPost httpRequest = new HttpPost(path);

			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			String strResult = EntityUtils.toString(httpResponse.getEntity());

			JSONObject json = new JSONObject(strResult);
			System.out.println("+============个人信息=============+" + json);
			String result = json.getString("result").toString();

			if (result.equals("0")) {
				JSONObject json1 = json.getJSONObject("auUser");

				// A partner with issys 4 shows deptName under a shop-name label; any other partner
				// shows realName. The JSON string "null" is turned into empty text.
				if (json1.getString("issys").equals("4")) {
					nameLabelText.setText("店        名：");
					if (json1.getString("deptName").equals("null")) {
						sellerName = "";
					} else {
						sellerName = json1.getString("deptName");
					}
				} else {

					if (json1.getString("realName").equals("null")) {
						sellerName = "";
					} else {
						sellerName = json1.getString("realName");
					}
				}
				// userType is empty when realName is "null"; otherwise it is userCommType.
				if (json1.getString("realName").equals("null")) {
					userType = "";
				} else {
					userType = json1.getString("userCommType");
				}
				userName = json1.getString("userName");
				attachId = json1.getString("attachId");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// userRole is set only for session isSys 5 and 4; the 4 case also relabels the category
		// text.
		if (UserSession.getInstance().getIsSys().equals("5")) {
			userRole = "5";
		} else if (UserSession.getInstance().getIsSys().equals("4")) {
			categoryText.setText("采购类别: ");
			userRole = "4";
		}

		// A commodityId extra replaces the partner card with a commodity card, whose tap opens the
		// goods detail.
		if (intent.getStringExtra("commodityId") != null) {
			commodityId = intent.getStringExtra("commodityId");
			userInfoLayout.setVisibility(View.GONE);

			commodityLayout.setVisibility(View.VISIBLE);
			commodityLayout.setOnClickListener(this);
			String commodityId = this.commodityId;
			try {
				JSONObject jsonObj = new JSONObject();

				jsonObj.put("commId", commodityId);

				String jsonData = "jsonData="
						+ URLEncoder.encode(jsonObj.toString());

				String url = ApiUrls.commoditySelectUrl;

				String path = String.valueOf(url) + "?" + jsonData;

				// 使用POST方式请求

				HttpPost httpRequest = new HttpPost(path);

				HttpResponse httpResponse = new DefaultHttpClient()
						.execute(httpRequest);
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());

				JSONObject json = new JSONObject(strResult);
				System.out.println("===============" + strResult);
				String result = json.get("result").toString();

				// commodityClass 1 and 2 get their own labels; any other value gets the third
				// label.
				if (result.equals("0")) {
					JSONObject commodity = json.getJSONObject("commodity");
					JSONObject buCommodityInfo = json
							.getJSONObject("buCommodityInfo");
					commodityNo = buCommodityInfo.getString("commodityNo");

					commodityRemark = commodity.getString("commodityRemark");

					String commodityClass = commodity.getString("commodityClass");
					if (commodityClass.equals("1")) {
						commodityClassLabel = "展厅商品";
					} else if (commodityClass.equals("2")) {
						commodityClassLabel = "私家爆款";
					} else {
						commodityClassLabel = "推送商品";
					}

				} else {

					System.out.println("========原因========"
							+ json.get("result").toString()
							+ json.get("reason").toString());

				}
			} catch (Exception e) {
				e

				.printStackTrace();

			}

			// Fills imageUrls with the commodity's pictures; the PictureListAdapter below is built
			// on that same list.
			loadImageList();
			imageGrid = (GridView) findViewById(R.id.imageGrid);
			MyApplication.getInstance();
			imageAdapter = new PictureListAdapter(this, imageUrls);

		} else {
			commodityLayout.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);
			userInfoLayout.setOnClickListener(this);
			// Shows the fetched profile values; any that the request did not set are still null.
			sellerNameText.setText(sellerName);
			userTypeText.setText(userType);
			userNameText.setText(userName);
			imageLoader.displayImage("http://service.example/" + attachId,
					avatarImage);
		}
		// History loads after the profile fetch, so partner rows can use attachId.
		loadHistoryMessages();

		// Set in both branches; without a commodity these values are null.
		classText.setText(commodityClassLabel);
		numberText.setText(commodityNo);
		remarkText.setText(commodityRemark);

		messageList.setItemClickListener(new MessageItemClickListener(this));

		receiver = new NewMessageReceiver(this);
		// Listens for broadcasts with action PFB through NewMessageReceiver; onDestroy unregisters
		// it.
		IntentFilter intentFilter = new IntentFilter("PFB");

		registerReceiver(receiver, intentFilter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops voice playback held by VoicePlayListener's current listener. Then it discards a
		// recording in progress and hides the indicator so nothing keeps recording while paused.
		if (VoicePlayListener.isPlaying) {
			if (VoicePlayListener.currentListener != null) {
				
				VoicePlayListener.currentListener.stopPlaying();
			}
		}
		// Any exception from the recorder check or discard is ignored, so the pause always
		// completes.
		try {
			if (voiceRecorder.isRecording()) {
				voiceRecorder.discardRecording();
				recordingIndicator.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
