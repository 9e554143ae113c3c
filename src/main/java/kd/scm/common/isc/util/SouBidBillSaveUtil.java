/*
 * Sets up the shared SouBidBillHelper save logic for the sou_bidbill entity. It gives the helper
 * the entity key, writes fixed defaults onto each new head record and answers true from
 * isNotUpdated for every record. The before and after add hooks only call the helper, so the save
 * order and the entry handling stay with the superclass.
 */
package kd.scm.common.isc.util;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.scm.common.eip.helper.SouBidBillHelper;
import kd.scm.common.enums.BillStatusEnum;
import kd.scm.common.enums.ConfirmStatusEnum;

/**
 * @desc 寻源竞价单新增保存通用方法(IaCos)
 */
public class SouBidBillSaveUtil extends SouBidBillHelper{
	/**
	 * The helper reads this key through getEntityKey, so changing it redirects every load and save
	 * to another entity.
	 */
	private static String ENTITY_KEY = "sou_bidbill";
	
	@Override
	protected String getEntityKey() {
		return ENTITY_KEY;
	}
	
	/**
	 * 头部字段默认值
	 * @param obj
	 * @return
	 */
	@Override
	protected DynamicObject setHeadDefaultProperties(DynamicObject obj) {
		// A new bill starts with the saved bill status and the unconfirmed status, so it is still
		// open to edits and confirmation.
		obj.set("billstatus", BillStatusEnum.SAVE.getVal());                 	
		obj.set("cfmstatus",ConfirmStatusEnum.UNCONFIRM.getVal());
		obj.set("checktype", "1");
		// The values below are constants written onto every new head, whatever the record is.
		obj.set("bidtime", 60);
		obj.set("bidnumber", 3);//3次
		obj.set("open2", "1");//立即开标
		obj.set("open3", "0");//实时排名（否）
		obj.set("open4", "0");//显示所有投标人名称（否）
		obj.set("taxtype", "1");
		obj.set("invtype", "1");
		obj.set("pushnotice", "0");
		return obj;
	}

	@Override
	public void beforeAddEntity(List<DynamicObject> dynamicObjects, Map<String, Map<String, Object>> headDataMap, Map<String, Map<String, Object>> entryDataMap) {
		super.beforeAddEntity(dynamicObjects, headDataMap, entryDataMap);
	}

	@Override
	public void afterAddEntity(List<DynamicObject> dynamicObjects, Map<String, Map<String, Object>> headDataMap, Map<String, Map<String, Object>> entryDataMap) {
		super.afterAddEntity(dynamicObjects, headDataMap, entryDataMap);
	}

	/**
	 * 该方法是设置字段不需要更新
	 * @param obj
	 * @param headData
	 * @return
	 */
	@Override
	protected boolean isNotUpdated(DynamicObject obj, Map<String, Object> headData) {
		// This returns true for any object and any head map, so the helper's update check takes
		// the same branch for every record.
		return true;
	}
}
