/*
 * Error enum that methodWithExistingErrorEnum raises by calling valueOf on the wanted name.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public enum ExtendedErrorEnumTc {
    ERROR_A, ERROR_B, EXTENDED_ERROR
}
