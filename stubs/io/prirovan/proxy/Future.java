/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.proxy;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/** The result of a call: get() waits for the reply and returns its value or throws its failure. */
public class Future<T> {
    private final CompletableFuture<T> result = new CompletableFuture<>();

    @SuppressWarnings("unchecked")
    public void resolve(Object... outputs) {
        onSuccess(outputs.length == 0 ? null : (T) outputs[0]);
    }

    public void onSuccess(T value) {
        result.complete(value);
    }

    public void onFailure(Exception error) {
        result.completeExceptionally(error);
    }

    public T get() throws Exception {
        try {
            return result.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
