/*
 * Runs the quote plug-ins, the bid-bill save utility and one ESB service against in-memory classes
 * and prints each result. The licence plug-in's open check runs first. Then a price edit on entry
 * row 0 passes through the view to both plug-ins. The ESB address must be set as a system property
 * before execute, because the service reads that property on each call.
 */
package example;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;

import esb.EsbStandIn;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.scm.common.eip.EipApiService;
import kd.scm.common.eip.impl.SouBidToOrderService;
import kd.scm.common.isc.util.SouBidBillSaveUtil;
import kd.scm.common.parent.AbstractMultCurrencyPlugin;
import kd.scm.common.plugin.AbstractQuoBillPlugIn;

/**
 * Plays the host platform: drives plug-ins on a stand-in view, calls a save utility and an ESB service, prints the results.
 */
public class HostExample {
    public static void main(String[] args) throws Exception {
        DynamicObject quote = new DynamicObject("quo_quote");
        DynamicObject row = quote.getDynamicObjectCollection("detail_entryentity").addNew();
        row.set("taxrate", new BigDecimal("13"));
        AbstractMultCurrencyPlugin currency = new AbstractMultCurrencyPlugin();
        AbstractQuoBillPlugIn licence = new AbstractQuoBillPlugIn();
        FormView quoteView = new FormView("quo_quote", new FormShowParameter(), quote, currency, licence);

        PreOpenFormEventArgs open = new PreOpenFormEventArgs();
        licence.preOpenForm(open);
        System.out.println("Open quote bill: " + open.getCancelMessage());
        quoteView.getModel().setValue("price", new BigDecimal("100"), 0);
        // With the currency plug-in recalculating, 100 x (1 + 13/100) leaves 113.00 in the row's
        // taxprice.
        System.out.println("Price 100 at tax rate 13 gives tax price " + row.get("taxprice"));

        DynamicObject bid = new SouBidBillSaveUtil().save(Collections.singletonMap("BID-1", new HashMap<>()), new HashMap<>()).get(0);
        System.out.println("Saved bid bill BID-1: id " + bid.get("id") + ", bid time " + bid.get("bidtime"));

        // Port 0 lets the system choose a free port, which getPort then reads back.
        EsbStandIn esb = new EsbStandIn(0);
        System.setProperty(EipApiService.ESB_URL, "http://localhost:" + esb.getPort());
        System.out.println("ESB replied " + new SouBidToOrderService().execute("{\"billno\":\"BID-1\"}"));
        esb.stop();
    }
}
