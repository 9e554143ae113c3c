/*
 * Gives EipApiService the fixed interface identifier used for this sourcing call.
 */
package kd.scm.common.eip.impl;

import kd.scm.common.eip.EipApiService;

/**
 * 寻源接口
 * 调用ESB删除单据服务
 */
public class SouBillDeletePurReqService extends EipApiService {
    @Override
    protected String getInterfaceId() {
        return "NEXT_SouDeleteBillno_Rec";
    }
}
