/*
 * Two-value enum; TYPE_COLLECTION_VALUE makes the multi-enum provider answer EXTENDED_VALUE.
 */
package prirovan.interlanguagetest.namedTypeCollection2;

public enum ExtendedTypeCollectionEnumerationInTypeCollection {
    VALUE_1, TYPE_COLLECTION_VALUE
}
