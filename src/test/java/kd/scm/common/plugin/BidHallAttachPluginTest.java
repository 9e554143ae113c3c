/*
 * Checks the bid hall attachment plug-in. The attach operation must open a modal attachment form
 * chosen by the hall's entity, passing on the caller's custom parameters and a close callback to
 * the plug-in. Closing that form must show a message for a submit or a withdrawal.
 */
package kd.scm.common.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;

class BidHallAttachPluginTest {
    private final BidHallAttachPlugin plugin = new BidHallAttachPlugin();

    private FormView attach(String entityId, Object bidBillId) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.getCustomParams().put("bidBillId", bidBillId);
        FormView view = new FormView(entityId, parameter, null, plugin);
        // The view is built before the operation fires because the FormView constructor gives the
        // plug-in its view.
        plugin.afterDoOperation(new AfterDoOperationEventArgs("attach"));
        return view;
    }

    @Test
    void attachOpensTheAttachmentFormOfTheHall() {
        FormView view = attach("quo_bidhall", 9L);
        FormShowParameter shown = view.getShownForms().get(0);
        assertEquals("quo_bidattach_info", shown.getFormId());
        assertSame(view.getFormShowParameter().getCustomParams(), shown.getCustomParams());
        assertEquals(ShowType.Modal, shown.getShowType());
        assertEquals(BidHallAttachPlugin.class.getName(), shown.getCloseCallBack().getPluginName());
        assertEquals("afterAttachment", shown.getCloseCallBack().getActionId());
        // A sou_ hall opens the sou_ attachment form.
        assertEquals("sou_bidattach_info", attach("sou_bidhall", 9L).getShownForms().get(0).getFormId());
        // A null bidBillId opens no form.
        assertTrue(attach("quo_bidhall", null).getShownForms().isEmpty());
    }

    @Test
    void closingTheAttachmentFormReportsItsOutcome() {
        FormView view = new FormView("quo_bidhall", null, null, plugin);
        // Only submit and btcancel produce texts; close and a null return show nothing.
        for (Object returned : new Object[] {"submit", "btcancel", "close", null}) {
            plugin.closedCallBack(new ClosedCallBackEvent("afterAttachment", returned));
        }
        assertEquals(Arrays.asList("附件提交成功", "附件撤回成功"), view.getShownTexts());
    }
}
