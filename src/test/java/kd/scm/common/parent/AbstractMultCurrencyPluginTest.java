/*
 * Checks the multi-currency plug-in on a quote whose one entry row sits in a view that also serves
 * as its data model. Edits go through setValue, so the plug-in sees them as property changes, and
 * the tests read the results off the row. The F7 test saves exchange-rate records and probes the
 * filter the quote currency field receives before selection.
 */
package kd.scm.common.parent;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Date;
import java.util.EventObject;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormView;
import kd.bos.form.field.BasedataEdit;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class AbstractMultCurrencyPluginTest {
    private final DynamicObject quote = new DynamicObject("quo_quote");
    private final DynamicObject row = quote.getDynamicObjectCollection("detail_entryentity").addNew();
    private final AbstractMultCurrencyPlugin plugin = new AbstractMultCurrencyPlugin();
    private final FormView view = new FormView("quo_quote", null, quote, plugin);

    private static DynamicObject withId(long id) {
        DynamicObject object = new DynamicObject("bd_currency");
        object.set("id", id);
        return object;
    }

    @Test
    void priceAndTaxPriceFillEachOtherOnce() {
        row.set("taxrate", new BigDecimal("13"));
        view.getModel().setValue("price", new BigDecimal("100"), 0);
        // A cascade would write the edited field back at another scale.
        assertEquals("100 113.00", row.get("price") + " " + row.get("taxprice"));
        view.getModel().setValue("taxprice", new BigDecimal("226"), 0);
        // 226 / 1.13 at 10 places, half up, gives 200.0000000000, while taxprice keeps the entered
        // 226.
        assertEquals("200.0000000000 226", row.get("price") + " " + row.get("taxprice"));
    }

    @Test
    void taxRateKeepsTaxPriceOnlyForTaxTypesOneAndTwo() {
        for (String taxType : new String[] {"1", "2", "3"}) {
            quote.set("taxtype", taxType);
            row.set("taxrate", null);
            row.set("price", new BigDecimal("100"));
            row.set("taxprice", new BigDecimal("113"));
            view.getModel().setValue("taxrate", new BigDecimal("6"), 0);
            // For types 1 and 2, the tax price stays and price is recomputed as 113 / 1.06 =
            // 106.6037735849. For type 3, price stays and 100 x 1.06 gives 106.00.
            assertEquals("3".equals(taxType) ? "100 106.00" : "106.6037735849 113", row.get("price") + " " + row.get("taxprice"));
        }
    }

    @Test
    void quoteCurrencyF7OffersLinkedCurrenciesOnly() {
        long day = 24 * 3600 * 1000L;
        long now = System.currentTimeMillis();
        // exchange table, currency, other currency, enabled, days from now to effective
        for (long[] rate : new long[][] {{20, 1, 2, 1, -9}, {20, 3, 1, 1, -9}, {20, 1, 4, 0, -9}, {21, 1, 5, 1, -9}, {20, 1, 6, 1, -3}}) {
            DynamicObject tree = new DynamicObject("bd_exrate_tree");
            tree.set("exctable", rate[0]);
            tree.set("orgcur", rate[1]);
            tree.set("cur", rate[2]);
            tree.set("enable", String.valueOf(rate[3]));
            tree.set("effectdate", new Date(now + rate[4] * day));
            BusinessDataServiceHelper.save(new DynamicObject[] {tree});
        }
        BasedataEdit quotecurr = new BasedataEdit("quotecurr");
        view.addControl("quotecurr", quotecurr);
        plugin.registerListener(new EventObject(view));
        quote.set("curr", withId(1));
        quote.set("exchtype", withId(20));
        quote.set("ratedate", new Date(now - 5 * day));
        // Currency 1 itself is offered, plus 2 and 3, which are linked to it in either direction.
        // 4 is disabled, 5 belongs to table 21, and 6 takes effect after the rate date of five
        // days ago.
        assertEquals("[1, 2, 3]", offered(quotecurr));
        quote.set("ratedate", null);
        // With no rate date, the effective date no longer limits the choice, so 6 is added.
        assertEquals("[1, 2, 3, 6]", offered(quotecurr));
        quote.set("exchtype", null);
        // Without an exchange table, no filter is added.
        assertTrue(quotecurr.fireBeforeF7Select().getCustomQFilters().isEmpty());
    }

    private static String offered(BasedataEdit quotecurr) {
        QFilter filter = quotecurr.fireBeforeF7Select().getCustomQFilters().get(0);
        // Tests ids 1 to 7 against the first custom filter and lists those it accepts; the
        // assertions assume the plug-in adds only one filter.
        return LongStream.rangeClosed(1, 7).filter(id -> filter.test(withId(id))).boxed().collect(Collectors.toList()).toString();
    }
}
