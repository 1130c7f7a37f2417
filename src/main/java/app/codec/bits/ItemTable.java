package app.codec.bits;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ItemTable extends Table {

  public static void addIntSlot1(FlatBufferBuilder builder, int value0) {
    builder.addOffset(1, value0, 0);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int value0) {
    builder.addOffset(0, value0, 0);
  }

  public static int endItem(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void addIntSlot2(FlatBufferBuilder builder, int value0) {
    builder.addOffset(2, value0, 0);
  }

  public static ItemTable initTable(ByteBuffer buffer, ItemTable obj) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    obj.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    return obj;
  }

  /**
   * Three slots, 0 to 2, must match the count given to startObject.
   */
  public static int createItem(FlatBufferBuilder builder, int value0, int value1, int value2) {
    builder.startTable(3);
    addIntSlot2(builder, value2);
    addIntSlot1(builder, value1);
    addIntSlot0(builder, value0);
    return endItem(builder);
  }

  /**
   * Writes plain ints, unlike ModelBuilder.createIntVector, which uses addOffset. Elements are
   * added last to first, so flipping the loop reverses the vector.
   */
  public static int createIntVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }

  public static ItemTable getRootAs(ByteBuffer buffer) {
    ItemTable obj = new ItemTable();
    initTable(buffer, obj);
    return obj;
  }

  public static int createLongVector(FlatBufferBuilder builder, long[] data) {
    builder.startVector(8, data.length, 8);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addLong(data[i]);
    }
    return builder.endVector();
  }

  /**
   * The element address is vectorStart plus index times 4, so index 3 reads 12 bytes in. Keep
   * index below getIntVectorLength(). An absent vector returns 0 for any index.
   */
  public int getIntAt(int index) {
    int o = __offset(8);
    return (o != 0) ? bb.getInt(__vector(o) + index * 4) : 0;
  }

  public ItemTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }

  /**
   * Unlike the numeric getters, an absent string yields null, not a default value.
   */
  public String getString4() {
    int o = __offset(4);
    return (o != 0) ? __string(o + bb_pos) : null;
  }

  /**
   * The address is index times 8 past vectorStart, so index 3 reads 24 bytes in. Keep index below
   * getLongVectorLength().
   */
  public long getLongAt(int index) {
    int o = __offset(6);
    return (o != 0) ? bb.getLong(__vector(o) + index * 8) : 0L;
  }

  public int getLongVectorLength() {
    int o = __offset(6);
    return (o != 0) ? __vector_len(o) : 0;
  }

  public int getIntVectorLength() {
    int o = __offset(8);
    return (o != 0) ? __vector_len(o) : 0;
  }
}
