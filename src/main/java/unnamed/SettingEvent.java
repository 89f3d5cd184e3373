package unnamed;

/**
 * A score setting changed ("key_setting_event_football"): its key and the sport it is of.
 */
public class SettingEvent {
    public final String key;
    public final int sportType;

    public SettingEvent(String key, int sportType) {
        this.key = key;
        this.sportType = sportType;
    }
}
