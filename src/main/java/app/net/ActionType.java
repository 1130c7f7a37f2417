/*
 * Abstract base that ties a Task implementation to a result type and adds no members.
 */
package app.net;

import app.task2.Task;

public abstract class ActionType<T> implements Task<T> {

}
