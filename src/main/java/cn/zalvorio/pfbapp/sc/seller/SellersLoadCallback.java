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

	SellersLoadCallback(SCSellersActivity paramSCSellersActivity, Activity paramActivity)
	  {
	    super(paramActivity);
	    this.activity =paramSCSellersActivity;
	  }

	  public final void onFailure(HttpException paramHttpException, String paramString)
	  {
	    Toast.makeText(this.activity, "", Toast.LENGTH_LONG).show();
	  }

	  public final void onSuccess(ResponseInfo responseinfo)
	  {
		  
		  boolean b=StringUtils.isEmpty((String)responseinfo.result);
		  
		  try
		      {
		        if (!b)
		        {
		          JSONObject localObject = new JSONObject((String)responseinfo.result);
		          System.out.println("==============="+localObject);
		          if (localObject.get("result").toString().equals("0"))
		          {
		            
		            JSONObject localJSONObject = localObject.getJSONObject("userList");
		            
		            JSONArray localJSONArray = localJSONObject.getJSONArray("list");
		            
		            SellersLoadCallback.this.activity.pageCount = localJSONObject.getInt("totalPage");
		            
		            SellersLoadCallback.this.activity.pageNum = localJSONObject.getInt("pageNum");
		            
		            for (int i = 0; i < localJSONArray.length(); i++)
		            {
		              if (SellersLoadCallback.this.activity.pageNum == 1)
		            	  
		              {
		                if (localJSONArray.length() > 0)
		                {
		                  SellersLoadCallback.this.activity.listView.setVisibility(View.VISIBLE);
		                }
		                else
		                {
		                  SellersLoadCallback.this.activity.listView.setVisibility(View.GONE);
		                }
		              }
		              
		              if (SellersLoadCallback.this.activity.pageCount == SellersLoadCallback.this.activity.pageNum)
		                SellersLoadCallback.this.activity.listView.setPullLoadEnable(false);
		              SellersLoadCallback.this.activity.currentUser = new OrderInfo();
		              JSONObject localJSONObject7 = (JSONObject)localJSONArray.get(i);
		              
		              String str1 = localJSONObject7.getString("deptName").toString().equals("null") ? "" : localJSONObject7.getString("deptName").toString();
		              String str2 = localJSONObject7.getString("userSignature").toString().equals("null") ? "" : localJSONObject7.getString("userSignature").toString();

		              String str3 = localJSONObject7.getString("userId").toString();
		              String str4 = localJSONObject7.getString("attachId").toString();
		              
		              SellersLoadCallback.this.activity.currentUser.setShopId(str1);
		              SellersLoadCallback.this.activity.currentUser.setNote(str3);
		              SellersLoadCallback.this.activity.currentUser.setAddress(str2);
		              SellersLoadCallback.this.activity.currentUser.setMerchantName(str4);
		              SellersLoadCallback.this.activity.adapter.items.add(SellersLoadCallback.this.activity.currentUser);

		              if (i == -1 + localJSONArray.length())
		                SellersLoadCallback.this.activity.adapter.notifyDataSetChanged();
		            }

		            return;
		          }
		        }
		      }
		      catch (JSONException localJSONException)
		      {
		        localJSONException.printStackTrace();
		      }
	  }
}
