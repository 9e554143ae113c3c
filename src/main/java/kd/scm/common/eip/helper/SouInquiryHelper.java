package kd.scm.common.eip.helper;

/**
 * 寻源询报价单集成保存
 */
public abstract class SouInquiryHelper extends SouBillSaveHelper {
}
