/*
 * String constants naming two events, a module tag key and three metric keys.
 */
package d;

public interface MonitorKeys {
    String keyModuleTag = "key_module_tag";
    String eventInit = "aoe_event_init";
    String eventRelease = "aoe_event_release";
    String cpu = "cpu";
    String mem = "mem";
    String timeCost = "timec";
}
