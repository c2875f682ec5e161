/*
 * xUtils callback that turns a relation-list response into OrderInfo rows for the adapter of
 * CgsGoodsZhanTingAcitivity. An empty body or a result other than "0" changes nothing. Otherwise
 * the empty view is shown or hidden by the list size, each relation is copied into a new OrderInfo
 * held in the activity's dataHelper field, and that row is appended to adapter.sellers. The
 * adapter is notified once, after the last row.
 */
package cn.zalvorio.pfbapp.cgs.goods;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.zalvorio.pfbapp.model.OrderInfo;
import cn.zalvorio.pfbapp.utils.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ZhanTingRelationCallback extends RequestCallBack {
	final CgsGoodsZhanTingAcitivity acitivity;

	ZhanTingRelationCallback(final CgsGoodsZhanTingAcitivity activity, final Activity mActivity) {
		super(mActivity);
		this.acitivity = activity;
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		// Failure shows only a long toast, and the list and empty view stay as they were.
		Toast.makeText(this.acitivity, "", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(ResponseInfo responseInfo) {
		// Checking for an empty body first means such a response skips JSON parsing entirely.
		boolean isEmpty = StringUtils.isEmpty((String) responseInfo.result);
		try {
			if (!isEmpty) {
				JSONObject jsonData = new JSONObject((String) responseInfo.result);
				System.out.println("===============" + jsonData);
				// Calling toString on the result lets both a string "0" and a numeric 0 pass.
				if (jsonData.get("result").toString().equals("0")) {
					JSONArray relationArray = jsonData
							.getJSONArray("relationList");
					// Visibility is decided before any row is parsed. For example, for three
					// relations the empty view is hidden even if the second one later fails to
					// parse.
					if (relationArray.length() > 0) {
						ZhanTingRelationCallback.this.acitivity.emptyView
								.setVisibility(View.GONE);
					} else {
						ZhanTingRelationCallback.this.acitivity.emptyView
								.setVisibility(View.VISIBLE);
					}
					for (int i = 0; i < relationArray.length(); i++) {
						// dataHelper gets a new object for each row, and each row is added to
						// sellers before the next iteration replaces the field, so every entry in
						// sellers is a distinct object.
						ZhanTingRelationCallback.this.acitivity.dataHelper = new OrderInfo();
						JSONObject itemJSON = (JSONObject) relationArray.get(i);
						String deptName = itemJSON.getString("deptName")
								.toString();
						String userSignature = itemJSON.getString(
								"userSignature").toString();
						String deptId = itemJSON.getString("deptId").toString();
						String userId = itemJSON.getString("userId");
						String attachId = itemJSON.getString("attachId")
								.toString();
						String orgTypeid = itemJSON.getString("orgTypeid")
								.toString();
						String realName = itemJSON.getString("realName")
								.toString();
						// Relation fields are stored through these setters: realName into status,
						// deptName into shopId, userSignature into address, attachId into
						// merchantName, deptId into note, orgTypeid into total and userId into
						// createTime.
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setStatus(realName);
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setShopId(deptName);
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setAddress(userSignature);
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setMerchantName(attachId);
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setNote(deptId);
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setTotal(orgTypeid);
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setCreateTime(userId);
						// Every actList entry becomes a map in the row's items. An actType "0"
						// entry also sets the remark to actAmount followed by actDiscount, and any
						// other actType sets the title that way. With several entries of one kind,
						// the last one wins.
						List activities = new ArrayList();
						JSONArray actArray = itemJSON.getJSONArray("actList");
						for (int j = 0; j < actArray.length(); j++) {
							Map zhanTingActivity = new HashMap();
							JSONObject actObject = actArray.getJSONObject(j);
							zhanTingActivity.put("actType",
									actObject.getString("actType"));
							zhanTingActivity.put("",
									"" + actObject.getString("actAmount") + ""
											+ actObject.getString("actDiscount"));
							activities.add(zhanTingActivity);
							if (actObject.getString("actType").equals("0")) {
								ZhanTingRelationCallback.this.acitivity.dataHelper
										.setRemark(""
												+ actObject
														.getString("actAmount")
												+ ""
												+ actObject
														.getString("actDiscount"));
							} else {
								ZhanTingRelationCallback.this.acitivity.dataHelper
										.setTitle(""
												+ actObject
														.getString("actAmount")
												+ ""
												+ actObject
														.getString("actDiscount"));
							}
						}
						ZhanTingRelationCallback.this.acitivity.dataHelper
								.setItems(activities);
						ZhanTingRelationCallback.this.acitivity.adapter.sellers
								.add(ZhanTingRelationCallback.this.acitivity.dataHelper);
						// Notifying only at the last index means an empty relationList never calls
						// notifyDataSetChanged.
						if (i == -1 + relationArray.length()) {
							ZhanTingRelationCallback.this.acitivity.adapter
									.notifyDataSetChanged();
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
