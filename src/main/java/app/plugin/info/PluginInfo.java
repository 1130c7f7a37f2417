package app.plugin.info;

/**
 * A plugin (an app update or an app offered for install) as the update check hands it to the
 * prompts: the texts the prompt shows, and whether it is pinned.
 */
public class PluginInfo {
    /** The prompt's title. */
    public String remoteUrl;
    /** The prompt's message. */
    public String description;
    /** The text of the prompt's confirm button. */
    public String confirmText;
    public boolean pinned;
    /** The plugin's package, whose app icon a notice shows when it has none of its own. */
    public String packageName;

    public boolean isPinned() {
        return pinned;
    }
}
