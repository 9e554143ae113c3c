package kd.scm.common.util;

import kd.bos.license.api.LicenseCheckResult;

/**
 * 应用特性许可校验
 */
public class FeatureCheckUtil {
    /**
     * Asks the platform's licence service about the feature and returns its answer.
     */
    public static LicenseCheckResult checkNewFeature(String feature) {
        return LicenseCheckResult.checkFeature(feature);
    }
}
