/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.dispatcher.rpc;

/** Marks the asynchronous view of a remote interface. */
public interface PrirovanAsyncInterface {
}
