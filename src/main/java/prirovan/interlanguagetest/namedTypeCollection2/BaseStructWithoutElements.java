/*
 * Struct with no fields; an empty reply map is expected to become one.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public class BaseStructWithoutElements {
}
