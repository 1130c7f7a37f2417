/*
 * Marker type that lets HandlerWrappers recognise a handler it has already built.
 */
package app.crash.handler2;

public interface ReportHandler extends Thread.UncaughtExceptionHandler {

}
