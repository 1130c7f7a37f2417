package app.task2;

/** Builder of a {@link Task}'s request: address, method, body, response hooks and decoder. */
public interface TaskBuilder<T> {

    TaskBuilder withTransformer(Transformer transformer);

    TaskBuilder withCallbacks(Callbacks callbacks);

    TaskBuilder withDecoder(ThrowingBiFunction decoder);

    TaskBuilder withUrl(String url);

    TaskBuilder withMethod(int method);

    TaskBuilder withBody(Object body);

    Task build();

}
