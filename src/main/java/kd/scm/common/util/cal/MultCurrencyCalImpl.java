package kd.scm.common.util.cal;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kd.bos.entity.datamodel.IDataModel;

/**
 * 多币种报价分录价格计算：单价与含税单价按税率互算
 */
public class MultCurrencyCalImpl {
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    /**
     * While false, field changes do not cascade into further calculations.
     */
    private boolean needChange = true;

    public boolean isNeedChange() {
        return needChange;
    }

    public void needChange(boolean needChange) {
        this.needChange = needChange;
    }

    public String getPRICE() {
        return "price";
    }

    public String getTAXPRICE() {
        return "taxprice";
    }

    public String getTAXRATE() {
        return "taxrate";
    }

    /**
     * Sets the row's tax price to price x (1 + taxRate / 100).
     */
    public void calEntryTaxPriceByPrice(IDataModel model, int row, BigDecimal price, BigDecimal taxRate) {
        model.setValue(getTAXPRICE(), zeroIfNull(price).multiply(taxFactor(taxRate)), row);
    }

    /**
     * Sets the row's price to taxPrice / (1 + taxRate / 100), 10 decimal places, half up.
     */
    public void calEntryPriceByTaxPrice(IDataModel model, int row, BigDecimal taxPrice, BigDecimal taxRate) {
        model.setValue(getPRICE(), zeroIfNull(taxPrice).divide(taxFactor(taxRate), 10, RoundingMode.HALF_UP), row);
    }

    private static BigDecimal taxFactor(BigDecimal taxRate) {
        return BigDecimal.ONE.add(zeroIfNull(taxRate).divide(HUNDRED));
    }

    private static BigDecimal zeroIfNull(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
