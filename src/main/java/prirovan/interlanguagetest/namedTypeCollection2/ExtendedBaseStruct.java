/*
 * Adds an Integer to BaseStruct; both fields travel in one flat map.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public class ExtendedBaseStruct extends BaseStruct {
    public Integer extendedBaseStructInt32;
}
