/*
 * A form plugin that keeps the price and the tax-inclusive price of each entry row consistent, and
 * that limits the choices in the quote-currency picker. Edits to price, taxprice or taxrate go
 * through MultCurrencyCalImpl. Its needChange flag is cleared while the recalculation runs, so the
 * model writes it makes are not handled again by propertyChanged. The picker filter is built from
 * the form's currency, exchange-rate table and rate date. These are read from header fields whose
 * names carry the getPreTag suffix. Subclasses override getPreTag and getEntryEntity to reuse this
 * logic on other layouts.
 */
package kd.scm.common.parent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7SelectEvent;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.scm.common.enums.TaxTypeEnum;
import kd.scm.common.util.cal.MultCurrencyCalImpl;

/**
 * 多币种报价计算插件实现类
 */
public class AbstractMultCurrencyPlugin extends AbstractFormPlugin implements BeforeF7SelectListener {

  /**
   * Holds the calculator and its needChange guard. The guard is per plugin instance and is shared
   * by every propertyChanged call on it.
   */
  private MultCurrencyCalImpl currCal = new MultCurrencyCalImpl();

  @Override
  public void registerListener(final EventObject eventObject) {
    super.registerListener(eventObject);
    // The listener is attached only when the form has a quotecurr control, so on layouts without
    // one beforeF7Select is never called.
    BasedataEdit quotecurr = this.getView().getControl("quotecurr");
    if (quotecurr != null) {
      quotecurr.addBeforeF7SelectListener(this);
    }
  }

  @Override
  public void beforeBindData(final EventObject eventObject) {
    super.beforeBindData(eventObject);

    DynamicObjectCollection details = this.getModel().getDataEntity().getDynamicObjectCollection(this.getEntryEntity());

    if (details != null && details.size() > 0) {

      for (int i = 0; i < details.size(); i++) {
        DynamicObject object = details.get(i);
      }

    }
  }

  @Override
  public void propertyChanged(final PropertyChangedArgs e) {
    // When needChange is false, a change raised by the calculator's own writes is skipped as a
    // whole.
    if (currCal.isNeedChange()) {
      // 改变标志，防止级联
      currCal.needChange(false);
      String key = e.getProperty().getName();
      IDataModel model = this.getModel();

      ChangeData[] changeSet = e.getChangeSet();
      // A change set can hold several rows, so each row is recalculated with its own row index and
      // data entity.
      for (int i = 0; i < changeSet.length; i++) {
        ChangeData changeData = changeSet[i];
        Object newValue = changeData.getNewValue();
        Object oldValue = changeData.getOldValue();
        DynamicObject dataEntity = changeData.getDataEntity();
        int rowIndex = changeData.getRowIndex();

        // Null or unchanged values are skipped, so clearing a field never starts a recalculation.
        // A value that is not a BigDecimal is ignored in each case below.
        if (newValue != null && !newValue.equals(oldValue)) {
          switch (key) {
            // The tax-inclusive price is derived from the new price and the row's current tax
            // rate.
            case "price":
              if (newValue instanceof BigDecimal) {
                BigDecimal taxRate = dataEntity.getBigDecimal(currCal.getTAXRATE());
                currCal.calEntryTaxPriceByPrice(model, rowIndex, (BigDecimal) newValue, taxRate);
              }
              break;
            // The reverse direction: the price is derived from the new tax-inclusive price and the
            // row's tax rate.
            case "taxprice":
              if (newValue instanceof BigDecimal) {
                BigDecimal taxRate = dataEntity.getBigDecimal(currCal.getTAXRATE());
                currCal.calEntryPriceByTaxPrice(this.getModel(), rowIndex, (BigDecimal) newValue, taxRate);
              }
              break;
            // A new tax rate keeps whichever price the header tax type treats as the base. For the
            // two TaxTypeEnum values checked below, the tax-inclusive price stays and the price is
            // recomputed. For any other tax type, including an empty one, the price stays and the
            // tax-inclusive price is recomputed.
            case "taxrate":
              String taxType = this.getModel().getDataEntity().getString("taxtype" + getPreTag());
              if (newValue instanceof BigDecimal) {
                if (TaxTypeEnum.TAXSEXPRICE_INTAX.getVal().equals(taxType) || TaxTypeEnum.TAXSINPRICE_INTAX.getVal().equals(taxType)) {
                  BigDecimal taxPrice = dataEntity.getBigDecimal(currCal.getTAXPRICE());
                  currCal.calEntryPriceByTaxPrice(this.getModel(), rowIndex, taxPrice, (BigDecimal) newValue);
                } else {
                  BigDecimal price = dataEntity.getBigDecimal(currCal.getPRICE());
                  currCal.calEntryTaxPriceByPrice(model, rowIndex, price, (BigDecimal) newValue);
                }
              }
              break;
            default:
              break;
          }
        }
      }
      // 恢复级联改变标志
      currCal.needChange(true);
    }
  }

  /**
   * 报价币种选择只需展示本位币，折本汇率表中选择了客户/供应商原币和本位币的原币。当询价方币种与折本汇率表中的原币不同时，选择项里必须展示询价方币种。
   *
   * @param beforeF7SelectEvent
   */
  @Override
  public void beforeF7Select(BeforeF7SelectEvent beforeF7SelectEvent) {
    // Only the quotecurr picker is narrowed; any other F7 is left without a filter.
    final String name = beforeF7SelectEvent.getProperty().getName();
    if ("quotecurr".equals(name)) {
      DynamicObject curr = this.getModel().getDataEntity().getDynamicObject("curr" + getPreTag());
      DynamicObject exchtype = this.getModel().getDataEntity().getDynamicObject("exchtype" + getPreTag());
      // Without both a currency and an exchange-rate table, no filter is added and the picker
      // shows its full list.
      if (null == exchtype || null == curr) {
        return;
      }
      // This matches enabled rate rows in the chosen table where the form currency is on either
      // side of the pair.
      QFilter qFilter = new QFilter("exctable", "=", exchtype.getLong("id"));
      qFilter.and(new QFilter("orgcur", "=", curr.getLong("id")).or("cur", "=", curr.getLong("id")));
      qFilter.and("enable", "=", "1");
      // Only rates already in effect count: on or before the rate date, or before now when no rate
      // date is set.
      Date rateDate = this.getModel().getDataEntity().getDate("ratedate" + getPreTag());
      if (rateDate != null) {
        qFilter.and("effectdate", "<=", rateDate);
      } else {
        qFilter.and("effectdate", "<=", TimeServiceHelper.now());
      }
      List<Long> currs = new ArrayList<Long>();
      // Both ends of each matching pair are collected, so the same id can appear many times, which
      // is harmless inside an in filter. Try-with-resources closes the DataSet.
      try (
          DataSet dataSet = QueryServiceHelper.queryDataSet(this.getClass().getName(), "bd_exrate_tree",
              "orgcur,cur", new QFilter[] {qFilter}, null)) {
        if (dataSet != null) {
          dataSet.forEach((info) -> {
            currs.add(info.getLong("orgcur"));
            currs.add(info.getLong("cur"));
          });
        }
      }
      // The form currency is always allowed. For example, when no rate row matches, the picker
      // offers only that one currency.
      currs.add(curr.getLong("id"));
      beforeF7SelectEvent.addCustomQFilter(new QFilter("id", "in", currs));
    }
  }

  /**
   * The suffix added to the header field names curr, exchtype, ratedate and taxtype. It is empty
   * here, so the plain names are used.
   */
  protected String getPreTag() {
    return "";
  }

  /**
   * The entry collection that beforeBindData reads. A subclass with a different entry name
   * overrides this.
   */
  protected String getEntryEntity() {
    return "detail_entryentity";
  }

  /**
   * Reads the id of the suffixed curr reference straight from the header, for example curr_id when
   * getPreTag returns empty.
   */
  protected long getTargetCurr() {
    return this.getModel().getDataEntity().getLong("curr" + getPreTag() + "_id");
  }

}
