/*
 * Two-value enum; the multi-array test sends an empty array of it.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public enum ExtendedInterfaceEnumerationInTypeCollection {
    VALUE_1, INTERFACE_VALUE
}
