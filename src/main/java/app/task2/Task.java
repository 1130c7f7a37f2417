package app.task2;

/** A network task: build its request with {@link #createBuilder()}, then run it with {@link #execute()}. */
public interface Task<T> {

    TaskBuilder<T> createBuilder();

    void execute();

}
