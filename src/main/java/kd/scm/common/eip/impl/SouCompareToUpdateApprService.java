/*
 * Gives EipApiService the fixed interface identifier used for this sourcing call.
 */
package kd.scm.common.eip.impl;

import kd.scm.common.eip.EipApiService;

/**
 * 寻源接口
 * 调用ESB同步修改比价审核人服务
 */
public class SouCompareToUpdateApprService extends EipApiService
{
	@Override
	public String getInterfaceId() {
		return "NEXT_SouCompare_UpdateAppr_Rec";
	}
}
