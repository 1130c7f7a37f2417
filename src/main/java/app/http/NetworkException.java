/*
 * IOException subtype with no members of its own, so it fits any throws IOException clause.
 */
package app.http;

import java.io.IOException;

public class NetworkException extends IOException {
}
