/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.proxy;

/** Callback of a call whose errors are modeled as values of the enum E. */
public abstract class CallbackWithModeledError<T, E extends Enum<E>> extends Callback<T> {
    public abstract void onFailure(E modeledError);
}
