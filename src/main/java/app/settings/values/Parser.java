/*
 * Contract for turning a raw form into a Value, where an absent result means the input could not
 * be parsed.
 */
package app.settings.values;

import com.google.common.base.Optional;

public interface Parser<F, T extends Value<?>> {
    Optional<T> parse(F f);
}
