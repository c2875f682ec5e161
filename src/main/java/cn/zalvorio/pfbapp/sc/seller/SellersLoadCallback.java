/*
 * Handles the reply to one page request of the seller list for SCSellersActivity, writing straight
 * into that activity's fields. A reply with result "0" updates pageCount and pageNum, turns each
 * user into an OrderInfo appended to the adapter, and refreshes the list once after the last one.
 * Empty replies, other result codes and JSON errors leave the list untouched; a network failure
 * shows a toast.
 */
package cn.zalvorio.pfbapp.sc.seller;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SellersLoadCallback extends RequestCallBack{
	final SCSellersActivity activity;

	/**
	 * The first argument receives the results; the second is handed to the RequestCallBack
	 * constructor.
	 */
	SellersLoadCallback(SCSellersActivity sellersActivity, Activity activity)
	  {
	    super(activity);
	    this.activity =sellersActivity;
	  }

	  public final void onFailure(HttpException error, String msg)
	  {
	    Toast.makeText(this.activity, "", Toast.LENGTH_LONG).show();
	  }

	  public final void onSuccess(ResponseInfo responseInfo)
	  {
		  
		  // Computed before parsing; when it is true nothing below runs and the list is left as it
		  // was.
		  boolean empty=StringUtils.isEmpty((String)responseInfo.result);
		  
		  try
		      {
		        if (!empty)
		        {
		          JSONObject json = new JSONObject((String)responseInfo.result);
		          System.out.println("==============="+json);
		          if (json.get("result").toString().equals("0"))
		          {
		            
		            JSONObject userList = json.getJSONObject("userList");
		            
		            JSONArray users = userList.getJSONArray("list");
		            
		            // Both page values are stored before the loop so the last-page check below
		            // compares values from this same reply.
		            SellersLoadCallback.this.activity.pageCount = userList.getInt("totalPage");
		            
		            SellersLoadCallback.this.activity.pageNum = userList.getInt("pageNum");
		            
		            for (int i = 0; i < users.length(); i++)
		            {
		              if (SellersLoadCallback.this.activity.pageNum == 1)
		            	  
		              {
		                if (users.length() > 0)
		                {
		                  SellersLoadCallback.this.activity.listView.setVisibility(View.VISIBLE);
		                }
		                else
		                {
		                  SellersLoadCallback.this.activity.listView.setVisibility(View.GONE);
		                }
		              }
		              
		              // When the reply's page is the last one, for example totalPage 3 and pageNum
		              // 3, pull-to-load is switched off; SellersRefreshRunnable turns it back on.
		              if (SellersLoadCallback.this.activity.pageCount == SellersLoadCallback.this.activity.pageNum)
		                SellersLoadCallback.this.activity.listView.setPullLoadEnable(false);
		              // currentUser is an activity field used as a scratch slot; each pass
		              // replaces it with a fresh object before that object is added to the
		              // adapter.
		              SellersLoadCallback.this.activity.currentUser = new OrderInfo();
		              JSONObject user = (JSONObject)users.get(i);
		              
		              // A JSON null read with getString comes back as the text "null", which is
		              // mapped to an empty string here.
		              String deptName = user.getString("deptName").toString().equals("null") ? "" : user.getString("deptName").toString();
		              String userSignature = user.getString("userSignature").toString().equals("null") ? "" : user.getString("userSignature").toString();

		              String userId = user.getString("userId").toString();
		              String attachId = user.getString("attachId").toString();
		              
		              // OrderInfo setters carry user data: department in shopId, userId in note,
		              // signature in address and attachId in merchantName, so readers of the
		              // adapter items must follow this mapping.
		              SellersLoadCallback.this.activity.currentUser.setShopId(deptName);
		              SellersLoadCallback.this.activity.currentUser.setNote(userId);
		              SellersLoadCallback.this.activity.currentUser.setAddress(userSignature);
		              SellersLoadCallback.this.activity.currentUser.setMerchantName(attachId);
		              SellersLoadCallback.this.activity.adapter.items.add(SellersLoadCallback.this.activity.currentUser);

		              // The adapter is notified once, after the final element, rather than per
		              // row; with an empty list the loop never runs and no notify happens.
		              if (i == -1 + users.length())
		                SellersLoadCallback.this.activity.adapter.notifyDataSetChanged();
		            }

		            return;
		          }
		        }
		      }
		      catch (JSONException e)
		      {
		        e.printStackTrace();
		      }
	  }
}
