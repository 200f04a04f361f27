/*
 * Three-value enum; the overload test expects its values back as name strings.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public enum ExtendedExtendedEnumeration {
    VALUE_1, EXTENDED_VALUE, EXTENDED_EXTENDED_VALUE
}
