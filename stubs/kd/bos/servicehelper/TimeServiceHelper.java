// Host platform stand-in: the server clock.
package kd.bos.servicehelper;

import java.util.Date;

public class TimeServiceHelper {
    public static Date now() { return new Date(); }
}
