/*
 * Declares a Launcher that also loads, saves, removes and reads Naturalness values. load and
 * observe pass their results to callbacks instead of returning them. Callers get the
 * implementation through FACTORY.create().
 */
package app2.ui.widget.BatteryAdapter;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import privacy.attribution.Naturalness;
import contracts.Launcher;

public interface EventBus
    extends Launcher {
  /**
   * Lets callers reach the factory as EventBus.FACTORY.
   */
  static final Factory FACTORY = Factory.INSTANCE;

  void load(Context paramContext,
      Function1<? super Naturalness, Unit> paramCallback);

  @Override
  Naturalness read(Context paramContext);

  void observe(Function1<? super Naturalness, Unit> paramCallback);

  void save(Context paramContext,
      Naturalness paramNaturalness);

  void remove(Context paramContext,
      Naturalness paramNaturalness);

  public static final class Factory {
    public static final Factory INSTANCE = new Factory();

    // Hands out the shared EventBus implementation.
    public final EventBus create() {
      return CacheStore.INSTANCE;
    }
  }
}
