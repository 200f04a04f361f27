/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.exceptions;

/** The provider of an interface could not be found. */
public class DiscoveryException extends Exception {
}
