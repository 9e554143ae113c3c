/*
 * Gives EipApiService the fixed interface identifier used for this sourcing call.
 */
package kd.scm.common.eip.impl;

import kd.scm.common.eip.EipApiService;

/**
 * 寻源接口
 * 调用ESB同步比价生成合同服务
 */
public class SouCompareToContractService extends EipApiService
{
	@Override
	public String getInterfaceId() {
		return "NEXT_SouCompare_ToContract_Rec";
	}
}
