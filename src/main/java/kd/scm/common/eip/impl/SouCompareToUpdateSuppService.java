/*
 * Gives EipApiService the fixed interface identifier used for this sourcing call.
 */
package kd.scm.common.eip.impl;

import kd.scm.common.eip.EipApiService;

/**
 * 寻源接口
 * 调用ESB同步修改比价供应商服务
 */
public class SouCompareToUpdateSuppService extends EipApiService
{
	@Override
	public String getInterfaceId() {
		return "NEXT_SouCompare_UpdateSupp_Rec";
	}
}
