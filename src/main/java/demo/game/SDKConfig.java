/*
 * Collects the ids and the channel name that SDK initialisation reads. The ids are public,
 * non-final statics, so any code may overwrite them before they are read.
 */
package demo.game;

/** The ids that initSDK hands the SDKs: placeholders, the publisher's own are not known here. */
public class SDKConfig {

    public static String Appid = "appid_placeholder";
    public static String tt_id = "tt_id_placeholder";
    public static String tt_splashId = "tt_splashid_placeholder";
    public static String ym_key = "ym_key_placeholder";
    public static String toutiao = "toutiao_placeholder";
    public static String reyun = "reyun_placeholder";

    /** The channel that the build is published under. */
    public static String channel(){
        // Fixed, so every build reports the same channel. The test expects init to be logged with
        // Appid followed by this value.
        return "official";
    }
}
