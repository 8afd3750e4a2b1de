/*
 * Stand-in for the app's API server (which can't be had): a reply other than JSON text, e.g. an
 * image's bytes with their content type.
 */
package stubserver;

public final class Reply {
	final int status;
	final String type;
	final byte[] body;

	public Reply(int status, String type, byte[] body) {
		this.status = status;
		this.type = type;
		this.body = body;
	}
}
