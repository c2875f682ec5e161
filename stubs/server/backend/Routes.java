package backend;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The endpoints by name (the path /&lt;name&gt;.action). To add one, write a static method
 * {@code JSONObject name(Request r)} in the handler class of its area and register it here.
 */
final class Routes {

	interface Endpoint {
		JSONObject handle(Request r) throws Exception;
	}

	static final Map<String, Endpoint> ENDPOINTS = new HashMap<String, Endpoint>();

	static {
		// SysApi: what the server alone holds
		ENDPOINTS.put("typeListSelect", SysApi::typeListSelect);
		ENDPOINTS.put("sysInfoSelectByType", SysApi::sysInfoSelectByType);
		// UserApi: accounts, login, phone codes, profiles, user lists
		ENDPOINTS.put("userLogin", UserApi::userLogin);
		ENDPOINTS.put("userPhoneCode", UserApi::userPhoneCode);
		ENDPOINTS.put("phoneCodeSelect", UserApi::phoneCodeSelect);
		ENDPOINTS.put("userInfoAdd", UserApi::userInfoAdd);
		ENDPOINTS.put("userEditByUserIdAndPwd", UserApi::userEditByUserIdAndPwd);
		ENDPOINTS.put("marketActivate", UserApi::marketActivate);
		ENDPOINTS.put("userInfoSelectByUserId", UserApi::userInfoSelectByUserId);
		ENDPOINTS.put("marketSelectBoothList", UserApi::marketSelectBoothList);
		ENDPOINTS.put("marketSelectPurchList", UserApi::marketSelectPurchList);
		// RelationApi: friends, applications, counts
		ENDPOINTS.put("relationList", RelationApi::relationList);
		ENDPOINTS.put("relationApplyCount", RelationApi::relationApplyCount);
		ENDPOINTS.put("userPushCount", RelationApi::userPushCount);
		ENDPOINTS.put("trackInfoAdd", RelationApi::trackInfoAdd);
		// OrderApi: cart lines and orders
		ENDPOINTS.put("orderShoppingCart", OrderApi::orderShoppingCart);
		ENDPOINTS.put("orderList", OrderApi::orderList);
		// GoodsApi: goods, their pictures, areas, promotions
		ENDPOINTS.put("commodityAdd", GoodsApi::commodityAdd);
		ENDPOINTS.put("commodityEdit", GoodsApi::commodityEdit);
		ENDPOINTS.put("commoditySelect", GoodsApi::commoditySelect);
		ENDPOINTS.put("imgListByobjId", GoodsApi::imgListByobjId);
		ENDPOINTS.put("commodityDelete", GoodsApi::commodityDelete);
		ENDPOINTS.put("commodityDeleteByIds", GoodsApi::commodityDeleteByIds);
		ENDPOINTS.put("commodityPageInfoListByBooth", GoodsApi::commodityPageInfoListByBooth);
		ENDPOINTS.put("commodityPageInfoListByParam", GoodsApi::commodityPageInfoListByParam);
		ENDPOINTS.put("selectAreaCodeList", GoodsApi::selectAreaCodeList);
		ENDPOINTS.put("activityInfoList", GoodsApi::activityInfoList);
		ENDPOINTS.put("activityInfoAdd", GoodsApi::activityInfoAdd);
		ENDPOINTS.put("userActivityInfoAdd", GoodsApi::userActivityInfoAdd);
		ENDPOINTS.put("activityDelete", GoodsApi::activityDelete);
	}
}
