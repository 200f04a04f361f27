/*
 * Adds a Boolean to ExtendedBaseStruct, giving three fields in one reply map.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public class ExtendedExtendedBaseStruct extends ExtendedBaseStruct {
    public Boolean extendedExtendedBaseStructBoolean;
}
