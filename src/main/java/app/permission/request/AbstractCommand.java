package app.permission.request;

/**
 * A requester's target told of the result by calls instead of annotated methods: onGranted when all
 * are granted, onArgs with the refused ones that should be explained first, onDenied with the rest.
 * A status other than 0 (set while explaining) holds back onGranted and onDenied.
 */
public abstract class AbstractCommand {
    public int status = 0;

    public abstract void onGranted(String[] permissions);

    public abstract void onDenied(String[] permissions);

    public void onArgs(String[] permissions) {
    }

    public int getStatus() {
        return status;
    }

    public void attach(Token token) {
    }

    public void detach(Token token) {
    }
}
