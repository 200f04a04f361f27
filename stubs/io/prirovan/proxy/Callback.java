/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.proxy;

/** Callback of a call with one output; a reply with no output gives null. */
public abstract class Callback<T> implements ICallback {
    public abstract void onSuccess(T result);

    @Override
    @SuppressWarnings("unchecked")
    public void resolve(Object... outputs) {
        onSuccess(outputs.length == 0 ? null : (T) outputs[0]);
    }
}
