/*
 * Two-value enum; its values cross the wire by name, such as EXTENDED_VALUE.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public enum ExtendedEnumerationWithPartlyDefinedValues {
    VALUE_1, EXTENDED_VALUE
}
