/*
 * Lets the user buy a VIP level for a number of months. The price is paid first from the
 * red-packet bonus, then from virtual coins, and any shortfall is shown as a recharge amount.
 * Tapping a level image sets vipLevel and levelPrice, highlights that image and calls recalculate,
 * which splits the total into bonusUsed, virtualUsed and rechargeNeeded. onCreate binds the views,
 * sends two asynchronous xUtils POSTs for VIP info and account data, then creates updateHandler
 * and starts waitThread. Static helpers take the activity as a parameter, so the separate callback
 * and listener classes reach its fields and the volatile loaded flags through them. submitVip
 * posts the chosen level, dates and deductions.
 */
package cn.zalvorio.pfbapp.jyh.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.client.HttpRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.zalvorio.pfbapp.R;
import cn.zalvorio.pfbapp.adapter.RowViews;
import cn.zalvorio.pfbapp.model.UserSession;
import cn.zalvorio.pfbapp.utils.ApiUrls;
import cn.zalvorio.pfbapp.utils.StringUtils;
import cn.zalvorio.pfbapp.view.dialog.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class JYHMyWangCaiVIP extends Activity implements View.OnClickListener{

	 private LinearLayout ruleLayout,headerLayout;
	 ImageView vip1Image;
	 private ImageView vip2Image;
	 private ImageView vip3Image;
	 private ImageView vip4Image;
	 private ImageView vip5Image;
	 TextView rechargeView;//coins still to be paid

	  UpdateHandler updateHandler;
	  ConfirmDialog confirmDialog;
	 
	 private EditText monthsInput;//extension
	 TextView vipInfoView;//vip data
	 TextView bonusInfoView;
	 TextView bonusDeductView;//hb data
	 TextView virtualDeductView;//buy data
	 private TextView submitView;//btn
	 /**
	  * Starts at 30, the VIP1 price, to match the initial vipLevel.
	  */
	 int levelPrice=30;//price per month of the selected level
	 private String selectedLevel="0";
	 private String selectedBonus="0";
	 /**
	  * Taken off levelPrice times months before bonus and coins are applied. A non-zero value also
	  * makes showVipInfo show bonusInfo.
	  */
	 int deduction=0;
	 int reserveCount=0;
	 int reserveAmount=0;
	 /**
	  * bonusAvailable and virtualAvailable are the balances recalculate spends from, in that
	  * order; the Used fields and rechargeNeeded hold its results.
	  */
	 int bonusAvailable=0;
	 int bonusUsed=0;
	 int virtualAvailable=0;
	 int virtualUsed=0;
	 int rechargeNeeded=0;
	 int totalPrice=0;
	 private CheckBox hbCheckBox,vipCheckBox;
	 String vipInfo,bonusInfo;
	 String levelId,endTime;//current level and its end date
	 
	 //set on the main thread, read by waitThread
	 volatile boolean vipInfoLoaded=false;
	 volatile boolean accountLoaded=false;
	 /**
	  * Built with the field initialisers but started only at the end of onCreate, after both
	  * requests are sent.
	  */
	 Thread waitThread=new Thread(new UiUpdateWaiter(this));
	 
	 private TextWatcher amountWatcher=new AmountWatcher(this);
	 
	 /**
	  * Returns every level image to the unselected drawable; each level case then marks its own
	  * image with click_25_wait.
	  */
	 final void resetLevelImages(){
		 vip1Image.setImageResource(R.drawable.click_25);
		 vip2Image.setImageResource(R.drawable.click_25);
		 vip3Image.setImageResource(R.drawable.click_25);
		 vip4Image.setImageResource(R.drawable.click_25);
		 vip5Image.setImageResource(R.drawable.click_25);
	 }
	 
	 /**
	  * Example: VIP2 (60) for 3 months with deduction 10 gives totalPrice 170. With bonusAvailable
	  * 50, hong is 120. With virtualAvailable 100, cai is 20, so bonusUsed is 50, virtualUsed is
	  * 100 and rechargeNeeded is 20. With virtualAvailable 150, cai is -30, so virtualUsed is 120
	  * and nothing needs recharging.
	  */
	 final void recalculate(){
		 String text=monthsInput.getText().toString();
		 System.out.println("=====str======"+text);
		 // An empty field zeroes the recharge and coin figures but leaves bonusUsed and the bonus
		 // text as they were.
		 if(StringUtils.isEmpty(text)){
			 rechargeNeeded=0;
			 rechargeView.setText(""+rechargeNeeded+"");
			 virtualUsed=0;
			 virtualDeductView.setText(""+virtualAvailable+"个可用，使用财神币抵扣"+virtualUsed+"");
		 }else{
			 // The text must parse as an int; any other text throws here.
			 int months=Integer.parseInt(text);
			 // This is zero or negative when the deduction covers the whole price, and the else
			 // branch then uses no bonus or coins.
			 totalPrice=levelPrice*months-deduction;
			 System.err.println(""+months*levelPrice+""+deduction+""+bonusAvailable+""+virtualAvailable);
			 if(totalPrice>0){//总额
				 int hong=totalPrice-bonusAvailable;//红包使用后
					System.err.println("=======使用红包之后======"+hong);
				 // The bonus alone covers the total, so bonusUsed is the total rather than the
				 // whole balance.
				 if(hong<=0){
					 bonusUsed=totalPrice;
					 virtualUsed=0;
					 rechargeNeeded=0;
					 rechargeView.setText(""+rechargeNeeded+"");
				 }else{
				 bonusUsed=bonusAvailable;
				 int cai=hong-virtualAvailable;//值大于零，说明需要充值；反之
				 // A cai of exactly 0 goes to the else branch, which spends all the coins and
				 // leaves rechargeNeeded at 0.
				 if(cai<0){
					 virtualUsed=hong;
					 System.out.println(""+virtualUsed);
					 rechargeNeeded=0;
					 rechargeView.setText(""+rechargeNeeded+"");
				 }else{
					 virtualUsed=virtualAvailable;
					 rechargeNeeded=cai;
					 System.out.println(""+virtualUsed);
					 rechargeView.setText(""+rechargeNeeded+"");
				 }
				 }
			 }else{
				 bonusUsed=0;
				 virtualUsed=0;
				 rechargeNeeded=0;
				 bonusUsed=0;
				 rechargeView.setText(""+rechargeNeeded+"");
			 }
			 virtualDeductView.setText(""+virtualAvailable+"个可用，使用财神币抵扣"+virtualUsed+"");
			 bonusDeductView.setText("使用红包抵扣"+bonusUsed+"");
		 }
	 }
	 
	 String vipLevel="VIP1";
	 SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
	 
	 /**
	  * The start is today and the end is today plus months times 30 days, so 3 months adds 90
	  * days, not calendar months. The deductions are whatever recalculate last produced. Returns
	  * "0" only when the reply's result is "0". Otherwise it returns "-99", which includes empty
	  * months text and replies that fail to parse.
	  */
	 final String submitVip(){
		 String status="-99";
		 try{
         JSONObject json=new JSONObject();
			String userId = UserSession.getInstance().getUserId();
			json.put("userId",userId);
         
         //level
         json.put("", vipLevel);
         
        //start time
     	String startTime=today();
     	json.put("startTime",startTime+"");
         
         //end time
     	int day=Integer.parseInt(monthsInput.getText().toString())*30;
     	Calendar cal = Calendar.getInstance();
     	cal.setTime(new Date());
     	cal.add(Calendar.DATE,day);
     	Date date=cal.getTime(); 
     	String endTime=String.valueOf(dateFormat.format(date));
         json.put("endTime", endTime+"");
         
         //account virtual
         String virtual=String.valueOf(virtualUsed);
         json.put("accountVirtual", virtual+"");
         
         //account bonus
         String bonus=String.valueOf(bonusUsed);
         json.put("accountBonus", bonus+"");
         
         String reply = StringUtils.postJson(ApiUrls.userVipAddUrl, json);
         // A reply that is not JSON throws here and is caught, which leaves status at "-99".
         JSONObject replyJson = new JSONObject(reply);
	        System.out.println("======================"+replyJson);
	        String result = replyJson.get("result").toString();
	        if(result.equals("0")){
	        	status="0";
	        }
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
		 return status;
	 }
	
	 /**
	  * Uses dateFormat, so the result has the yyyy-MM-dd form that daysBetween parses and
	  * submitVip sends.
	  */
	 final String today(){
		 long time=System.currentTimeMillis();
         Date date=new Date(time);
         String today=dateFormat.format(date);
         return today;
	 }

	 //marks the account request as finished
	 static void markAccountLoaded(JYHMyWangCaiVIP vip){
		 vip.accountLoaded=true;
	 }

	 //shows the loaded vip and red packet info
	 static void showVipInfo(JYHMyWangCaiVIP vip){
		 vip.vipInfoView.setText(vip.vipInfo);
		 if(vip.deduction==0){
			 vip.bonusInfoView.setText("");
		 }else{
			 vip.bonusInfoView.setText(vip.bonusInfo);
		 }
	 }

	 //creates the confirm dialog for opening the selected vip level
	 static void initConfirmDialog(JYHMyWangCaiVIP vip){
		 // The dialog is created once and reused. Each call rewrites its texts and gives it a new
		 // RechargeDialogListener.
		 if(vip.confirmDialog==null){
			 vip.confirmDialog=new ConfirmDialog(vip);
		 }
		 vip.confirmDialog.setTitle("");
		 vip.confirmDialog.setMessage(""+vip.vipLevel+""+vip.bonusUsed+"元，使用财神币"+vip.virtualUsed+"个还需使用财神币"+vip.rechargeNeeded+"");
		 vip.confirmDialog.setConfirmText("");
		 vip.confirmDialog.setCancelText("");
		 vip.confirmDialog.setDialogListener(new RechargeDialogListener(vip));
	 }

	 /**
	  * Puts back the VIP1 price without changing vipLevel or the highlighted image.
	  */
	 static void resetLevelPrice(JYHMyWangCaiVIP vip){
		 vip.levelPrice=30;
	 }

	 //marks the vip info request as finished
	 static void markVipInfoLoaded(JYHMyWangCaiVIP vip){
		 vip.vipInfoLoaded=true;
	 }
	 
	 /**
	  * Parses both yyyy-MM-dd dates, subtracts their milliseconds and divides by 86,400,000,
	  * truncating toward zero. A start one day after the end gives -1, and a day shortened by a
	  * clock change truncates down. Text that will not parse throws ParseException.
	  */
	 public final long daysBetween(String startTime,String endTime) throws ParseException{
	        return (dateFormat.parse(endTime).getTime()-dateFormat.parse(startTime).getTime())/(1000*60*60*24);
	    }

	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bridge_back_to_select:
			Intent ruleIntent=new Intent(JYHMyWangCaiVIP.this,JYHMYWangCaiVIPRule.class);
			startActivity(ruleIntent);
			break;
		// Each level case sets the name and price before recalculate, so the totals use the new
		// price. The prices rise by 30 per level, from 30 to 150.
		case R.id.rgh_um_to_cvs_bhuaplv:
			vipLevel="VIP1";
			levelPrice=30;
			resetLevelImages();
			recalculate();
			vip1Image.setImageResource(R.drawable.click_25_wait);
			break;
		case R.id.rngh_hum_cvs_bhua:
			vipLevel="VIP2";
			levelPrice=60;
			resetLevelImages();
			recalculate();
			vip2Image.setImageResource(R.drawable.click_25_wait);
			break;
		case R.id.rngh_hum_cvs_bhua_two:
			vipLevel="VIP3";
			levelPrice=90;
			resetLevelImages();
			recalculate();
			vip3Image.setImageResource(R.drawable.click_25_wait);
			break;
		case R.id.rngh_hum_cvs_bhua_three:
			vipLevel="VIP4";
			levelPrice=120;
			resetLevelImages();
			recalculate();
			vip4Image.setImageResource(R.drawable.click_25_wait);
			break;
		case R.id.rngh_hum_cvs_bhua_four:
			vipLevel="VIP5";
			levelPrice=150;
			resetLevelImages();
			recalculate();
			vip5Image.setImageResource(R.drawable.click_25_wait);
			break;
		case R.id.openup://submit vip
			// Empty text and zero months both get the at-least-one-month toast. The empty check
			// must come first, because parseInt of empty text throws.
			if(StringUtils.isEmpty(monthsInput.getText().toString())){
				Toast.makeText(JYHMyWangCaiVIP.this, "最少为一个月", Toast.LENGTH_SHORT).show();
				break;
			}
			if(Integer.parseInt(monthsInput.getText().toString())==0){
				Toast.makeText(JYHMyWangCaiVIP.this, "最少为一个月", Toast.LENGTH_SHORT).show();
				break;
			}
			// A positive shortfall swaps in the insufficient-balance message. This branch does not
			// create confirmDialog, so it must already exist.
			if(rechargeNeeded>0){
				confirmDialog.setMessage("余额不足，请到我的钱包充值财神币");
			}else{
				confirmDialog.setMessage(""+vipLevel+""+bonusUsed+"元，财神币使用"+virtualUsed+"个,财神币还需使用"+rechargeNeeded+"");
			}
			// Shown centred over the root view.
			confirmDialog.showAtLocation((View) findViewById(R.id.application_main), Gravity.CENTER, 0, 0);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jyhmywangcaivip);
		
		
		//key help
		ruleLayout=(LinearLayout) findViewById(R.id.bridge_back_to_select);
		ruleLayout.setOnClickListener(this);
		
		//------------------------------------------------Header
		headerLayout=(LinearLayout) findViewById(R.id.header);
		RowViews.addRow(this, "", headerLayout);
		
        vip1Image=(ImageView) findViewById(R.id.rgh_um_to_cvs_bhuaplv);
        vip1Image.setOnClickListener(this);
        vip2Image=(ImageView) findViewById(R.id.rngh_hum_cvs_bhua);
        vip2Image.setOnClickListener(this);
        vip3Image=(ImageView) findViewById(R.id.rngh_hum_cvs_bhua_two);
        vip3Image.setOnClickListener(this);
        vip4Image=(ImageView) findViewById(R.id.rngh_hum_cvs_bhua_three);
        vip4Image.setOnClickListener(this);
        vip5Image=(ImageView) findViewById(R.id.rngh_hum_cvs_bhua_four);
        vip5Image.setOnClickListener(this);
        
        submitView=(TextView) findViewById(R.id.openup);
        submitView.setOnClickListener(this);
        
        vipInfoView=(TextView) findViewById(R.id.tvvip);
        bonusInfoView=(TextView) findViewById(R.id.care_of);
        rechargeView=(TextView) findViewById(R.id.u_care_of);
        
        monthsInput=(EditText) findViewById(R.id.et_extension_time);
        monthsInput.addTextChangedListener(amountWatcher);
        
        bonusDeductView=(TextView) findViewById(R.id.hb);
        virtualDeductView=(TextView) findViewById(R.id.buy_hb);
        
        hbCheckBox=(CheckBox) findViewById(R.id.checkbox_hb);
        
        vipCheckBox=(CheckBox) findViewById(R.id.checkbox_vip);
		
		try{
			JSONObject json=new JSONObject();
			
			String userId = UserSession.getInstance().getUserId();
			json.put("userId", userId);
	        // 20000 is passed to the xUtils HttpUtils constructor as the connection timeout in
	        // milliseconds.
	        com.lidroid.xutils.HttpUtils hu=new com.lidroid.xutils.HttpUtils(20000);
	        // The request runs asynchronously, so onCreate returns before the callback runs. The
	        // same activity is passed as both constructor arguments.
	        hu.send(HttpRequest.HttpMethod.POST, ApiUrls.userVipInfoUrl,StringUtils.toRequestParams(json),new VipLevelCallback(this,JYHMyWangCaiVIP.this));
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		 try{
				JSONObject json=new JSONObject();
				
				String userId = UserSession.getInstance().getUserId();
				json.put("userId", userId);
			 com.lidroid.xutils.HttpUtils hu=new com.lidroid.xutils.HttpUtils(20000);
		     // This second request is independent of the first, so the two callbacks may finish in
		     // either order.
		     hu.send(HttpRequest.HttpMethod.POST, ApiUrls.selectUserAccountUrl,StringUtils.toRequestParams(json),new AccountInfoCallback(this,JYHMyWangCaiVIP.this));	
			}catch(JSONException e){
				e.printStackTrace();
			}
			// updateHandler is assigned just before waitThread starts.
			updateHandler=new UpdateHandler(this);
			waitThread.start();
	}
}
