/*
 * Read-only view of a FlatBuffers table exposing one int field. getRootAs binds either a fresh
 * instance or a reused one to a buffer, and getStatus reads vtable slot 1, giving 0 when that slot
 * is absent.
 */
package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class HttpRequest extends Table {

  public static HttpRequest getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new HttpRequest()); }

  // The root table offset is read little-endian from the buffer's current position.
  public static HttpRequest getRootAs(ByteBuffer _bb, HttpRequest obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

  public int getStatus() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

  public HttpRequest init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }
}
