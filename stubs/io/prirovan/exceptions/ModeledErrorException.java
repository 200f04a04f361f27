/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.exceptions;

/** A failure that the interface models as a value of an error enum. */
public class ModeledErrorException extends RuntimeException {
    private final Enum<?> error;

    public ModeledErrorException(Enum<?> error) {
        super(String.valueOf(error));
        this.error = error;
    }

    public Enum<?> getError() {
        return error;
    }
}
