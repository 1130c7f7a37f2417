/*
 * Empty final class; constructing it runs LambdaHolder's constructor, which creates two lazy
 * values and discards them.
 */
package app.battery2;

public final class AppBootstrap extends LambdaHolder implements Tag{
}
