/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.proxy;

/** Receives the outputs of a call, or its failure. */
public interface ICallback {
    void resolve(Object... outputs);

    void onFailure(Exception error);
}
