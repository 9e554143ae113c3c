/*
 * Sets up the shared SouInquiryHelper save logic for the sou_inquiry entity. It supplies the
 * entity key, writes fixed defaults onto each new head and answers true from isNotUpdated for
 * every record. The add hooks only call the helper, which owns the save order.
 */
package kd.scm.common.isc.util;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.scm.common.eip.helper.SouInquiryHelper;
import kd.scm.common.enums.BillStatusEnum;
import kd.scm.common.enums.ConfirmStatusEnum;

/**
 * @desc 寻源询报价单新增保存通用方法(IaCos)
 */
public class SouInquirySaveUtil extends SouInquiryHelper{
	/**
	 * The helper reads this key through getEntityKey to decide which entity is created and saved.
	 */
	private static String ENTITY_KEY = "sou_inquiry";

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
		obj.set("billstatus", BillStatusEnum.SAVE.getVal());                 	
		// Unlike the bid bill defaults, the inquiry is written as already confirmed.
		obj.set("cfmstatus",ConfirmStatusEnum.CONFIRM.getVal());
		// The supplier scope and the end date are cleared to null, not defaulted.
		obj.set("supscope", null);
		obj.set("exchrate", BigDecimal.ONE);
		// The title is copied from the bill-number field of obj, so the bill number must already
		// be set before this method runs.
		obj.set("inquirytitle", obj.get(getBillNumber()));//询报价名称
		obj.set("enddate", null);
		obj.set("turns", "1");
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
		// This returns true for every object and head map, so the helper always takes the same
		// not-updated branch.
		return true;
	}
}
