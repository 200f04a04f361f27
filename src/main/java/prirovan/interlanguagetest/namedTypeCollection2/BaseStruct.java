/*
 * Carries a single string, which the providers copy into the structs they reply with.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public class BaseStruct {
    public String baseStructString;
}
