/*
 * Stand-in for the hot-patch SDK's description of a patch (outside code, not served): what FileFetcher reads of
 * it, the patch's address (getVersion) and the Base64 digest its file must have (getTinkerId). It holds the two
 * values it is given and nothing else.
 */
package callback;

public class PatchInfo {
    private final String version;
    private final String tinkerId;

    public PatchInfo(String version, String tinkerId) {
        this.version = version;
        this.tinkerId = tinkerId;
    }

    public String getVersion() {
        return version;
    }

    public String getTinkerId() {
        return tinkerId;
    }
}
