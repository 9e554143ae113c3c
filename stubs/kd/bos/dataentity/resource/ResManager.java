// Host platform stand-in: resource strings, each returned as given.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project) { return text; }
}
