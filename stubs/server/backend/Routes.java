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
		ENDPOINTS.put("userListSearch", UserApi::userListSearch);
		ENDPOINTS.put("userBoothList", UserApi::userBoothList);
		ENDPOINTS.put("userPurchList", UserApi::userPurchList);
		ENDPOINTS.put("userEditInfo", UserApi::userEditInfo);
		ENDPOINTS.put("userEditPwd", UserApi::userEditPwd);
		ENDPOINTS.put("imgFaceUpLoad", UserApi::imgFaceUpLoad);
		ENDPOINTS.put("orgInfoSelect", UserApi::orgInfoSelect);
		// RelationApi: friends, applications, counts
		ENDPOINTS.put("relationList", RelationApi::relationList);
		ENDPOINTS.put("relationApplyCount", RelationApi::relationApplyCount);
		ENDPOINTS.put("userPushCount", RelationApi::userPushCount);
		ENDPOINTS.put("trackInfoAdd", RelationApi::trackInfoAdd);
		ENDPOINTS.put("relationListSearch", RelationApi::relationListSearch);
		ENDPOINTS.put("userListSelectByRelationType", RelationApi::userListSelectByRelationType);
		ENDPOINTS.put("relationInfoSelect", RelationApi::relationInfoSelect);
		ENDPOINTS.put("relationTypeEdit", RelationApi::relationTypeEdit);
		ENDPOINTS.put("relationDelete", RelationApi::relationDelete);
		ENDPOINTS.put("relationApplyAdd", RelationApi::relationApplyAdd);
		ENDPOINTS.put("relationApplyList", RelationApi::relationApplyList);
		ENDPOINTS.put("relationApply", RelationApi::relationApply);
		ENDPOINTS.put("relationRefuse", RelationApi::relationRefuse);
		// OrderApi: cart lines and orders
		ENDPOINTS.put("orderShoppingCart", OrderApi::orderShoppingCart);
		ENDPOINTS.put("orderList", OrderApi::orderList);
		ENDPOINTS.put("orderAdd", OrderApi::orderAdd);
		ENDPOINTS.put("orderInfoAdd", OrderApi::orderInfoAdd);
		ENDPOINTS.put("orderInfoDelete", OrderApi::orderInfoDelete);
		ENDPOINTS.put("orderInfo", OrderApi::orderInfo);
		ENDPOINTS.put("subOrderSelect", OrderApi::subOrderSelect);
		ENDPOINTS.put("boothOrderInput", OrderApi::boothOrderInput);
		ENDPOINTS.put("orderCancel", OrderApi::orderCancel);
		ENDPOINTS.put("orderComplete", OrderApi::orderComplete);
		ENDPOINTS.put("purchActivityListSelect", OrderApi::purchActivityListSelect);
		// AccountApi: accounts and money, VIP, sign-in, red packets, bank cards
		ENDPOINTS.put("selectUserAccount", AccountApi::selectUserAccount);
		ENDPOINTS.put("accountRecharge", AccountApi::accountRecharge);
		ENDPOINTS.put("rechargeListSelect", AccountApi::rechargeListSelect);
		ENDPOINTS.put("userVipInfo", AccountApi::userVipInfo);
		ENDPOINTS.put("userVipAdd", AccountApi::userVipAdd);
		ENDPOINTS.put("checkInListByUserId", AccountApi::checkInListByUserId);
		ENDPOINTS.put("checkInAdd", AccountApi::checkInAdd);
		ENDPOINTS.put("userCodeShare", AccountApi::userCodeShare);
		ENDPOINTS.put("userCardInfoAdd", AccountApi::userCardInfoAdd);
		// be-misc: system messages, labour, feedback (SysApi); floors (FloorApi); finance (FinanceApi)
		ENDPOINTS.put("sysMsgListSelect", SysApi::sysMsgListSelect);
		ENDPOINTS.put("sysMsgListSelectByType", SysApi::sysMsgListSelectByType);
		ENDPOINTS.put("laborListSelect", SysApi::laborListSelect);
		ENDPOINTS.put("laborDemandAdd", SysApi::laborDemandAdd);
		ENDPOINTS.put("laborDemandListSelect", SysApi::laborDemandListSelect);
		ENDPOINTS.put("sysBackAdd", SysApi::sysBackAdd);
		ENDPOINTS.put("sysBackListSelect", SysApi::sysBackListSelect);
		ENDPOINTS.put("floorList", FloorApi::floorList);
		ENDPOINTS.put("floorInfo", FloorApi::floorInfo);
		ENDPOINTS.put("floorInfoAdd", FloorApi::floorInfoAdd);
		ENDPOINTS.put("imgFloorUpLoad", FloorApi::imgFloorUpLoad);
		ENDPOINTS.put("floorInfoDelete", FloorApi::floorInfoDelete);
		ENDPOINTS.put("financingAdd", FinanceApi::financingAdd);
		ENDPOINTS.put("financingList", FinanceApi::financingList);
		ENDPOINTS.put("financingInfo", FinanceApi::financingInfo);
		ENDPOINTS.put("financingDelete", FinanceApi::financingDelete);
		ENDPOINTS.put("investmentAdd", FinanceApi::investmentAdd);
		ENDPOINTS.put("investmentList", FinanceApi::investmentList);
		ENDPOINTS.put("investmentInfo", FinanceApi::investmentInfo);
		ENDPOINTS.put("investmentDelete", FinanceApi::investmentDelete);
		ENDPOINTS.put("intentAdd", FinanceApi::intentAdd);
		ENDPOINTS.put("intentList", FinanceApi::intentList);
		ENDPOINTS.put("intentListByProUserId", FinanceApi::intentListByProUserId);
		ENDPOINTS.put("intentApply", FinanceApi::intentApply);
		ENDPOINTS.put("intentRefuse", FinanceApi::intentRefuse);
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
