package kd.scm.common.util;

import java.util.Map;

import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;

/**
 * 单据表单工具
 */
public class BillFormUtil {
    /**
     * Describes the form to show, with its custom parameters, close callback and show type.
     */
    public static FormShowParameter assembleShowDynamicFormParam(String formId, Map<String, Object> params, CloseCallBack closeCallBack, ShowType showType) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        parameter.setCustomParams(params);
        parameter.setCloseCallBack(closeCallBack);
        parameter.setShowType(showType);
        return parameter;
    }
}
