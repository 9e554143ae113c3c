/*
 * Checks the bid and inquiry save utilities by saving bills and reading them back by bill number
 * through BusinessDataServiceHelper.
 */
package kd.scm.common.isc.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class SaveUtilTest {

    private static DynamicObject stored(String entity, String billNo) {
        return BusinessDataServiceHelper.loadSingle(entity, new QFilter[] {new QFilter("billno", "=", billNo)});
    }

    @Test
    void bidBillIsStoredWithHeadEntriesAndDefaults() {
        Map<String, Object> rows = Collections.singletonMap("entryentity",
            Arrays.asList(Collections.singletonMap("qty", 2), Collections.singletonMap("qty", 5)));
        // Head data and entry data are both keyed by BID-1; the entry data maps the entry key to a
        // list of row maps, here two rows.
        new SouBidBillSaveUtil().save(Collections.singletonMap("BID-1", Collections.singletonMap("billname", "Pipes")),
            Collections.singletonMap("BID-1", rows));
        DynamicObject bill = stored("sou_bidbill", "BID-1");
        assertEquals(5, bill.getDynamicObjectCollection("entryentity").get(1).get("qty"));
        // billstatus, cfmstatus, bidtime and bidnumber are not in the input, so the expected
        // values come from the utility's defaults.
        assertEquals(Arrays.asList("Pipes", 2, "A", "A", 60, 3), Arrays.asList(bill.get("billname"),
            bill.getDynamicObjectCollection("entryentity").size(), bill.get("billstatus"), bill.get("cfmstatus"), bill.get("bidtime"), bill.get("bidnumber")));
    }

    @Test
    void inquiryDefaultsWinOverHeadData() {
        Map<String, Object> head = new HashMap<>();
        head.put("supscope", "2");
        head.put("enddate", new Date());
        new SouInquirySaveUtil().save(Collections.singletonMap("INQ-1", head), Collections.emptyMap());
        DynamicObject bill = stored("sou_inquiry", "INQ-1");
        // The expected values show the defaults null out the supscope and enddate given in the
        // head data, and fill cfmstatus, a title equal to the bill number and an exchange rate of
        // one.
        assertEquals(Arrays.asList("B", "INQ-1", BigDecimal.ONE, null, null),
            Arrays.asList(bill.get("cfmstatus"), bill.get("inquirytitle"), bill.get("exchrate"), bill.get("supscope"), bill.get("enddate")));
    }

    @Test
    void storedBillIsLeftUnchanged() {
        new SouBidBillSaveUtil().save(Collections.singletonMap("BID-2", Collections.singletonMap("billname", "First")), Collections.emptyMap());
        // The second save of the same bill number finds the stored bill, and the bid utility's
        // skip rule drops it. The save therefore returns nothing, and the first name stays.
        assertTrue(new SouBidBillSaveUtil().save(Collections.singletonMap("BID-2", Collections.singletonMap("billname", "Second")),
            Collections.emptyMap()).isEmpty());
        assertEquals("First", stored("sou_bidbill", "BID-2").get("billname"));
    }
}
