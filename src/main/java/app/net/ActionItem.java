/*
 * Abstract request holder that bundles a task with its transformers, callbacks and parsing
 * function, the target url and method, and the resulting code, message and body.
 */
package app.net;

import java.util.List;

import app.task2.Callbacks;
import app.task2.Task;
import app.task2.TaskBuilder;
import app.task2.ThrowingBiFunction;
import app.task2.Transformer;

public abstract class ActionItem<T> implements TaskBuilder<T> {

    public List<Transformer> transformers;
    public Callbacks callbacks;
    public ThrowingBiFunction function;
    public Task task;
    public T result;
    public int code;
    public String message;
    public String url;
    public int method;
    public T body;

    /**
     * Only the task is set here; every other field starts at its default.
     */
    public ActionItem(Task task) {
        this.task = task;
    }

}
