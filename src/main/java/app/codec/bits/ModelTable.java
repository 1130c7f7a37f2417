package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ModelTable extends Table {

  public static void addIntSlot2(FlatBufferBuilder builder, int value0) {
    builder.addInt(2, value0, 0);
  }

  /**
   * Switches the caller's buffer to little-endian, and that order stays set after return. The int
   * at the current position is a distance from that position: position 8 with a stored 16 puts the
   * table at 24. The buffer's position itself is not moved.
   */
  public static ModelTable initTable(ByteBuffer buffer, ModelTable obj) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    obj.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    return obj;
  }

  public static void addIntSlot1(FlatBufferBuilder builder, int value0) {
    builder.addInt(1, value0, 0);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value0) {
    builder.addInt(0, value0, 0);
  }

  public static ModelTable getRootAs(ByteBuffer buffer) {
    ModelTable obj = new ModelTable();
    initTable(buffer, obj);
    return obj;
  }

  public static int endModelTable(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createModelTable(FlatBufferBuilder builder, int value0, int value1, int value2,
      byte value3, int value4) {
    // Five slots, 0 to 4, to match the count given to startObject. The byte slot 3 is added after
    // the int slots.
    builder.startTable(5);
    addIntSlot4(builder, value4);
    addIntSlot2(builder, value2);
    addIntSlot1(builder, value1);
    addIntSlot0(builder, value0);
    addByteSlot3(builder, value3);
    return endModelTable(builder);
  }

  public static void addByteSlot3(FlatBufferBuilder builder, byte value0) {
    builder.addByte(3, value0, 0);
  }

  public static void addIntSlot4(FlatBufferBuilder builder, int value0) {
    builder.addInt(4, value0, 0);
  }

  public byte getByte10() {
    int o = __offset(10);
    // A zero from offset means the field is absent, so the getter returns 0. A stored 0 reads the
    // same.
    return (o != 0) ? bb.get(o + bb_pos) : 0;
  }

  public int getInt4() {
    int o = __offset(4);
    return (o != 0) ? bb.getInt(o + bb_pos) : 0;
  }

  public int getInt6() {
    int o = __offset(6);
    return (o != 0) ? bb.getInt(o + bb_pos) : 0;
  }

  public int getInt12() {
    int o = __offset(12);
    return (o != 0) ? bb.getInt(o + bb_pos) : 0;
  }

  public ModelTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }

  public int getInt8() {
    int o = __offset(8);
    return (o != 0) ? bb.getInt(o + bb_pos) : 0;
  }
}
