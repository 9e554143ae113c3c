/*
 * Tax calculation types, each mapped to the digit code that getVal returns, "1" or "2".
 */
package kd.scm.common.enums;

/**
 * 计税类型
 */
public enum TaxTypeEnum {
    TAXSEXPRICE_INTAX("1"),
    TAXSINPRICE_INTAX("2");

    private final String val;

    TaxTypeEnum(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
