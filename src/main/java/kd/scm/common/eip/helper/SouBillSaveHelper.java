/*
 * Saves bills keyed by bill number, looking each one up by that number first. An existing bill is
 * either skipped or overwritten with the head values. A new bill gets the number, the head values,
 * the subclass defaults and its entry rows. Subclasses name the entity and supply the defaults and
 * the skip rule. The two hooks receive the collected list just before and just after the single
 * batch save.
 */
package kd.scm.common.eip.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 寻源单据集成新增保存流程：按单据编号新增单据，已存在的单据按isNotUpdated决定是否更新
 */
public abstract class SouBillSaveHelper {

    protected abstract String getEntityKey();

    protected abstract DynamicObject setHeadDefaultProperties(DynamicObject obj);

    /**
     * Returning true leaves a stored bill out of the save and out of the returned list.
     */
    protected abstract boolean isNotUpdated(DynamicObject obj, Map<String, Object> headData);

    protected String getBillNumber() {
        return "billno";
    }

    public void beforeAddEntity(List<DynamicObject> dynamicObjects, Map<String, Map<String, Object>> headDataMap, Map<String, Map<String, Object>> entryDataMap) {
    }

    public void afterAddEntity(List<DynamicObject> dynamicObjects, Map<String, Map<String, Object>> headDataMap, Map<String, Map<String, Object>> entryDataMap) {
    }

    /**
     * Saves the bills of headDataMap (bill number to head field values); entryDataMap maps each
     * bill number to entry entity keys, each to a list of row field maps. Returns the saved bills.
     */
    @SuppressWarnings("unchecked")
    public List<DynamicObject> save(Map<String, Map<String, Object>> headDataMap, Map<String, Map<String, Object>> entryDataMap) {
        List<DynamicObject> bills = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> head : headDataMap.entrySet()) {
            String billNo = head.getKey();
            DynamicObject bill = BusinessDataServiceHelper.loadSingle(getEntityKey(), new QFilter[] {new QFilter(getBillNumber(), "=", billNo)});
            if (bill != null) {
                if (isNotUpdated(bill, head.getValue())) {
                    continue;
                }
                // An existing bill takes only the head values; its entry rows are not touched.
                head.getValue().forEach(bill::set);
            } else {
                bill = BusinessDataServiceHelper.newDynamicObject(getEntityKey());
                bill.set(getBillNumber(), billNo);
                head.getValue().forEach(bill::set);
                // Defaults are applied after the head values, so any field they set overrides the
                // same field from headData.
                setHeadDefaultProperties(bill);
                Map<String, Object> entries = entryDataMap.getOrDefault(billNo, Collections.emptyMap());
                for (Map.Entry<String, Object> entry : entries.entrySet()) {
                    for (Map<String, Object> rowData : (List<Map<String, Object>>) entry.getValue()) {
                        // Each row map is copied field by field into one new row of the collection
                        // named by its entry key.
                        rowData.forEach(bill.getDynamicObjectCollection(entry.getKey()).addNew()::set);
                    }
                }
            }
            bills.add(bill);
        }
        beforeAddEntity(bills, headDataMap, entryDataMap);
        BusinessDataServiceHelper.save(bills.toArray(new DynamicObject[0]));
        afterAddEntity(bills, headDataMap, entryDataMap);
        return bills;
    }
}
