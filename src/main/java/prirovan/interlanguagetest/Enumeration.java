/*
 * Three-value enum; tests send VALUE_3 and expect it echoed back.
 */
package prirovan.interlanguagetest;

public enum Enumeration {
    VALUE_1, VALUE_2, VALUE_3
}
