/*
 * After the attach operation finishes, opens a modal attachment form chosen by the hosting entity
 * and passes it this form's custom parameters. When that form closes, the afterAttachment callback
 * turns its string result into a success notification. The bidBillId parameter must be present, or
 * nothing is opened.
 */
package kd.scm.common.plugin;

import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scm.common.util.BillFormUtil;

public class BidHallAttachPlugin extends AbstractFormPlugin {
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs e) {
        super.afterDoOperation(e);
        String operateKey = e.getOperateKey();
        // Only the attach operation opens anything; every other operation key returns without
        // doing anything.
        if ("attach".equals(operateKey)) {
            FormShowParameter parameter = this.getView().getFormShowParameter();
            Map<String, Object> param = parameter.getCustomParams();
            // bidBillId is only checked for presence; the whole custom-parameter map is passed on
            // to the attachment form, not just this value.
            Object bidBillIdObj = param.get("bidBillId");
            if (null == bidBillIdObj) {
                return;
            }
            // The two quo bid-hall entities open quo_bidattach_info, and any other entity opens
            // sou_bidattach_info.
            String entityId = getView().getEntityId();
            this.getView().showForm(BillFormUtil.assembleShowDynamicFormParam(
                    ("quo_bidhall".equals(entityId) ||
                            "quo_bidhallbyentry".equals(entityId)) ? "quo_bidattach_info" : "sou_bidattach_info"
                    , param, new CloseCallBack(this.getPluginName(), "afterAttachment"), ShowType.Modal));
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent e) {
        String actionId = e.getActionId();
        // The action id must match the id given to the CloseCallBack in afterDoOperation.
        if ("afterAttachment".equals(actionId)) {
            Object returnData = e.getReturnData();
            // Only the two known string results raise a notification; null, other strings or data
            // that is not a string close the form silently.
            if (returnData instanceof String) {
                if ("submit".equals(returnData)) {
                    getView().showSuccessNotification(ResManager.loadKDString("附件提交成功", "BidHallAttachPlugin_0", "scm-common"));
                } else if ("btcancel".equals(returnData)) {
                    getView().showSuccessNotification(ResManager.loadKDString("附件撤回成功", "BidHallAttachPlugin_1", "scm-common"));
                }
            }
        }
    }
}
