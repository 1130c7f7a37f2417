package app.track.log.action;

/** The two event formats: an event is made LEGACY and upgraded to MODERN before it is sent. */
public enum ActionMode {
    LEGACY,
    MODERN
}
