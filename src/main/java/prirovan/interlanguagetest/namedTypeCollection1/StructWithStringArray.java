/*
 * Holds one string array, which the multi-array reply fills from stringArrayArg.
 */
package prirovan.interlanguagetest.namedTypeCollection1;

public class StructWithStringArray {
    public String[] stringArray;
}
