/*
 * Reads and writes string settings in the preferences object returned by
 * KLLApplicationController.getPrefs(). Each getter returns the stored value, or a fixed default
 * when the key has never been written. Each setter writes one key and commits before returning. A
 * getter and its setter share a value only because they use the same key string; the ninth URL is
 * stored under the key niceurl on both sides, and firststatus has a setter but no getter here.
 */
package app.settings;

import lanvatec.erge.KLLApplicationController;

public class SettingsStore {

     /**
      * Both status getters return "0" until a status has been stored, so callers must treat "0" as
      * the not-yet-set state.
      */
     public static String getCsjorgdtStatus() {
        return KLLApplicationController.getPrefs().getString(
               "csjorgdtstatus", "0");
    }
    public static String getThreeStatus() {
        return KLLApplicationController.getPrefs().getString(
                "threestatus", "0");
    }
    /**
     * The eighth, ninth and tenth URL getters all default to the same host, so a URL that was
     * never set reads back identical to the other two.
     */
    public static String getEighthUrl() {
        return KLLApplicationController.getPrefs().getString("eighturl",
                "m.qingting.fm");
    }
    public static String getNinthUrl() {
        return KLLApplicationController.getPrefs().getString("niceurl",
                "m.qingting.fm");
    }
    public static String getTenUrl() {
        return KLLApplicationController.getPrefs().getString("tenurl",
                "m.qingting.fm");
    }

    
    /**
     * commit() writes synchronously on the calling thread, and its boolean result is not checked,
     * so a failed write goes unreported.
     */
    public static void setCsjorgdtStatus(String status) {
        KLLApplicationController.getPrefs().edit()
                .putString("csjorgdtstatus", status).commit();
    }

    public static void setThreeStatus(String status) {
        KLLApplicationController.getPrefs().edit()
                .putString("threestatus", status).commit();
    }
    
    public static void setFirstStatus(String status) {
        KLLApplicationController.getPrefs().edit()
                .putString("firststatus", status).commit();
    }


    public static void setEighthUrl(String url) {
        KLLApplicationController.getPrefs().edit()
            .putString("eighturl", url).commit();
    }
    
    public static void setNinthUrl(String url) {
        KLLApplicationController.getPrefs().edit()
            .putString("niceurl", url).commit();
    }
    
    public static void setTenUrl(String url) {
        KLLApplicationController.getPrefs().edit()
            .putString("tenurl", url).commit();
    }
}
