/*
 * Gives EipApiService the fixed interface identifier this sourcing call is sent under.
 */
package kd.scm.common.eip.impl;

import kd.scm.common.eip.EipApiService;

/**
 * 寻源接口
 * 调用ESB寻源竞价结果回写到采购订单服务
 */
public class SouBidToOrderService extends EipApiService {
    @Override
    protected String getInterfaceId() {
        return "NEXT_SouBidToPurOrder_Rec";
    }
}
