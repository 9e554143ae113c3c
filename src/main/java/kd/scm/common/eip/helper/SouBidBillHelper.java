package kd.scm.common.eip.helper;

/**
 * 寻源竞价单集成保存
 */
public abstract class SouBidBillHelper extends SouBillSaveHelper {
}
