/*
 * Four boxed fields that default to null; reply maps fill them by field name.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public class ExtendedStructOfPrimitives {
    public Boolean booleanElement;
    public Integer int32Element;
    public Double doubleElement;
    public String stringElement;
}
