/*
 * Holds app-wide static settings: an ad switch, the lookup endpoint and ad placement identifiers,
 * read directly by the activities and the lookup task.
 */
package renrovo.findvehicaleowner;

public class Zentura_Const {

    /**
     * DetailActivity checks this before creating its banner and interstitial ads. It is not final,
     * so it can change at runtime.
     */
    public static boolean isActive_adMob = true;


    /**
     * The RC-status lookup address that GetDataAsync adds ?reg1=..&reg2=.. to.
     */
    public static String RC_STATUS_URL = "https://parivahan.gov.in/rcdlstatus/vahsar/vahsarStatus/rcStatus";

    public static String StartApp_id = "YOUR_STARTAPP_APP_ID";

    public static String FB_INTRESTITIAL_AD_PUB_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_NATIVE_AD_PUB_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String FB_BANNER_AD_PUB_ID = "YOUR_FB_BANNER_PLACEMENT_ID";

}
